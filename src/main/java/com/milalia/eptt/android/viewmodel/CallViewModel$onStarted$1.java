package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that onStarted launches: collects the ESChat events (CallManagerEventCollector 0), handing on to collectEschatEvents.
 */
public final class CallViewModel$onStarted$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallViewModel viewModel;

    public CallViewModel$onStarted$1(CallViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallViewModelOnStarted1Kt.collectEschatEvents(viewModel, continuation);
    }
}
