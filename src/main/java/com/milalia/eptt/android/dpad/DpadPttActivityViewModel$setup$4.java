package com.milalia.eptt.android.dpad;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A job setup launches for as long as the view model is set up (setupCallStateEventListeners):
 * call events go to DpadEventHandler mode 4.
 */
public final class DpadPttActivityViewModel$setup$4 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadPttActivityViewModel viewModel;

    public DpadPttActivityViewModel$setup$4(DpadPttActivityViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return Setup4Kt.setupCallStateEventListeners(viewModel, continuation);
    }
}
