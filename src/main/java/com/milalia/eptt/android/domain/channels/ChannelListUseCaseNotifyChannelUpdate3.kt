/*
 * Listener callback that tells a ChannelListListener the channel with the given group id changed,
 * wrapping that id in a ChannelUpdatedEvent.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener
import app.channelevents.ChannelUpdatedEvent

private class ChannelListUseCaseNotifyChannelUpdate3(private val channelGid: Int) : (ChannelListListener) -> Unit {
    override fun invoke(channelListListener: ChannelListListener) = channelListListener.onChannelUpdate(ChannelUpdatedEvent(channelGid))
}
