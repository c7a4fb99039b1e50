package com.milalia.eptt.android.dpad;

import app.state.CoreStateAccessor;
import callback.ActionCallback;
import kotlin.Unit;

/**
 * Runs when the chat service is bound (and at once if it already is): the view model takes the
 * connection as a sign-in event, connected when the core is registered with the server.
 */
public final class DpadPttActivityViewModel$setup$1 implements ActionCallback {
    public final DpadPttActivityViewModel viewModel;

    public DpadPttActivityViewModel$setup$1(DpadPttActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        viewModel.onConnected(CoreStateAccessor.isRegistered(), true, null);
        return Unit.INSTANCE;
    }
}
