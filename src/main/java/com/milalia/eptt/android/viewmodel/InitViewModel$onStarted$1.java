package com.milalia.eptt.android.viewmodel;

import app.injection.ChatServiceConnection;
import callback.ActionCallback;
import kotlin.Unit;

/**
 * The bound callback that onStarted registers on the chat service connection: posts the binder on
 * serviceBinder and runs InitViewModelOnStarted1.
 */
public final class InitViewModel$onStarted$1 implements ActionCallback {
    public final InitViewModel viewModel;

    public InitViewModel$onStarted$1(InitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        viewModel.serviceBinder.postValue(ChatServiceConnection.serviceCore);
        new InitViewModelOnStarted1(viewModel).invoke();
        return Unit.INSTANCE;
    }
}
