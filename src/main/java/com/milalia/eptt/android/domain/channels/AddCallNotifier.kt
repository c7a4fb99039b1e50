/*
 * Stateless function that asks the listener it receives to refresh after a channel-list update.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object AddCallNotifier : (ChannelListListener) -> Unit {

    override fun invoke(listener: ChannelListListener) {
        listener.onChannelListUpdated()
    }
}
