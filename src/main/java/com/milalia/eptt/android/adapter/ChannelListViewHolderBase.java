/*
 * Base for channel list rows that builds their context menu. onCreateContextMenu looks up the
 * channel at the holder's position, queues a ChannelContextMenuAction on the adapter's lock and
 * records the position and channel as the adapter's selection. Subclasses supply bind.
 */
package com.milalia.eptt.android.adapter;

import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.channellist.ChannelListAdapter;
import contextmenu.ContextItem;
import app.call.ChannelItem2;
import androidx.viewbinding.ViewBinding;

public abstract class ChannelListViewHolderBase extends h_2 implements View.OnCreateContextMenuListener {

    public final ChannelListAdapter adapter;
    public final ViewBinding binding;

    public ChannelListViewHolderBase(ChannelListAdapter channelListAdapter, ViewBinding viewBinding) {
        // The binding root becomes the holder's item view.
        super(viewBinding.getRoot());
        this.adapter = channelListAdapter;
        this.binding = viewBinding;
    }

    public abstract void bind(ChannelItem2 channelItem);

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

        ChannelListAdapter channelAdapter = this.adapter;
        ChannelItem2 entry = channelAdapter.getEntry(getAdapterPosition());
        // A null entry leaves both the menu and the adapter's selection unchanged.
        if (entry != null) {
            ChannelContextMenuAction task = new ChannelContextMenuAction(contextMenu, entry, channelAdapter, this);
            channelAdapter.lock.execute(task);
            channelAdapter.selection = new ContextItem(getAdapterPosition(), entry);
        }
    }
}
