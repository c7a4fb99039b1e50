/*
 * Keeps the call manager and navigation for the in-call screen; each layout() call wraps a new
 * InCallActionGroupBuilder over this object and returns what c_2.c yields for it.
 */
package com.milalia.eptt.android.dpad.incallscreen;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.navigation.ESChatNavigation;

import app.state.CallManager;

import dpad.actions.ActionGroup;

public final class InCallScreenActions {
    public final CallManager callManagerUseCase;
    public final ESChatNavigation navigation;

    public InCallScreenActions(CallManager callManagerUseCase, ESChatNavigation navigation) {
        this.callManagerUseCase = callManagerUseCase;
        this.navigation = navigation;
    }

    public final ActionGroup layout() {
        return c_2.c(new InCallActionGroupBuilder(this));
    }
}
