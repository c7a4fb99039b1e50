package com.milalia.eptt.android.viewmodel;

import callback.ActionCallback;
import kotlin.Unit;

/**
 * The unbound callback that onStarted registers on the chat service connection; runs
 * InitViewModelOnStarted2.
 */
public final class InitViewModel$onStarted$2 implements ActionCallback {
    public final InitViewModel viewModel;

    public InitViewModel$onStarted$2(InitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        new InitViewModelOnStarted2(viewModel).invoke();
        return Unit.INSTANCE;
    }
}
