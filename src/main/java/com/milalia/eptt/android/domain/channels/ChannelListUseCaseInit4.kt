package com.milalia.eptt.android.domain.channels

/**
 * Suspends until the background event flow completes, so callers run it in its own coroutine.
 */
private suspend fun ChannelListUseCase.collectBackgroundUpdates() {
    backgroundUseCase.eventFlow.collect(ChannelListCollector(this, 2))
}
