/*
 * Applied to a listener, this stateless object signals that transmit state has become false.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object DeleteAdhocChannelNotifier : (ChannelListListener) -> Unit {

    override fun invoke(listener: ChannelListListener) {
        listener.onTxStateChanged(false)
    }
}
