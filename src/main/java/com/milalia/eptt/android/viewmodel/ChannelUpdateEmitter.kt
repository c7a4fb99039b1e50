/*
 * Emits a ChannelUpdatedEvent to listFlow; may suspend, so call from a coroutine.
 */
package com.milalia.eptt.android.viewmodel

import app.channelevents.ChannelUpdatedEvent

internal suspend fun ChannelListViewModel.emitChannelUpdate(update: ChannelUpdatedEvent) {
  listFlow.emit(update)
}
