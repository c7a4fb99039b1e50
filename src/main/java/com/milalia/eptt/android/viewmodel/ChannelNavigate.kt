package com.milalia.eptt.android.viewmodel

import com.bumptech.glide.d_2

/**
 * Emits the channel item with the given channel number for navigation.
 */
public suspend fun ChannelListViewModel.navigate(channelNumber: Int) {
    // Nothing is emitted when no item is stored under that channel number.
    channelUseCase.channelMap.get(channelNumber)?.let {
        d_2.t("navigate ", channelNumber, "CHLVM")
        stateFlow.emit(it)
    }
}
