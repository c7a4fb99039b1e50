/*
 * Callback that adds a contact picked from search results, run against a ContactListFragment. It
 * shows a progress message, copies the contact's id and names into a list-management entry, and
 * sends that entry through the chat service. It then removes the contact from the use case's
 * filtered entries and refreshes the view model.
 */
package com.milalia.eptt.android.adapter

import app.call.ContactItem
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.fragment.ContactListFragment
import com.milalia.eptt.core.common.ListManagementResponse
import app.injection.ChatServiceConnection

/**
 * Adds a contact from the search list
 */
class AddSearchContactAction(private val item: ContactItem) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as ContactListFragment

        val contact = item.entry
        val msg = frag.getString(R.string.adding_contact)
        frag.showMessage(0, msg)

        // Now perform the add in the service
        val entry = ListManagementResponse.LmEntry()
        entry.id = contact.id
        entry.name = contact.username
        entry.first = contact.firstName
        entry.last = contact.lastName

        val lmModel = frag.listManagerViewModel
        // If the service is not bound, the send is skipped without notice, but the contact is
        // still removed from the filtered list below.
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.conversationManager
                ?.sendListManagementEntry(entry)
        }

        // Fails if the adapter has not been set up yet
        frag.viewAdapter

        val contactsModel = frag.contactListViewModel
        (contactsModel.contactListUseCase as ContactListUseCase).run {
            // Builds a new list rather than changing the old one in place, and drops every entry
            // whose id matches, so duplicates go as well.
            filteredEntries = ArrayList(filteredEntries.filterNot {
                it.entry.id == contact.id
            })
        }

        // update UI as well
        contactsModel.refreshContacts()
        frag.contactListViewModel.refreshContacts()
    }
}
