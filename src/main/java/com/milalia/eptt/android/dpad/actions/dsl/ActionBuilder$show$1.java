package com.milalia.eptt.android.dpad.actions.dsl;

import callback.ActionCallback;

/**
 * The show condition an action gets when its builder sets none: the action is always shown.
 */
public final class ActionBuilder$show$1 implements ActionCallback {
    public static final ActionBuilder$show$1 INSTANCE = new ActionBuilder$show$1();

    @Override
    public Object invoke() {
        return Boolean.TRUE;
    }
}
