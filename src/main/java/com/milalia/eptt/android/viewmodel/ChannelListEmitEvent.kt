/*
 * Emits a UiEvent to txFlow; emitting may suspend, so call from a coroutine.
 */
package com.milalia.eptt.android.viewmodel

import app.groupchat.UiEvent

public suspend fun ChannelListViewModel.emitUiEvent(event: UiEvent) {
  this.txFlow.emit(event)
}
