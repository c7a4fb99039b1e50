/*
 * Stateless singleton that, when applied to a listener, reports transmit state as switched off.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object AddGroupCallTxOffNotifier : (ChannelListListener) -> Unit {

    override fun invoke(listener: ChannelListListener) {
        listener.onTxStateChanged(false)
    }
}
