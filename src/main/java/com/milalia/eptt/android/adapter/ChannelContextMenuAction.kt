/*
 * Passes a channel's context menu to ChannelItemActions, along with a flag saying whether the row
 * is a search result.
 */
package com.milalia.eptt.android.adapter

import android.view.ContextMenu
import app.call.ChannelItem2
import app.channellist.ChannelItemActions
import app.channellist.ChannelListAdapter

class ChannelContextMenuAction(
    private val menu: ContextMenu,
    private val item: ChannelItem2,
    private val adapter: ChannelListAdapter,
    private val viewHolder: ChannelListViewHolderBase
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val actions = p1 as ChannelItemActions

        val position = viewHolder.d()
        // The flag is true only when the view type at the holder's position equals the
        // SEARCH_RESULT ordinal.
        val isSearchEntry = adapter.getItemViewType(position) ==
            `ChannelListAdapter$ViewType`.SEARCH_RESULT.ordinal

        actions.onCreateItemMenu(menu, item, isSearchEntry)
    }
}
