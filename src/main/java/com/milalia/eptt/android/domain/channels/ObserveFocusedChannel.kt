/*
 * Hands each focused call index, through collectFirst, to focusChannel.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelContext
import flows.collectFirst

suspend fun ChannelContext.observeFocusedChannel() {
    callEventListener.focusedCallIndex
        .collectFirst { focusChannel(it) }
}
