/*
 * Stateless singleton that tells the listener it receives that transmit state is now on.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

internal object AddAdhocCallNotifier : (ChannelListListener) -> Unit {

    override fun invoke(listener: ChannelListListener) {
        listener.onTxStateChanged(true)
    }
}
