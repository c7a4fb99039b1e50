/*
 * Hands the adapter's selected entries to an AddContactToGroupFragment and logs how many there
 * are.
 */
package com.milalia.eptt.android.adapter

import app.channellist.ContactListAdapter2
import com.milalia.eptt.android.fragment.AddContactToGroupFragment
import com.milalia.eptt.jcommon.Debugger

/**
 * Sets the contact entries
 */
class SetSelectedContactsAction(private val adapter: ContactListAdapter2) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val fragment = p1 as AddContactToGroupFragment
        // Read once, so the logged size matches the list that is assigned.
        val selectedEntries = adapter.selectedEntries
        Debugger.i("ACTGF", "setEntries selectedEntriesSize=" + selectedEntries.size)
        fragment.selectedContacts = selectedEntries
    }
}
