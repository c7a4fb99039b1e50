package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger

/**
 * Hands a new group list to the channel list use case.
 */
suspend fun onESChatGroupList(
    viewModel: DpadChannelListViewModel,
    groupList: GroupList
) {
    Debugger.v("DCHLVM", "new group list")
    // Same adaptation path as adaptGroupListAsync, with a verbose log added.
    viewModel.channelListUseCase.adaptAsync(groupList)
}
