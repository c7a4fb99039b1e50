package com.milalia.eptt.android.viewmodel

internal fun ChannelListViewModel.setupChannelList() {
    // Posts the current channel map to the main thread, without suspending.
    this.channelList.postValue(channelUseCase.channelMap)
}
