package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelEventCollector
import com.milalia.eptt.jcommon.Debugger

/**
 * Collects the use case's call events into the rx priority manager.
 */
class RxPriorityManagerCollector(private val manager: RxPriorityManager, private val useCase: ChannelListUseCase) {

    /**
     * Suspends for as long as the event flow is collected. Each event is passed to the manager
     * through a collector.
     */
    suspend fun collectChannelEvents() {
        Debugger.i("EVL", "collect CHLUC.RXPM RxPriorityManager.init")
        useCase.eschatEventListener.eventFlow.collect(ChannelEventCollector(0, manager))
    }
}
