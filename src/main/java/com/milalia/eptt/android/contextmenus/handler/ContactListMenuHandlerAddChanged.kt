/*
 * Merges the state's contact into its selection list unless an entry with the same identity is
 * already there, then reports the whole list to the listener as changed.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.ui.ContactListListener
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.Participant

/**
 * Adds the contact to the selections if it is not there yet, then notifies the listener.
 */
class ContactListMenuHandlerAddChanged(private val state: ContactListMenuHandler) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        // The list is changed in place through this reference, and the same reference is handed to
        // the listener.
        val list = state.otherSelections
        val exists = list.any {
            // Each selection is cast to the contact's runtime type, so every selection must share
            // that type or the cast throws; a contact of any other type never matches and is
            // always appended.
            when (val contact: Any = state.contact) {
                is ContactList.Entry -> {
                    it as ContactList.Entry
                    it.id == contact.id
                }

                is GroupList.Entry -> {
                    it as GroupList.Entry
                    it.id == contact.id
                }

                is GroupMemberList.Entry -> {
                    it as GroupMemberList.Entry
                    it.id == contact.id
                }

                is Participant -> {
                    it as Participant
                    it.userId == contact.userId
                }

                else -> false
            }
        }
        if (!exists) {
            list.add(state.contact)
        }
        listener.onContactsChanged(list)
    }
}
