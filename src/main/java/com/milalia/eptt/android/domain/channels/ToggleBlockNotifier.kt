package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelListListener

/**
 * Error to UI, Channel RX wasn't enabled due offline state
 */
object ToggleBlockNotifier: (ChannelListListener) -> Unit {
    /**
     * A stateless object, so one instance serves every dispatch.
     */
    override fun invoke(listener: ChannelListListener) {
        listener.onError(ChannelListUseCase.Error.ToggleRxWhileOffline)
    }
}
