/*
 * Builds displayed contact rows from a contact list. Each entry is wrapped as a ContactItem,
 * narrowed by the use case's space-separated filter string, sorted, and emitted once from a
 * liveData builder. A token matches a row through its name, username, phone, e-mail or customer
 * fields, or, while the chat service is bound, through a department whose name contains it. Hidden
 * rows stay in the emitted list, marked by filteredOut.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.injection.ChatServiceConnection
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.jcommon.Debugger
import app.call.ContactItem

/**
 * Only this log runs at call time; the builder body waits until the returned LiveData becomes
 * active.
 */
fun ContactListViewModel.filteredContactList(list: ContactList): LiveData<ArrayList<ContactItem>> {
    Debugger.i("COLVM", "emit filteredContactList entryCount=" + list.entryCount)
    return liveData {
        val useCase = contactListUseCase
        Debugger.v("CLUC", "filter")
        val outList = list.clone()
        val items = ArrayList<ContactItem>()
        if (outList.entryCount > 0) {
            for (entry in outList.entries) {
                items.add(ContactItem(entry as ContactList.Entry, false, false, false, false))
            }
        }
        val filterString = useCase.filterString
        if (filterString != null) {
            Debugger.s("CLUC", "filterContactForString filterStringIn=" + filterString + " entries.size=" + items.size)
            // The set loses the rows' order, so the result is sorted again afterwards.
            val itemSet = HashSet(items)
            val matched = HashSet<ContactItem>()
            // Empty tokens from extra spaces are dropped; a filter with no other token keeps one
            // empty token, which contains() matches in every non-null field. An item hidden by an
            // earlier token stays hidden, so an item is shown only if every token matches it.
            for (constraint in filterString.split(" ").filter { it.isNotEmpty() }.ifEmpty { listOf("") }) {
                Debugger.v("CLUC", "filterOnConstraint filterType=" + useCase.filterType)
                matched.clear()
                // Contacts whose name, username, phone, e-mail or customer contain the constraint
                matched.addAll(itemSet.filter { !it.filteredOut && useCase.matchesFilter(it.entry) }.filter {
                    val entry = it.entry
                    entry.firstName?.contains(constraint, true) == true ||
                        entry.username?.contains(constraint, true) == true ||
                        entry.lastName?.contains(constraint, true) == true ||
                        entry.phoneNumber?.contains(constraint, true) == true ||
                        entry.emailAddress?.contains(constraint, true) == true ||
                        entry.customer?.contains(constraint, true) == true
                })
                // Contacts under a department whose name contains the constraint
                val contactList = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.contactList else null
                if (contactList != null) {
                    val departments = contactList.departmentList?.departments
                    if (departments != null) {
                        val matchingDepartments = departments.filter { department ->
                            department.name.contains(constraint, true)
                        }
                        for (department in matchingDepartments) {
                            val currentList = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.contactList else null
                            if (currentList != null) {
                                val entriesUnderDepartment = currentList.getEntriesUnderDepartment(department.dId)
                                if (entriesUnderDepartment != null) {
                                    // Entries under a matching department must still pass
                                    // matchesFilter and are mapped back to rows by id.
                                    val ids = entriesUnderDepartment.filter { useCase.matchesFilter(it) }.map { it.id }
                                    matched.addAll(itemSet.filter { !it.filteredOut && ids.contains(it.entry.id) })
                                }
                            }
                        }
                    }
                }
                // Flags change only after all matching for this token. For example, with "ann
                // sales" a row for Anna stays visible only if "sales" also hits one of her fields
                // or departments.
                itemSet.filter { matched.contains(it) }.forEach { it.filteredOut = false }
                itemSet.filter { !matched.contains(it) }.forEach { it.filteredOut = true }
            }
            items.clear()
            items.addAll(itemSet)
            ContactListUseCase.sortContactList(items)
            // An empty filter string still runs the loop, but the divider and filteredEntries are
            // appended only for a non-empty one.
            if (filterString.isNotEmpty() && useCase.filteredEntries.isNotEmpty() && useCase.contactsLoaded) {
                items.add(useCase.dividerItem)
                items.addAll(useCase.filteredEntries)
            }
        } else {
            // With no filter string, the rows keep their constructed flags and are only sorted.
            ContactListUseCase.sortContactList(items)
        }
        emit(items)
    }
}
