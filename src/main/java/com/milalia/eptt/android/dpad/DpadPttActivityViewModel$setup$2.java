package com.milalia.eptt.android.dpad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A job setup launches for as long as the view model is set up (setupPttEventListeners): the app's
 * SDK events go to DpadEventHandler mode 0.
 */
public final class DpadPttActivityViewModel$setup$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadPttActivityViewModel viewModel;

    public DpadPttActivityViewModel$setup$2(DpadPttActivityViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Setup2Kt.setupPttEventListeners(viewModel, continuation);
    }
}
