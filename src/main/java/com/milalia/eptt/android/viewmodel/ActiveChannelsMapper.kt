/*
 * Maps a channel map to a LiveData that emits, from a liveData block, only the entries that are
 * active, keeping their original keys.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.call.ChannelItem2 as ChannelItem
import com.milalia.eptt.android.model.ESChatChannel

internal object ActiveChannelsMapper : (Map<Int, ChannelItem>) -> LiveData<Map<Int, ChannelItem>> {
    override fun invoke(channelItems: Map<Int, ChannelItem>): LiveData<Map<Int, ChannelItem>> =
        liveData {
            val activeChannels = filterActiveChannels(channelItems)
            emit(activeChannels)
        }

    /**
     * An item stays if it has a call, is selected for transmit, or is in DWELL_TIMER_ACTIVE; an
     * empty input gives an empty map.
     */
    private fun filterActiveChannels(channels: Map<Int, ChannelItem>): Map<Int, ChannelItem> =
        channels.filterValues { item ->
            item.call != null ||
                item.isTxSelected ||
                item.txState == ESChatChannel.TxState.DWELL_TIMER_ACTIVE
        }
}
