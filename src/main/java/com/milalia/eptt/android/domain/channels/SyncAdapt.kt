/*
 * Suspending entry point that adapts the channel list to a group list.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.core.common.GroupList

suspend fun ChannelListUseCase.syncAdapt(groupList: GroupList) {
    adapt(groupList)
}
