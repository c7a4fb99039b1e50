package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block activate runs on the default dispatcher: hands the activation code on to the Kotlin
 * activate, which starts the core with it.
 */
public final class ActivationViewModel$activate$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final String code;
    public final ActivationViewModel viewModel;

    public ActivationViewModel$activate$2(String code, ActivationViewModel viewModel, Continuation<?> completion) {
        this.code = code;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ActivationViewModelActivateKt.activate(viewModel, code);
    }
}
