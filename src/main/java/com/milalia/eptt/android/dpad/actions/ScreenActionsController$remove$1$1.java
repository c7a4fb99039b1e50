package com.milalia.eptt.android.dpad.actions;

import dpad.actions.ActionGroup;

import kotlin.jvm.functions.Function1;

/**
 * Matches the registered group that ScreenActionsController.remove takes out: the one for the
 * removed group's screen (addAction keeps at most one group per screen id).
 */
public final class ScreenActionsController$remove$1$1 implements Function1<ActionGroup, Boolean> {
    public final ActionGroup removed;

    public ScreenActionsController$remove$1$1(ActionGroup removed) {
        this.removed = removed;
    }

    @Override
    public Boolean invoke(ActionGroup group) {
        return group.screenId == removed.screenId;
    }
}
