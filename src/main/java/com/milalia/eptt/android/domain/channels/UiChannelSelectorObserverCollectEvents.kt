/*
 * Feeds channelSelectorListener's channelEvents into a ChannelSelectorEventHandler for this
 * observer.
 */
package com.milalia.eptt.android.domain.channels

internal suspend fun ChannelSelectorObserver.collectSelectorEvents() {
    channelSelectorListener.channelEvents.collect(ChannelSelectorEventHandler(this, 1))
}
