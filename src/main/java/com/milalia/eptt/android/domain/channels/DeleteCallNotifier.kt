/*
 * Stateless singleton that, given a listener, fires its channel-list update callback.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object DeleteCallNotifier : (ChannelListListener) -> Unit {

    override fun invoke(listener: ChannelListListener) {
        // invalidate
        listener.onChannelListUpdated()
    }
}
