package com.milalia.eptt.android.dpad.channels

import app.channelevents.ChannelUpdatedEvent

/**
 * Emits the updated channel's id to the UI flow.
 */
suspend fun onChannelUpdate(
    viewModel: DpadChannelListViewModel,
    event: ChannelUpdatedEvent
) {
    // The same uiFlow also carries message manager event codes.
    viewModel.uiFlow.emit(event.channelId)
}
