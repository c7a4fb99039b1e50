/*
 * Builds the group list from a clone of the given GroupList, wrapping each entry in a GroupItem. A
 * non-empty search title from the view model's groupFilterUseCase sets filteredOut on each item.
 * An item stays visible when its name, owner or customer matches, or when it belongs to a
 * department whose name matches, as read from the chat service while it is bound. Entries that
 * cannot initiate are then hidden, and the whole list is emitted once to the scope.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveDataScope
import app.injection.ChatServiceConnection
import app.call.GroupItem
import com.milalia.eptt.core.common.GroupList

internal class GroupListLiveDataBlock(
    private val viewModel: GroupListViewModel,
    private val list: GroupList,
) {
    suspend fun emitGroups(scope: LiveDataScope<List<GroupItem>>) {
        val model = viewModel.groupFilterUseCase
        val list = list.clone()
        val groupItems = buildList {
            if (list.entryCount > 0) {
                for (x in list.entries) {
                    // Every element is cast to GroupList.Entry, and any other type throws
                    // ClassCastException.
                    add(GroupItem(x as GroupList.Entry, false, false, 0))
                }
            }
        }.toMutableList()
        model.title?.let { title ->
            if (title.isNotEmpty()) {
                val exceptions: MutableList<GroupItem> = mutableListOf()
                // Terms are OR'ed, so one matching term is enough to keep an item. Double or
                // trailing spaces produce empty terms, and contains("") is true for every name.
                // For example, "north alpha" keeps a group named Alpha Team and every group under
                // a department named North.
                val searchTerms = title.split(" ")
                for (searchTerm in searchTerms) {
                    val matches = groupItems.filter {
                        it.entry.name.contains(searchTerm, true)
                        it.entry.getName().contains(searchTerm, true) || it.entry.owner.contains(
                            searchTerm, true
                        ) || it.entry.customer?.contains(searchTerm, true) ?: false
                    }
                    exceptions.addAll(matches)
                    // Null, and so skipped, while the service is not bound.
                    val matchingDepartmentIds =
                        (if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.groups else null)?.departmentList?.departments?.filter { it.name.contains(
                            searchTerm,
                            true
                        ) }
                    // For each matching department, the ids of its entries select the items with
                    // the same entry id; whether the service is bound is checked again here.
                    matchingDepartmentIds?.forEach {
                        val matches3 =
                            (if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.groups else null)?.getEntriesUnderDepartment(
                                it.dId
                            )?.map { it.id }?.let { idList ->
                                groupItems.filter { groupItem ->
                                    idList.contains(
                                        groupItem.entry.id
                                    )
                                }
                            }
                        matches3?.let { exceptions.addAll(it) }
                    }
                }
                // An item added by several terms is treated the same as one added once.
                groupItems.filter {
                    exceptions.contains(it)
                }.forEach {
                    it.filteredOut = false
                }
                groupItems.filter {
                    !exceptions.contains(it)
                }.forEach {
                    it.filteredOut = true
                }
                // The divider and model.groups are added after the search marking, so the title
                // never hides them, but the canInitiate pass below can.
                if (model.groups.isNotEmpty() && model.loading) {
                    groupItems.add(
                        GroupItem(
                            model.dividerEntry, false, true, 0
                        )
                    )
                    model.groups.forEach { groupEntry ->
                        groupItems.add(
                            GroupItem(
                                groupEntry, true, false, 0
                            )
                        )
                    }
                }
            }
        }
        // This runs last, so it overrides any visibility the search set.
        groupItems.filter {
            !it.entry.canInitiate
        }.forEach {
            it.filteredOut = true
        }
        // Hidden items are flagged rather than removed, so observers get every item.
        scope.emit(groupItems)
    }
}
