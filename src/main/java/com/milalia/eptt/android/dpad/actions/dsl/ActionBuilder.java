package com.milalia.eptt.android.dpad.actions.dsl;

import callback.ActionCallback;

public final class ActionBuilder {
    public Integer position;
    public ActionCallback showAction = ActionBuilder$show$1.INSTANCE;
    /**
     * Both indexes start at -1, which is below any zero-based index.
     */
    public int startIndex = -1;
    public int endIndex = -1;
    public int flags;

    public final void setShowAction(ActionCallback actionCallback) {
        this.showAction = actionCallback;
    }
}
