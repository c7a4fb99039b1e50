package com.milalia.eptt.android.dpad.channels

import app.injection.ChatServiceConnection
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.jcommon.Debugger
import app.state.CallManager

/**
 * Runs when the group list update completes. Refreshes the list and, unless the TX channel is
 * bound to a call or the speakerphone is on, selects the current channel for TX.
 */
fun adaptGroupListFailure(
    viewModel: DpadChannelListViewModel,
    error: Throwable?
) {
    // Refresh runs first, so the list updates even when TX selection is skipped.
    viewModel.refresh()
    viewModel.channelListUseCase.run {
        if (txChannel?.isBoundToCall() == true || CallManager.isSpeakerphoneOn()) return
        Debugger.i("DCHLVM", "select current TX")
        // An unbound service gives no session, so nothing gets selected.
        val session = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null
        val selected = session?.let {
            Debugger.i("CHLUC", "selectCurrentChannelForTx ch=${it.deviceCounter.getCurrentChannelNumber()}")
            it.groups?.getEntryByChannel(it.deviceCounter.getCurrentChannelNumber())?.let { entry ->
                Debugger.i("CHLUC", "selectCurrentChannelForTx gid=${entry.id}")
                selectTxGroup(entry, TxSelectionType.USER, "select channel picked by channel selector")
                // Unit marks a selection; null means no session or no matching entry.
                Unit
            }
        }
        if (selected == null) {
            Debugger.i("CHLUC", "selectCurrentChannelForTx null")
        }
    }
}
