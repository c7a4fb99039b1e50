/*
 * Wraps a channel item in UnknownChannelActive and emits it to txFlow as a UI event.
 */
package com.milalia.eptt.android.viewmodel

import app.call.ChannelItem2 as ChannelItem
import app.groupchat.UnknownChannelActive

public suspend fun ChannelListViewModel.emitUnknownChannel(channel: ChannelItem) {
    this.txFlow.emit(UnknownChannelActive(channel))
}
