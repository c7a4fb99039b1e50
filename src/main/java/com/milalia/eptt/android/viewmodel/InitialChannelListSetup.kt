/*
 * Adapts the current group list into channels, and does nothing when groupList is null.
 */
package com.milalia.eptt.android.viewmodel

internal fun ChannelListViewModel.setupInitialChannelListNow() {
    groupUseCase.groupList?.let {
        channelUseCase.adapt(it)
    }
}
