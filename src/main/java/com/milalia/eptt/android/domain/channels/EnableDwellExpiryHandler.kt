package com.milalia.eptt.android.domain.channels

import app.call.ChannelItem2
import com.milalia.eptt.android.model.DwellTimer
import app.injection.ChatServiceConnection
import com.milalia.eptt.jcommon.Debugger

/**
 * Handles expiry of the dwell timer set for [selection] in [useCase].
 */
internal class EnableDwellExpiryHandler(private val useCase: ChannelListUseCase, private val selection: ChannelItem2) : (DwellTimer) -> Unit {
    override fun invoke(timer: DwellTimer) {

        // Clear the service's current call, if the service is bound
        if (ChatServiceConnection.bound) {
            // A null anywhere in this chain skips the assignment.
            ChatServiceConnection.serviceCore?.service?.coreManager?.callManager?.currentCall = null
        }

        useCase.dwellTimer = null

        Debugger.i("CHLUC", "dwell timer expired")

        useCase.disableDwell(false)

        val chm = useCase.rxChannelManager

        // Fall back to the current selection when there is no better channel
        var next = chm.peekBestChannel() ?: selection

        Debugger.s("CHLUC", "expired dwell next channel to select is " + next.name)

        // This branch runs only when the manager offers a best channel other than the current
        // selection.
        if (next != selection) {
            if (!selection.isTxSelected) {
                useCase.transitionTxState(selection, ChannelListUseCase.TxSelectionType.APP,
                    "selecting next non-user TX channel for TX after dwell expire",)
            }

            // Dwell on the next channel's call, if it should be dwelled on
            next.call?.let {
                // The next channel's call is dwelled on only when shouldDwell accepts it. A null
                // call is skipped.
                if (useCase.shouldDwell(it)) {
                    useCase.dwell(it)
                }
            }
        } else {
            // Reselect TX on the current selection
            if (!selection.isTxSelected) {
                useCase.transitionTxState(selection.entry.id,
                    ChannelListUseCase.TxSelectionType.APP,
                    "reselect TX after dwell expire",)
            }
        }
        // Runs on both branches, after any TX change or new dwell.
        chm.refreshUiIfRxEmpty()
    }
}
