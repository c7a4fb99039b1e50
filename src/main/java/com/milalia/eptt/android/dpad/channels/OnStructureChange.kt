package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.ShowAllChannelsState

/**
 * Emits [ShowAllChannelsState] to the selector flow.
 */
suspend fun onStructureChange(
    viewModel: DpadChannelListViewModel
) {
    // A structure change resets the selector to all channels.
    viewModel.selectorFlow.emit(ShowAllChannelsState)
}
