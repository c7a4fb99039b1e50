/*
 * Shows a contact row's context menu with every selected contact, plus a flag saying whether the
 * row is a search result.
 */
package com.milalia.eptt.android.adapter

import android.view.ContextMenu
import app.call.ContactItem
import app.channellist.ContactListAdapter4
import com.milalia.eptt.android.fragment.ContactListFragment

/**
 * Callback for handling the selected contact's menu actions
 */
class SelectedContactsMenuAction(
    private val menu: ContextMenu?,
    private val item: ContactItem,
    private val adapter: ContactListAdapter4,
    private val viewHolder: ContactListViewHolderBase
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as ContactListFragment

        val contact = item.entry
        // Unlike ContactContextMenuAction, the clicked contact is not filtered out here, so it is
        // included whenever it is selected.
        val contacts = adapter.entries.filter {
            it.selected
        }.mapTo(ArrayList()) {
            it.entry
        }
        val isSearchEntry = adapter.getItemViewType(viewHolder.d()) ==
            `ContactListAdapter$ViewType`.SEARCH_RESULT.ordinal

        // With a null menu, the computed list and flag go unused.
        if (menu != null) {
            frag.menuHandler.displayContextMenu(menu, contact, contacts, isSearchEntry)
        }
    }
}
