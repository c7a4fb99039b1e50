package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that setUpMessageListeners launches: collects the message events for the in-call
 * screen, handing its continuation on to inCallScreenViewModelSetUpMessageListeners1.
 */
public final class InCallScreenViewModel$setUpMessageListeners$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InCallScreenViewModel viewModel;

    public InCallScreenViewModel$setUpMessageListeners$1(InCallScreenViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return InCallScreenViewModelSetUpMessageListeners1Kt.inCallScreenViewModelSetUpMessageListeners1(viewModel, continuation);
    }
}
