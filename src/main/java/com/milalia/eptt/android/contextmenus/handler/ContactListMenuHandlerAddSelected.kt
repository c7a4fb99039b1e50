/*
 * Appends the state's contact to its selection list when no entry with the same identity is
 * present, then passes that list to the listener as the new selection.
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
class ContactListMenuHandlerAddSelected(private val state: ContactListMenuHandler) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        val list = state.otherSelections
        val exists = list.any {
            // Each selection is cast to the contact's runtime type, so a list of mixed types
            // throws ClassCastException.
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
                    // Participants compare by userId and the other entry types by id; for example,
                    // a contact with id 7 is not added if any selection has id 7.
                    it as Participant
                    it.userId == contact.userId
                }

                else -> false
            }
        }
        if (!exists) {
            list.add(state.contact)
        }
        listener.onContactsSelected(list)
    }
}
