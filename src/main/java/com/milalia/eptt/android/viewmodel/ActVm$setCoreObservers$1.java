package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Observer 1 that AutoCallTesterViewModel.setCoreObservers launches: collects the ESChat events, so each group list reaches configLive and gives the modes a group.
 * Runs until the view model's scope or its job is cancelled.
 */
public final class ActVm$setCoreObservers$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AutoCallTesterViewModel owner;

    public ActVm$setCoreObservers$1(AutoCallTesterViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectGroupListEventsKt.collectGroupListEvents(owner, continuation);
    }
}
