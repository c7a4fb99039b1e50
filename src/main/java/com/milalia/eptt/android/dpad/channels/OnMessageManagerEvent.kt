package com.milalia.eptt.android.dpad.channels

/**
 * Emits [eventCode] to the UI flow.
 */
suspend fun onMessageManagerEvent(
    viewModel: DpadChannelListViewModel,
    eventCode: Int
) {
    // Shares uiFlow with the channel ids emitted by onChannelUpdate.
    viewModel.uiFlow.emit(eventCode)
}
