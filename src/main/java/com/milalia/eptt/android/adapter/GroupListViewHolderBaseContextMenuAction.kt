/*
 * Fills a base group row's context menu through the fragment, passing whether the row's current
 * adapter position has the SEARCH_RESULT view type. The listener must be a GroupListFragment or
 * the cast throws.
 */
package com.milalia.eptt.android.adapter

import android.view.ContextMenu

import app.call.GroupItem
import channellist.GroupListUseCase

import com.milalia.eptt.android.fragment.GroupListFragment

class GroupListViewHolderBaseContextMenuAction(
    private val menu: ContextMenu,
    private val entryHolder: GroupItem,
    private val adapter: GroupListAdapter,
    private val holder: GroupListViewHolderBase
): (GroupListUseCase) -> Unit {
    override operator fun invoke(listener: GroupListUseCase) {
        (listener as GroupListFragment).populateContextMenu(menu, entryHolder.entry, adapter.getItemViewType(holder.adapterPosition) == GroupListAdapterViewType.SEARCH_RESULT.ordinal)
    }
}
