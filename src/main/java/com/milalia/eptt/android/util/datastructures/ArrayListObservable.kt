/*
 * Keeps an ordered, id-unique list of entries and pushes each change to observers through
 * `notifier`, whose callbacks cast `this` to GroupMembersFragment. Membership is decided by the
 * `entryIds` set, not by equality, so every mutating override rebuilds that set from the list
 * after changing it. Adds skip any id already present, and removals match by id.
 */
package com.milalia.eptt.android.util.datastructures

import com.milalia.eptt.android.fragment.GroupMembersFragment
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.List
import com.milalia.eptt.jcommon.Debugger
import contacts.hasNetwork
import com.milalia.eptt.core.common.ContactList
import tracking.ChangeTracker
import observer.EntryListObserver

class ArrayListObservable<T : List.Entry> : ArrayList<T>() {

    /**
     * Each notify lambda here casts `this` to GroupMembersFragment, so whatever runs it must be
     * one.
     */
    val notifier = ChangeTracker<EntryListObserver>()

    // ids of the current entries, used for membership checks
    private var entryIds = hashSetOf<Int>()

    /**
     * Adding a ContactList.Entry for which hasNetwork() is true first runs clear(), which logs and
     * notifies. The add then proceeds on the emptied list. It returns false when the id is already
     * present.
     */
    override fun add(element: T): Boolean {
        // such a contact replaces whatever the list holds
        if (element is ContactList.Entry) {
            if (element.hasNetwork()) {
                clear()
            }
        }
        return if (!contains(element)) super.add(element).also { it ->
            if (it) {
                notifier.notify { (this as GroupMembersFragment).showSingleMember(element) }
                // This rebuild must follow the add, or a later contains() would miss this id.
                entryIds = map { it.id }.toHashSet()
            }
        } else false
    }

    override fun add(index: Int, element: T) {
        val entry = element
        if (!contains(entry)) {
            super.add(index, entry)
            notifier.notify { (this as GroupMembersFragment).showSingleMember(entry) }
            entryIds = map { it.id }.toHashSet()
        }
    }

    /**
     * Skips ids already held and keeps only the first of repeated ids. With held ids {1} and input
     * ids [1,2,2,3], it appends and reports [2,3]. It returns false when nothing is new.
     */
    override fun addAll(elements: Collection<T>): Boolean {
        val fresh = elements.filter { !entryIds.contains(it.id) }.distinctBy { it.id }
        val added = super.addAll(fresh)
        // Every element added is reported to observers.
        fresh.forEach { entry ->
            notifier.notify { (this as GroupMembersFragment).showSingleMember(entry) }
        }
        entryIds = map { it.id }.toHashSet()
        return added
    }

    override fun clear() {
        super.clear()
        entryIds.clear()
        if (size == 0) {
            Debugger.i("ALO", "red leader all clear")
            notifier.notify { }
        }
    }

    override fun contains(element: T): Boolean {
        return entryIds.contains(element.id)
    }

    /**
     * Unlike contains(), this and lastIndexOf use element equality rather than id.
     */
    override fun indexOf(element: T): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: T): Int {
        return super.lastIndexOf(element)
    }

    /**
     * It removes the stored instance that has the same id, even if `element` is a different
     * object. It returns true only when that entry existed and was removed. The observer then
     * drops the entry from selectedMembers, resets the adapter to currentMembers once no selection
     * is left, and removes the entry from the call view model.
     */
    override fun remove(element: T): Boolean {
        // entries are matched by id
        val entry = firstOrNull { it.id == element.id }
        val removed = entry?.let {
            super.remove(it)
        }
        val result = removed != null && removed.also {
            if (entry != null) {
                notifier.notify {
                    (this as GroupMembersFragment).let {
                        it.selectedMembers.let { members ->
                            if (members.contains(entry as GroupMemberList.Entry)) members.remove(
                                entry
                            )
                            if (members.isEmpty()) {
                                it.membersAdapter.setMembers(it.currentMembers, it.commonUseCase)
                            }
                        }
                        it.callViewModel.removeSelectedEntry(entry)
                    }
                }
            }
        }
        // The set is rebuilt even when nothing was removed.
        entryIds = map { it.id }.toHashSet()
        return result
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val fresh = elements.filter { !entryIds.contains(it.id) }.distinctBy { it.id }
        val added = super.addAll(index, fresh)
        fresh.forEach { entry ->
            notifier.notify { (this as GroupMembersFragment).showSingleMember(entry) }
        }
        entryIds = map { it.id }.toHashSet()
        return added
    }
}
