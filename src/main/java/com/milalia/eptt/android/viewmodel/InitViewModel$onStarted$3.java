package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that onStarted launches: collects the service's events for the init view model,
 * handing on to initViewModelOnStarted3.
 */
public final class InitViewModel$onStarted$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InitViewModel viewModel;

    public InitViewModel$onStarted$3(InitViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return InitViewModelOnStarted3Kt.initViewModelOnStarted3(viewModel, continuation);
    }
}
