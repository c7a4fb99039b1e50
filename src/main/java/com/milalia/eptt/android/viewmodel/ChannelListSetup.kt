package com.milalia.eptt.android.viewmodel

internal fun ChannelListViewModel.setupChannelList() {
    // Publishes the current channelItems immediately, without suspending.
    this.channelList.value = channelUseCase.channelMap
}
