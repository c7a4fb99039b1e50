/*
 * Listener callback that reports tx as no longer active by calling onTxStateChanged(false) on the
 * listener it receives.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

private object ChannelListUseCaseRemoveFromChannelList3 : (ChannelListListener) -> Unit {
    override fun invoke(channelListListener: ChannelListListener) = channelListListener.onTxStateChanged(false)
}
