/*
 * Base for every group list row holder. It keeps the adapter and maps the holder back to its
 * GroupItem through currentGroup. Its default context menu hook posts a
 * GroupListViewHolderBaseContextMenuAction to the adapter's attachedObservers, and subclasses
 * supply bind.
 */
package com.milalia.eptt.android.adapter;

import android.view.ContextMenu;
import android.view.View;

import app.call.GroupItem;
import androidx.viewbinding.ViewBinding;

public abstract class GroupListViewHolderBase extends androidx.recyclerview.widget.h_2 implements View.OnCreateContextMenuListener {
    public final GroupListAdapter adapter;

    public GroupListViewHolderBase(GroupListAdapter adapter, ViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // A row without a valid current group posts no menu action.
        GroupItem groupItem = currentGroup();
        if (groupItem != null) {
            GroupItem groupItem2 = groupItem;
            GroupListAdapter adapter = this.adapter;
            adapter.attachedObservers.execute(new GroupListViewHolderBaseContextMenuAction(contextMenu, groupItem2, adapter, this));
        }
    }

    public final GroupItem currentGroup() {
        GroupItem groupItem = null;
        // Both bounds are checked, so a holder whose d() is negative or past the last entry gets
        // null rather than an IndexOutOfBoundsException.
        if (d() >= 0) {
            if (d() < adapter.entries.size()) {
                groupItem = adapter.entries.get(d());
            }
        }

        return groupItem;
    }

    public abstract void bind(GroupItem groupItem);
}
