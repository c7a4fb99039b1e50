package com.milalia.eptt.android.dpad.playback;

import com.bumptech.glide.c_2;

import dpad.actions.ActionGroup;

/**
 * Holds the action layout built from PlayBackLayoutActionGroup when the object is created.
 */
public final class PlayBackScreenActions {
    public final ActionGroup layout;

    public PlayBackScreenActions() {
        this.layout = c_2.c(PlayBackLayoutActionGroup.INSTANCE);
    }
}
