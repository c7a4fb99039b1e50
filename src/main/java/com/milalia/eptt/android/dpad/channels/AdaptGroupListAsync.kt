/*
 * Forwards the group list to the use case's adaptAsync and suspends until it returns;
 * onESChatGroupList makes the same call after logging.
 */
package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.core.common.GroupList

suspend fun adaptGroupListAsync(
    viewModel: DpadChannelListViewModel,
    groupList: GroupList
) {
    viewModel.channelListUseCase.adaptAsync(groupList)
}
