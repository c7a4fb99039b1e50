package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that onStarted launches: collects the call events (CallEventCollector), handing on to collectCallEvents.
 */
public final class CallViewModel$onStarted$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallViewModel viewModel;

    public CallViewModel$onStarted$3(CallViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallViewModelOnStarted3Kt.collectCallEvents(viewModel, continuation);
    }
}
