/*
 * Fills an Android ContextMenu from the definitions returned by dpad_compose_context_menu, adding
 * one item, in list order, for each entry whose show flag is set.
 */
package com.milalia.eptt.android.dpad.messaging;

import android.view.ContextMenu;

import app.dpad.messaging.FragmentNotifyScope;

import contextmenu.ContextMenus;
import contextmenu.ESChatContextMenu;

import tracking.ChangeTracker;

import java.util.ArrayList;
import java.util.Iterator;

public final class DpadContextMenuBuilder {
    public final ChangeTracker<FragmentNotifyScope> menuItems = new ChangeTracker<>();

    public static void populate(ContextMenu menu) {
        ContextMenus contextMenus = DpadComposeContextMenuKt.dpad_compose_context_menu.invoke();
        // Only the menus marked as shown are added
        ArrayList<ESChatContextMenu> visibleMenus = new ArrayList<>();
        Iterator iterator = contextMenus.menus.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ESChatContextMenu) next).show) {
                visibleMenus.add((ESChatContextMenu) next);
            }
        }
        for (ESChatContextMenu contextMenu : visibleMenus) {
            // Every item uses group 7 and order 0, and its item id is the entry's own id, so a
            // selection can be matched back to its definition; hidden entries leave no gap.
            menu.add(7, contextMenu.id, 0, contextMenu.title);
        }
    }
}
