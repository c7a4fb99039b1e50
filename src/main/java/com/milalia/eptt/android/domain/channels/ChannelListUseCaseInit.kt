package com.milalia.eptt.android.domain.channels

import app.channelevents.FilteringCollector
import com.milalia.eptt.jcommon.Debugger

/**
 * Suspends while events are collected, so run it in a job that can be cancelled.
 */
internal suspend fun collectChannelEvents(useCase: ChannelListUseCase) {
    Debugger.i("EVL", "collect CHLUC init()")

    // Only events passing the filter reach the channel collector
    useCase.eschatEventListener.eventFlow.collect(FilteringCollector(ChannelFlowCollector(useCase, 1), 0))
}
