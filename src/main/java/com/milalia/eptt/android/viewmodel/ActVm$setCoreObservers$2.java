package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Observer 2 that AutoCallTesterViewModel.setCoreObservers launches: collects the call manager events: new calls and the tester's state changes.
 * Runs until the view model's scope or its job is cancelled.
 */
public final class ActVm$setCoreObservers$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AutoCallTesterViewModel owner;

    public ActVm$setCoreObservers$2(AutoCallTesterViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectCallStateEventsKt.collectCallStateEvents(owner, continuation);
    }
}
