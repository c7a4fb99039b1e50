/*
 * Posts the channel map while holding channelUseCase.adaptMutex, waiting if it is held.
 */
package com.milalia.eptt.android.viewmodel

import kotlinx.coroutines.sync.withLock

internal suspend fun ChannelListViewModel.emitList() {
  channelUseCase.adaptMutex.withLock {
    this.channelList.postValue(channelUseCase.channelMap)
  }
}
