/*
 * Fills and opens a popup menu for one group member. The shared member menu builder is asked for
 * items using the member, the core state and the selected group. Items flagged show are kept and
 * added in order, and then the popup is shown.
 */
package com.milalia.eptt.android.contextmenus;

import android.widget.PopupMenu;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;

import java.util.ArrayList;
import java.util.Iterator;

import contextmenu.ESChatContextMenu;
import contextmenu.ContextMenus;
import app.state.CoreStateAccessor;

public final class GroupMemberMenu {
    public final CoreStateAccessor common;

    public GroupMemberMenu(CoreStateAccessor commonUsc) {
        this.common = commonUsc;
    }

    public final void showMenu(PopupMenu popup, GroupMemberList.Entry entry, GroupList.Entry selectedGroupEntry) {
        ContextMenus contextMenus = GroupMemberListContextMenu.groupMemberListMenu
                .invoke(entry, this.common, selectedGroupEntry);

        // Keep only the items that should be shown
        ArrayList<ESChatContextMenu> shownItems = new ArrayList<>();
        // Filtering first keeps the added items in the same order the builder returned them.
        Iterator iterator = contextMenus.menus.iterator();
        while (iterator.hasNext()) {
            ESChatContextMenu menuItem = (ESChatContextMenu) iterator.next();
            if (menuItem.show) {
                shownItems.add(menuItem);
            }
        }

        for (ESChatContextMenu menuItem : shownItems) {
            // Every item goes into menu group 6 with order 0, so the popup lists items in
            // insertion order. The item id is what a click handler receives.
            popup.getMenu().add(6, menuItem.id, 0, menuItem.title);
        }

        popup.show();
    }
}
