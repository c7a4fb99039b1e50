/*
 * Looks up the entry's id in channelMap and emits the item to stateFlow; a null entry or an
 * unknown id emits nothing.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.core.common.GroupList

public suspend fun ChannelListViewModel.navigateToChannel(entry: GroupList.Entry?) {
  entry?.let { entry ->
    channelUseCase.channelMap.get(entry.id)?.let { item ->
      this.stateFlow.emit(item)
    }
  }
}
