/*
 * Builds the context menu for a message and routes the user's choice to one of two queues.
 * addMenuItems asks MessageContextMenu.messageMenu for the menus of the message under the stored
 * platform flags, keeps those marked show, and adds each one to the Android menu by its id and
 * title. onMenuItemSelected matches the chosen item's id: delete and mark-as-read actions are
 * posted to actionQueue, and compose navigation is posted to navQueue.
 */
package com.milalia.eptt.android.contextmenus.handler;

import android.view.ContextMenu;
import android.view.MenuItem;

import app.messaging3.Message2;
import app.ui.tunable.PlatformFlags;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.contextmenus.MessageContextMenu;

import contextmenu.ESChatContextMenu;
import contextmenu.ContextMenus;

import java.util.ArrayList;

import tracking.ChangeTracker;

public final class ContextMenuHandler {

    public final ChangeTracker actionQueue;

    public final ChangeTracker navQueue;

    public final PlatformFlags uiTunables;

    public ContextMenuHandler(PlatformFlags platformFlags) {
        this.uiTunables = platformFlags;
        this.actionQueue = new ChangeTracker();
        this.navQueue = new ChangeTracker();
    }

    public final void addMenuItems(ContextMenu contextMenu, Message2 message2) {
        Iterable<ESChatContextMenu> menus = ((ContextMenus) MessageContextMenu.messageMenu.invoke(message2, this.uiTunables)).menus;
        // Collect only the items marked to be shown
        ArrayList<ESChatContextMenu> list = new ArrayList<>();
        for (ESChatContextMenu next : menus) {
            if (next.show) {
                list.add(next);
            }
        }
        for (ESChatContextMenu tuple : list) {
            // Every item goes into group 3 with order 0; the id set here is what
            // onMenuItemSelected later reads through getItemId.
            contextMenu.add(3, tuple.id, 0, tuple.title);
        }
    }

    /**
     * An id matching none of the three branches posts nothing; position is passed only to the
     * delete action.
     */
    public final void onMenuItemSelected(MenuItem menuItem, Message2 message2, int position) {
        int itemId = menuItem.getItemId();

        ChangeTracker queue = this.actionQueue;

        if (itemId == R.id.delete_message) {
            queue.post(new MessageContextMenuHandlerDelete(message2, position));
        } else if (itemId == R.id.mark_as_read) {
            queue.post(new MessageContextMenuHandlerStateChanged(message2));
        } else if (itemId == R.id.nav_to_compose) {
            MessageContextMenuHandlerCompose action = new MessageContextMenuHandlerCompose(message2);
            navQueue.post(action);
        }

    }
}
