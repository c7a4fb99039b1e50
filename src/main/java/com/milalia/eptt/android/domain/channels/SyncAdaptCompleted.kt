/*
 * Restores the TX channel once the channel list has been adapted, then applies any pending adhoc
 * contact call. While the mic is not muted and no channel holds dwell and TX, it takes the first
 * usable source: the detected csm position when the service is bound and csm is available, else
 * the default callee once while pendingContactSelect is set, else the last TX group stored in
 * currentTX if channelMap still holds it. The pending contact call is then attached to its channel
 * by uid and cleared in every case.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.android.model.ESChatChannel
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.state.CallManager
import app.state.CoreStateAccessor
import com.milalia.eptt.android.domain.DefaultCalleeUseCase

/**
 * Runs when the sync adaption has completed and restores the TX selection.
 */
class SyncAdaptCompleted(private val useCase: ChannelListUseCase): (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) = with (useCase) {
        Debugger.v("CHLUC", "sync adapt completed. incall=${CallManager.isMicMuted()} pendingAdhocToCocl=${pendingContactCall != null}")

        if (!CallManager.isMicMuted() && hasDwellAndTxChannel().not()) {
            // Both lookups fall back to null or false when the service is unbound or coreManager
            // is null, so an unbound service never takes the csm branch.
            val current =
                if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.deviceCounter?.getCurrentEntry() else null
            val csm =
                if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                    !csmState.suppressed && !csmState.disabled && it.deviceCounter.hasAvailableChannelSource()
                } ?: false else false
            Debugger.i("CHLUC", "sync: csm=$csm, current=${current != null}")
            // Reselects only when the LW channel is bound to a call but not TX-selected; with no
            // current entry the id passed is -1.
            if (csm) {
                if (getLwChannel()?.isBoundToCall() == true) {
                    if (getLwChannel()?.txState != ESChatChannel.TxState.SELECTED) {
                        selectTxChannelById(current?.id ?: -1, TxSelectionType.APP, "select channel based on detected csm position")
                    }
                }
            } else if (isDefaultContactEnabled() && pendingContactSelect) {
                // select the default callee for TX only once
                selectDefaultGroupForTx("sync: defaultCallee select ${DefaultCalleeUseCase.getDefaultGroup()?.id} for TX")
                // Cleared after one use, so later completions fall through to the last-group
                // branch unless csm applies.
                pendingContactSelect = false
            } else {
                // otherwise go back to the last selected group if it still exists
                val lastTxGroup = currentTX.txChannelGid.get()
                Debugger.i("CHLUC", "check to setTxToLastSelectedGroup id=$lastTxGroup,contains=${channelMap.containsKey(lastTxGroup)},tx=${txChannel?.entry?.id}")
                // True only when the stored group exists, differs from the current TX channel and
                // txChannel is non-null after selectTx; a group already on TX gives false without
                // reselecting.
                val success = run {
                    channelMap.get(lastTxGroup)?.let {
                        if (txChannel?.entry?.id != it.entry.id) {
                            selectTx(it, TxSelectionType.USER, "set tx to last selected group $lastTxGroup")
                            txChannel != null
                        } else false
                    } ?: false
                }
                Debugger.s("CHLUC", "setTxToLastSelectedGroup id=$lastTxGroup,${channelMap.map { it.value.name }},txChannel=${txChannel?.name},result=$success")
                // Runs whether or not the reselection succeeded, turning DND off on a blocked TX
                // channel.
                if (isSingleChannelMode()) {
                    val isBlocked = txChannel?.entry.let { it != null && it.blocked }
                    if (isBlocked) {
                        txChannel?.apply {
                            Debugger.i("CHLUC", "setTxToLastSelectedGroup set dnd to off to TX because SCI mode")
                            CoreStateAccessor.setDnd(entry, false)
                        }
                    }
                }
            }
        }

        // Runs even when the TX restore above was skipped.
        pendingContactCall?.apply {
            Debugger.s("CHLUC", "pendingAdhocCallSwap $uid ${call.title}")
            findChannelByUid(uid)?.also {
                it.call = call
                // SELECTED moves TX to this channel, DWELL_TIMER_ACTIVE hands over the timer, and
                // any other state only attaches the call.
                if (tx == ESChatChannel.TxState.SELECTED) {
                    selectTxChannelById(it.entry.id, TxSelectionType.APP, "swap adhoc call")
                } else if (tx == ESChatChannel.TxState.DWELL_TIMER_ACTIVE) {
                    it.dwell = timer
                }
            }
        }
        // Cleared even when no channel matched the uid, which drops that call.
        pendingContactCall = null
    }

}
