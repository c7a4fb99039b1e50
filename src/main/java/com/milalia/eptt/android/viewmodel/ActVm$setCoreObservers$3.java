package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Observer 3 that AutoCallTesterViewModel.setCoreObservers launches: collects the call events: an ended call clears autoCallService.
 * Runs until the view model's scope or its job is cancelled.
 */
public final class ActVm$setCoreObservers$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AutoCallTesterViewModel owner;

    public ActVm$setCoreObservers$3(AutoCallTesterViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectCallEventsKt.collectCallEvents(owner, continuation);
    }
}
