/*
 * Adds a group found by search by copying its id and name into a list-management entry, showing an
 * adding message and sending the entry through the list manager view model. It then drops any
 * group with that id from the filter use case's groups, refreshes the groups and hides the
 * keyboard. The listener must be a GroupListFragment.
 */
package com.milalia.eptt.android.adapter

import app.call.GroupItem
import channellist.VoiceStateHandler

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.fragment.GroupListFragment
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.ListManagementResponse

class GroupListSearchResultBind(
    private val holder: GroupItem
): (VoiceStateHandler) -> Unit {
    override operator fun invoke(listener: VoiceStateHandler) {
        val lmEntry = ListManagementResponse.LmEntry()
        lmEntry.id = holder.entry.id
        lmEntry.name = holder.entry.name
        val eptt = listener as GroupListFragment
        eptt.showMessage(0, eptt.getString(R.string.adding_group))
        eptt.listManagerViewModel.sendListEntry(lmEntry)
        val groupViewModel = eptt.viewModel
        val entry = GroupList.Entry()
        entry.name = lmEntry.name
        entry.id = lmEntry.id
        val model = groupViewModel.groupFilterUseCase
        val groups = model.groups
        val list = ArrayList<GroupList.Entry>()
        // Keeps every group whose id differs, e.g. ids [1, 2, 3] with entry id 2 leave [1, 3].
        for (group in groups) {
            if (group.id != entry.id) {
                list.add(group)
            }
        }
        model.groups = ArrayList(list)
        groupViewModel.refreshGroups()
        eptt.viewModel.refreshGroups()
        (listener as BaseFragment).hideKeyboard()
    }
}
