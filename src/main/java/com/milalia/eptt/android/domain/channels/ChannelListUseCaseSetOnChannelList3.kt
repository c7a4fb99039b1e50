/*
 * Listener callback that reports the ChannelNameExists error to whichever ChannelListListener it
 * is invoked with.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

private object ChannelListUseCaseSetOnChannelList3 : (ChannelListListener) -> Unit {
    override fun invoke(channelListListener: ChannelListListener) = channelListListener.onError(ChannelListUseCase.Error.ChannelNameExists)
}
