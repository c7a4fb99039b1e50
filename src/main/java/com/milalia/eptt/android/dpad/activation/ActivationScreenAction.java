package com.milalia.eptt.android.dpad.activation;

import dpad.actions.ActionGroup;

import com.bumptech.glide.c_2;

import app.state.CoreStateAccessor;

import app.ui.tunable.PlatformFlags;

public final class ActivationScreenAction {
    public final CoreStateAccessor commonUseCase;
    public final PlatformFlags uiTunable;

    public ActivationScreenAction(PlatformFlags platformFlags, CoreStateAccessor coreStateAccessor) {
        com.google.gson.internal.bind.a_2.k("uiTunable", platformFlags);
        com.google.gson.internal.bind.a_2.k("commonUseCase", coreStateAccessor);
        this.uiTunable = platformFlags;
        this.commonUseCase = coreStateAccessor;
    }

    /**
     * The result is not cached. Each call runs c_2.c with a fresh ActivationActionGroup
     * bound to this instance.
     */
    public final ActionGroup layout() {
        return c_2.c(new ActivationActionGroup(this));
    }
}
