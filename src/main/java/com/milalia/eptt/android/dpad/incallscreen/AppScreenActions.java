package com.milalia.eptt.android.dpad.incallscreen;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.navigation.ESChatNavigation;

import app.state.CallManager;

import dpad.actions.b_2;

public final class AppScreenActions {
    public final CallManager callManagerUseCase;
    public final ESChatNavigation navigation;

    public AppScreenActions(CallManager callManagerUseCase, ESChatNavigation navigation) {
        this.callManagerUseCase = callManagerUseCase;
        this.navigation = navigation;
    }

    /**
     * Builds a new layout on every call, whereas ContactDpadScreenActions builds its layout once.
     */
    public final b_2 layout() {
        return c_2.c(new AppScreenActions$layout$1(this));
    }
}
