/*
 * Shows the context menu for one contact row in a ContactListFragment. The menu is given the other
 * selected contacts and a flag saying whether the row is a search result.
 */
package com.milalia.eptt.android.adapter

import android.view.ContextMenu
import app.channellist.ContactListAdapter4
import com.milalia.eptt.android.fragment.ContactListFragment
import com.milalia.eptt.core.common.ContactList

/**
 * Callback for Contact context menu items
 */
class ContactContextMenuAction(
    private val entry: ContactList.Entry?,
    private val menu: ContextMenu?,
    private val adapter: ContactListAdapter4,
    private val viewHolder: ContactListItemViewHolder
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as ContactListFragment
        // A null entry makes the whole call do nothing.
        entry?.let { contact ->
            val contacts = adapter.entries.filter {
                it.selected && it.entry.id != contact.id
            }.map {
                it.entry
            }.toCollection(ArrayList())

            val isSearchEntry = adapter.getItemViewType(viewHolder.d()) ==
                `ContactListAdapter$ViewType`.SEARCH_RESULT.ordinal

            // With no menu, the list and flag are built but nothing is shown.
            if (menu != null) {
                frag.menuHandler.displayContextMenu(menu, contact, contacts, isSearchEntry)
            }
        }
    }
}
