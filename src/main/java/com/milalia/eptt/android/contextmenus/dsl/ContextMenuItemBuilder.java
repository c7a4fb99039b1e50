package com.milalia.eptt.android.contextmenus.dsl;

import callback.ActionCallback;

public final class ContextMenuItemBuilder {
    public int id;
    public int title;
    /**
     * Items are shown unless a builder sets this to false.
     */
    public boolean show = true;

    public final ActionCallback action = ESChatContextMenuBuilder$action$1.INSTANCE;

}
