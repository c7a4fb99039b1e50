package com.milalia.eptt.android.dpad.channels

/**
 * Emits the active subset whatever the use case's showActiveList flag says.
 */
suspend fun showActiveList(
    viewModel: DpadChannelListViewModel
) {
    // Only channels bound to a call or whose active group is their own entry
    viewModel.actionFlow.emit(
        viewModel.channelListUseCase.channelMap.filterValues {
            it.isBoundToCall() || it.currentTx.getChannelId() == it.entry.id
        }
    )
}
