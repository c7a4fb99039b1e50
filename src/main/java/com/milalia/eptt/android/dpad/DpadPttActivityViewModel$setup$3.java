package com.milalia.eptt.android.dpad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A job setup launches for as long as the view model is set up (setupRadioEventListeners): the
 * server connection events among the SDK events go to DpadEventHandler mode 1.
 */
public final class DpadPttActivityViewModel$setup$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadPttActivityViewModel viewModel;

    public DpadPttActivityViewModel$setup$3(DpadPttActivityViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Setup3Kt.setupRadioEventListeners(viewModel, continuation);
    }
}
