/*
 * Feeds callEventListener's call events into a ChannelEventCollector tied to this LastTalker.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelEventCollector

internal suspend fun LastTalker.collectCallListeners() {
    callEventListener.callEvents.collect(ChannelEventCollector(2, this))
}
