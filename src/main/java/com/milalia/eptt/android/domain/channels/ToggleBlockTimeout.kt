package com.milalia.eptt.android.domain.channels

import app.call.ChannelItem2
import com.milalia.eptt.jcommon.Debugger

/**
 * Error to UI, Channel RX wasn't enabled due offline state
 */
class ToggleBlockTimeout(
    private val useCase: ChannelListUseCase,
    private val channel: ChannelItem2,
): () -> Unit {
    /**
     * Dispatches the offline error first, then reports the channel's RX change as false.
     */
    override fun invoke() = with (useCase) {
        Debugger.w("CHLUC", "toggleBlock: timeout show offline error")
        channelsChanged.dispatch(ToggleBlockNotifier)
        notifyRxChange(channel, false)
    }

}
