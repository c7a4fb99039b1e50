package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.ShowActiveChannelsState

/**
 * Emits [ShowActiveChannelsState] to the selector flow.
 */
suspend fun onError(
    viewModel: DpadChannelListViewModel
) {
    // On error, the selector switches to the active channels state.
    viewModel.selectorFlow.emit(ShowActiveChannelsState)
}
