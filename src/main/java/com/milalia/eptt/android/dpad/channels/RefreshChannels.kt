package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.jcommon.Debugger

/**
 * Emits the channel entries, keeping only the active ones when showActiveList is set.
 */
suspend fun refreshChannels(
    viewModel: DpadChannelListViewModel
) {
    Debugger.v("DCHLVM", "refresh filter=${viewModel.channelListUseCase.showActiveList}")
    val useCase = viewModel.channelListUseCase
    val channels = useCase.channelMap
    val entries = if (useCase.showActiveList) {
        // Same test as showActiveList: bound to a call, or the active group id equals the entry
        // id.
        channels.filterValues { it.isBoundToCall() || it.currentTx.getChannelId() == it.entry.id }
    } else {
        channels
    }
    viewModel.actionFlow.emit(entries)
}
