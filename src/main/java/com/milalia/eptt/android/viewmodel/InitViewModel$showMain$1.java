package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that showMain launches: tells the event channel on the main thread, handing on to
 * initViewModelShowMain1.
 */
public final class InitViewModel$showMain$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final InitViewModel viewModel;

    public InitViewModel$showMain$1(InitViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return InitViewModelShowMain1Kt.initViewModelShowMain1(viewModel, continuation);
    }
}
