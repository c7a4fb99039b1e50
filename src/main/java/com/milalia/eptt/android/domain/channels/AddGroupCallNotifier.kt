/*
 * Holds one channel selection and, when applied to a listener, reports that selection as the
 * changed channel.
 */
package com.milalia.eptt.android.domain.channels

import app.call.ChannelItem2
import app.channelevents.ChannelListListener

internal class AddGroupCallNotifier(private val selection: ChannelItem2) : (ChannelListListener) -> Unit {
    override fun invoke(listener: ChannelListListener) {
        listener.onChannelChanged(selection)
    }
}
