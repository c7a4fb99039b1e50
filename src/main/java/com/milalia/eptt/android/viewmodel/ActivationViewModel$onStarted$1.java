package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine onStarted launches in the view model's scope: collects the chat events that the
 * activation screen follows, until the view model is cleared.
 */
public final class ActivationViewModel$onStarted$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ActivationViewModel viewModel;

    public ActivationViewModel$onStarted$1(ActivationViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectActivationEventsKt.collectActivationEvents(viewModel, continuation);
    }
}
