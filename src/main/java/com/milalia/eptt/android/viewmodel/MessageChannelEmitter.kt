/*
 * Wraps a channel number in a ChannelUpdatedEvent and emits it to listFlow.
 */
package com.milalia.eptt.android.viewmodel

import app.channelevents.ChannelUpdatedEvent

internal suspend fun ChannelListViewModel.emitMessageChannel(channelNumber: Int) {
  listFlow.emit(ChannelUpdatedEvent(channelNumber))
}
