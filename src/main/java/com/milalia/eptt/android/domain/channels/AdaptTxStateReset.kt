/*
 * Stateless action that adapt passes to channelsChanged at the end of each run, telling every list
 * listener that TX is not changing.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

object AdaptTxStateReset: (ChannelListListener) -> Unit {
    override fun invoke(listener: ChannelListListener) {
        listener.onTxStateChanged(false)
    }
}
