/*
 * Maps each GroupList to a new LiveData whose builder creates a GroupListLiveDataBlock for that
 * list and emits its items when run.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.call.GroupItem
import com.milalia.eptt.core.common.GroupList

internal class GroupListLiveDataMapper(
    private val viewModel: GroupListViewModel,
) : Function1<GroupList, LiveData<List<GroupItem>>> {
    override fun invoke(list: GroupList): LiveData<List<GroupItem>> = liveData {
        GroupListLiveDataBlock(viewModel, list).emitGroups(this)
    }
}
