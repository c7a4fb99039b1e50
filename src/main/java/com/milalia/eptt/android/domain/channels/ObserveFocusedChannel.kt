package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelContext
import util.collectFirst

/**
 * Each id that collectFirst delivers goes to focusChannel, which ignores negative ids.
 */
suspend fun ChannelContext.observeFocusedChannel() {
    callEventListener.focusedChannelIds
        .collectFirst { focusChannel(it) }
}
