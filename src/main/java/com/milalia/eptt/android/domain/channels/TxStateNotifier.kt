/*
 * Dispatchable callback that tells a TX listener which channel the use case holds for TX.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelTxListener

class TxStateNotifier(private val useCase: ChannelListUseCase): (ChannelTxListener) -> Unit {
    override fun invoke(listener: ChannelTxListener) = listener.onTxChange(useCase.txChannel)
}
