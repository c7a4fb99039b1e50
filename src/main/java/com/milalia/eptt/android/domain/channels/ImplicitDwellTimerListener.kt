/*
 * Expiry action for an implicit dwell timer on one channel. It clears the use case's dwellTimer
 * and the channel's timer, then looks at the best queued RX call. It dwells on that call when
 * shouldDwell agrees, or refreshes RX selection when the call is alerting. Finally it notifies
 * listeners for the channel.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.android.model.DwellTimer as ChannelDwellTimer
import app.call.ChannelItem2 as ChannelItem
import com.milalia.eptt.jcommon.Debugger

class ImplicitDwellTimerListener(private val manager: RxPriorityManager,
                            private val useCase: ChannelListUseCase,
                            private val channel: ChannelItem): (ChannelDwellTimer) -> Unit {

    override fun invoke(timer: ChannelDwellTimer) {
        Debugger.i("CHLUC.RXPM", "dwell timer expired")
        val rxState = ChannelListUseCase.defaultRxState
        useCase.dwellTimer = null
        timer.cancel()

        // The item is looked up again by gid because adapt may have replaced the one held here
        // with a copy.
        val best = useCase.channelMap[channel.entry.id]
        best?.dwell = null

        manager.dumpRxQueue("setupImplicitDwell dwell expired")
        // Try to select whatever is top.
        manager.peekBestChannel()?.let { c1 ->
            c1.call?.let { c ->
                val cr = useCase.findChannelForCall(c)
                Debugger.s(
                    "CHLUC.RXPM",
                    "dwell expired select tx next on ${cr?.name}"
                )
                if (useCase.shouldDwell(c)) {
                    useCase.dwell(c)
                } else if (c.isAlerting == true) {
                    manager.updateRxSelection(manager.rxQueue, false)
                }
            }
        }
        useCase.notifyChannelUpdate(channel)
        return
    }
}
