/*
 * Holds the use cases and mutable state that the channel list's D-pad actions read. It also builds
 * the screen's ActionGroup once per instance. selectorState starts with both flags false and,
 * unlike the other fields, can be replaced later.
 */
package com.milalia.eptt.android.dpad.channels;

import dpad.actions.ActionGroup;

import app.dpad.channels.ChannelSoftKeyState;

import com.bumptech.glide.c_2;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;

import app.state.CoreStateAccessor;

import tracking.ChangeTracker;

public final class ChannelScreenActions {
    public final ChannelListUseCase channelListUseCase;
    public final CoreStateAccessor commonUseCase;
    public final ActionGroup layout;
    public final ChangeTracker listState;
    public ChannelSoftKeyState selectorState;

    public ChannelScreenActions(ChannelListUseCase channelListUseCase, CoreStateAccessor coreStateAccessor) {
        com.google.gson.internal.bind.a_2.k("channelListUseCase", channelListUseCase);
        com.google.gson.internal.bind.a_2.k("commonUseCase", coreStateAccessor);
        this.channelListUseCase = channelListUseCase;
        this.commonUseCase = coreStateAccessor;
        this.listState = new ChangeTracker();
        this.selectorState = new ChannelSoftKeyState(false, false);
        // The group is built last, so every other field is already set when ChannelActionGroup
        // receives this. Unlike ActivationScreenAction.layout(), this group is made once and then
        // reused.
        this.layout = c_2.c(new ChannelActionGroup(this));
    }
}
