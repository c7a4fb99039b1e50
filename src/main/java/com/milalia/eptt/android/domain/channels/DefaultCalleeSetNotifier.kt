/*
 * Stateless singleton that reports transmit as off to whichever listener it is applied to.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object DefaultCalleeSetNotifier : (ChannelListListener) -> Unit {
    override fun invoke(listener: ChannelListListener) {
        listener.onTxStateChanged(false)
    }
}
