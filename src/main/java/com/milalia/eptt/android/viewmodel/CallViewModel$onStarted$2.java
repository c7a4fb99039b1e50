package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine that onStarted launches: collects the call manager's events (CallManagerEventCollector 1), handing on to collectCallManagerEvents.
 */
public final class CallViewModel$onStarted$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallViewModel viewModel;

    public CallViewModel$onStarted$2(CallViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallViewModelOnStarted2Kt.collectCallManagerEvents(viewModel, continuation);
    }
}
