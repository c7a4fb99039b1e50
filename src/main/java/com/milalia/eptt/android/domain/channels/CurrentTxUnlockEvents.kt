package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelEventCollector
import app.channelevents.FilteringCollector

suspend fun ChannelSelection.collectUnlockEvents() {
    // Suspends until the listener's event flow completes, so callers launch it in a coroutine.
    eschatEventListener.eventFlow.collect(FilteringCollector(ChannelEventCollector(1, this), 2))
}
