/*
 * Wraps listManagerViewModelRegisterListeners1 as a launchable coroutine body. invoke ignores the
 * scope and passes the view model and its continuation on. It returns the result unchanged, so the
 * coroutine ends only when that function does.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that registerListeners launches: collects the list manager's events, handing on to
 * listManagerViewModelRegisterListeners1.
 */
public final class ListManagerViewModel$registerListeners$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ListManagerViewModel viewModel;

    public ListManagerViewModel$registerListeners$1(ListManagerViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ListManagerViewModelRegisterListeners1Kt.listManagerViewModelRegisterListeners1(viewModel, continuation);
    }
}
