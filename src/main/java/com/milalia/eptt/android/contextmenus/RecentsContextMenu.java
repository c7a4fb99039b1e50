/*
 * Exposes the Kotlin recents-list menu function to Java as a static RecentsMenuBuilder.
 */
package com.milalia.eptt.android.contextmenus;

import functions.RecentsMenuBuilder;

public abstract class RecentsContextMenu {

    public static final RecentsMenuBuilder recentsListMenu = RecentsContextMenuKt.getRecents_list_context_menu()::invoke;
}
