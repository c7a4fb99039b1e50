/*
 * Binds one row of the keypad contact list and handles its click, context menu and focus events,
 * which the holder registers on the row's root at construction. Each handler finds its contact
 * through currentContact, which reads the adapter's entries at this holder's position. A click
 * toggles the row's selected flag. The context menu lists the other selected contacts. A focus
 * change passes the focused contact to the fragment and records it on the adapter. Fragment work
 * goes through the adapter's favoriteStates, presenceStates and callStates notify blocks.
 */
package com.milalia.eptt.android.dpad.contacts

import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.call.ContactItem
import app.databinding.ContactListItemBinding
import app.evmelin.DpadContactAdapter
import com.renvetro.eptt.android.R.id as ResourceIds
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.jcommon.Debugger

class DpadContactViewHolder(
    val adapter: DpadContactAdapter,
    val binding: ContactListItemBinding
) : androidx.recyclerview.widget.h_2(binding.root),
    View.OnCreateContextMenuListener,
    View.OnClickListener,
    View.OnFocusChangeListener {

    init {
        binding.root.setOnCreateContextMenuListener(this)
        binding.root.setOnClickListener(this)
        binding.root.onFocusChangeListener = this
    }

    fun currentContact(): ContactItem? {
        // Returns null when adapterPosition is negative or not below entries.size. For example,
        // position 5 with 5 entries gives null.
        return if ((adapterPosition in 0 until adapter.entries.size)) {
            adapter.entries[adapterPosition]
        } else {
            null
        }
    }

    override fun onClick(v: View?) {
        currentContact()?.let { contactItem ->
            var selectable = true
            // selectable stays true unless this block runs and onContactLongClick rejects an
            // unselected contact. An already selected contact goes to onContactClick, so it can
            // always be deselected.
            adapter.favoriteStates.notify {
                if (!contactItem.selected) {
                    selectable = onContactLongClick(contactItem)
                } else {
                    onContactClick(contactItem)
                }
            }
            if (selectable) {
                contactItem.selected = !contactItem.selected
                v?.isSelected = contactItem.selected
                adapter.notifyItemChanged(adapterPosition)
            } else {
                Debugger.w("DCLA", "onClick too many contacts. Don't select")
            }
        } ?: run {
            Debugger.i("DCLA", "onClick contact entry is null")
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        currentContact()?.let { entry ->
            adapter.presenceStates.notify {
                val currentTarget = entry.entry
                // The other selected contacts become the menu's others. The contact the menu opens
                // on is left out by id.
                val contactList = ArrayList<ContactList.Entry>().apply {
                    adapter.entries
                        .filter { it.selected && it.entry.id != currentTarget.id }
                        .forEach { add(it.entry) }
                }
                (this as DpadContactFragment).let { contactFragment ->
                    menu?.let {
                        contactFragment.menuHandler.displayContextMenu(
                            menu = it,
                            contact = currentTarget,
                            others = contactList,
                            // The keypad contact list has no search results, so no row is one.
                            hidden = false
                        )
                    }
                }
            }
        }
    }

    // Hands the focused contact to the host and remembers its id on the adapter.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val id = v?.id ?: 0
        var currentFocus: ContactItem? = null
        // currentFocus stays null unless the contact_item view gains focus, so losing focus clears
        // pendingSelection and selectedEntry.
        if (id == ResourceIds.contact_item && hasFocus) {
            currentFocus = currentContact()
        }

        adapter.callStates.notify {
            (this as DpadContactFragment).let { contactFragment ->
                contactFragment.contactListViewModel.pendingSelection = currentFocus
                currentFocus?.let {
                    // setContactFocus runs only while observing is set. Clearing it first limits
                    // this to the first contact focused.
                    if (contactFragment.contactListViewModel.observing) {
                        contactFragment.contactListViewModel.observing = false
                        contactFragment.setContactFocus(it)
                    }
                }
            }
        }

        adapter.selectedEntry = currentFocus
        // The previous selectedPosition is kept when focus is lost. The value stored is the entry
        // id, not a list index.
        adapter.selectedPosition = currentFocus?.entry?.id ?: adapter.selectedPosition
    }
}
