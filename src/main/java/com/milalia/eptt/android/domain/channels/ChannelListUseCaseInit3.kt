/*
 * Handles each call event for the channel list, working on ChannelListUseCase state through with.
 * Voice quality reports are dropped; every other event notifies all-call listeners both before and
 * after it is handled. Update events re-adapt the group list. Emergency and floor events refresh
 * the call's channel, and floor idle or taken events hand tx to the first pending channel.
 * CallEnded detaches the call from its channel, may remove the adhoc channel, re-selects tx and
 * may disable the implicit dwell timer. Last, in classic mode on the channel screen, an emergency
 * call moves tx to the call's group.
 */
package com.milalia.eptt.android.domain.channels

import app.events2.CallEnded
import app.events2.EmergencyCall
import app.events2.EmergencyCancel
import app.events2.EmergencyError
import app.events2.EmergencyEscalate
import app.events2.FloorDeny
import app.events2.FloorGrant
import app.events2.FloorIdleEvent
import app.events2.FloorRevokeEvent
import app.events2.FloorTakenEvent
import app.events2.UpdateEvent
import app.events2.VoiceQualityReportRxEvent
import app.events2.VoiceQualityReportTxEvent
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.core.common.CallDropReason
import com.milalia.eptt.core.common.CallEndReason
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.launch
import app.ui.tunable.PlatformFlags
import app.state.CallManager

//region Call Events
private class ChannelListUseCaseInit3(private val channelListUseCase: ChannelListUseCase) : (CallEvent) -> Unit {
    /**
     * Inside with, names such as channelMap, txChannel and selectTx resolve on channelListUseCase,
     * and return@with leaves the whole handler.
     */
    override fun invoke(callEvent: CallEvent) = with(channelListUseCase) {
        //region Emit All
        // Voice quality reports are ignored
        if (callEvent is VoiceQualityReportRxEvent || callEvent is VoiceQualityReportTxEvent) {
            // Returning here skips both notifyAllCalls calls, so listeners never see voice quality
            // reports.
            return@with
        }

        // Listeners hear of the event here, before any tracking or tx change, and again at the
        // end, after those changes.
        notifyAllCalls()
        //endregion

        //region Track Calls
        when {
            // adaptAsync runs in a coroutine started by launch, so invoke returns before
            // adaptation finishes; a null groupList skips it.
            callEvent is UpdateEvent -> launch {
                groups.groupList?.let { adaptAsync(it) }
            }

            callEvent is EmergencyCall || callEvent is EmergencyEscalate || callEvent is EmergencyCancel || callEvent is EmergencyError || callEvent is FloorGrant || callEvent is FloorDeny || callEvent is FloorRevokeEvent || callEvent is FloorIdleEvent || callEvent is FloorTakenEvent -> {
                Debugger.i("CHLUC", "onCallEvent " + callEvent.getName())
                // The pending search below filters this captured channelMap reference.
                val myChannels = channelMap
                notifyChannelForCall(callEvent.call)
                if (callEvent is FloorIdleEvent || callEvent is FloorTakenEvent) {
                    //region checkCsmTx
                    // Move tx to the first channel still waiting for it
                    val pendingChannel = myChannels.filter { it.value.pending }.values.firstOrNull()
                    Debugger.i("CHLUC", "checkCsmTx pending=${pendingChannel?.pending}")
                    Debugger.s("CHLUC", "checkCsmTx channel=${pendingChannel?.name} id=${pendingChannel?.entry?.id}")
                    if (pendingChannel != null) {
                        // Pending is cleared even when the channel already holds tx, so it is not
                        // picked again next time.
                        pendingChannel.pending = false
                        if (!pendingChannel.isTxSelected) {
                            Debugger.i("CHLUC", "checkCsmTx")
                            Debugger.s("CHLUC", "checkCsmTx move tx: ${txChannel?.name} -> ${pendingChannel.name}")
                            // Tx moves only when the pending channel is not already the tx
                            // channel, so selectTx is not called again for a channel that already
                            // holds it.
                            selectTx(pendingChannel, TxSelectionType.USER_CSM, "checkCsmTx")
                        }
                    }
                    //endregion
                } else if (callEvent is EmergencyCall) {
                    // Selection happens only in single channel mode; if no channel matches the
                    // call, nothing is selected here, though the classic-mode check at the end may
                    // still act.
                    if (isSingleChannelMode()) {
                        findChannelForCall(callEvent.call)?.let {
                            selectTx(it, TxSelectionType.APP, "received sos call while in sci")
                        }

                    }
                }
            }

            callEvent is CallEnded -> {
                val call = callEvent.call

                //region reason string
                var reasonStr = CallEndReason.getName(callEvent.reason)
                // end reason 12 carries a drop reason
                if (callEvent.reason == 12)
                    // Only reason 12 appends the drop reason, giving "name, CDR=dropName"; every
                    // other reason logs its end reason name alone.
                    reasonStr += ", CDR=${CallDropReason.getName(callEvent.dropReason)}"
                //endregion

                Debugger.i(
                    "CHLUC", "ended: gid=${findChannelForCall(call)?.entry?.id}," +
                            "index=${call.callId}," +
                            "adhocNull=${adhocChannel == null}," +
                            "inCall=${CallManager.isMicMuted()}," +
                            "activeCount=${CallManager.getCalls()?.size}," +
                            "userSet=${userSetTx}," +
                            "currentCsm=${getCsmChannelNumber()}," +
                            "csmAvailable=${PlatformFlags.isAvailable()}," +
                            "csmInfinite=${PlatformFlags.isInfinite()}," +
                            "CER=${reasonStr}"
                )

                //region delete from associated channel
                Debugger.i("CHLUC",
                    "deleteCallFromChannel channelExists=" + when (findChannelForCall(call)) {
                        // Logs whether a channel is found for the ended call; the same lookup is
                        // repeated below rather than cached.
                        null -> false
                        else -> true
                    })
                findChannelForCall(call)?.also { channel ->
                    Debugger.s(
                        "CHLUC", "deleteCallFromChannel " +
                                "mapCallName=${channel.name}," +
                                "callToDeleteName=${channelDisplayName.getCallDisplayName(call)}," +
                                "mapCallId=${channelMap[-3]?.call?.callId}," +
                                "callToDeleteId=${call.callId}"
                    )
                    // The ending flag is cleared on whichever channel held the call, adhoc or not.
                    channel.ending = false
                    // -3 is the adhoc channel id; if this call is in the adhoc channel then delete it.
                    if (channel.entry.id == -3) {
                        Debugger.i(
                            "CHLUC", "deleteCallFromChannel " +
                                    "adhocInd=${channelMap[-3]?.call?.callId}"
                        )
                        // A pending call leaves the adhoc channel in place; only a non-pending
                        // call removes it.
                        if (!call.isPending) deleteAdhocChannel(false)
                    }

                    channel.call = null // ensure view reflects the deleted call
                    // The call is cleared before this notification, so the listeners it reaches
                    // see the channel without it.
                    channelsChanged.notify { onChannelListUpdated() }
                    notifyChannelForCall(call)
                }
                //endregion

                postCallSelectTx(call, call.isPending)

                // This lookup runs after postCallSelectTx; if no channel is found and txChannel is
                // null, both sides are null, the comparison is true and the timer is disabled.
                if (findChannelForCall(call)?.entry?.id == txChannel?.entry?.id) {
                    Debugger.i("CHLUC", "ended: disable implicit dwell timer")
                    disableImplicitDwellTimer()
                }

                // always notify when call done state changes
                channelsChanged.notify { onChannelListUpdated() }
            }
            else -> {}
        }
        //endregion

        //region Set Tx
        if (callEvent is EmergencyCall) {
            Debugger.i(
                "CHLUC", "onCallEvent ${isClassicModeOnChannelScreen()} " + txChannel?.entry?.id + " " +
                        callEvent.call.groupEntry?.id
            )
            // If the call has no groupEntry while a tx channel exists, the condition holds but the
            // let below does nothing.
            if (isClassicModeOnChannelScreen() &&
                txChannel?.entry?.id != callEvent.call.groupEntry?.id
            )
                callEvent.call.groupEntry?.let { groupEntry ->
                    selectTxChannelById(
                        groupEntry.id,
                        TxSelectionType.APP,
                        "select for emergency"
                    )
                }
        }
        //endregion

        // always emit callevents to listeners
        notifyAllCalls()
    }
}
//endregion
