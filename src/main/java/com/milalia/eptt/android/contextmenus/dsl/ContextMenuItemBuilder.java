/*
 * Mutable settings for one menu item: ids, an enabled flag defaulting to true, and a fixed action.
 */
package com.milalia.eptt.android.contextmenus.dsl;

import callback.ActionCallback;

public final class ContextMenuItemBuilder {
    public int itemId;
    public int titleId;
    public boolean enabled = true;

    public final ActionCallback action = ESChatContextMenuBuilderAction1.INSTANCE;

}
