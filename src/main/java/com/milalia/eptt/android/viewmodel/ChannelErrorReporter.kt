/*
 * Posts a ChannelListUseCase error to unknownChannel; postValue works from any thread.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.domain.channels.ChannelListUseCase

internal fun ChannelListViewModel.reportError(error: ChannelListUseCase.Error) {
  this.unknownChannel.postValue(error)
}
