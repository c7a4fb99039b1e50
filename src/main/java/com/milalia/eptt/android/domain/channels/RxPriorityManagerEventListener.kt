/*
 * Applies each call event to the RX queue and the use case's dwell state, re-notifying all calls
 * before and after. Floor idle arms or resumes timers and pops the call, and floor grant arms the
 * implicit timer and cancels any other. Floor taken re-queues the call, updates RX selection, and
 * then dwells, interrupts an implicit dwell or picks the best RX call. Call end starts any armed
 * timer, ends dwell for channels that can't initiate, and drops the call from the queue.
 */
package com.milalia.eptt.android.domain.channels

import app.events2.CallEnded
import app.events2.FloorDeny
import app.events2.FloorGrant
import app.events2.FloorIdleEvent
import app.events2.FloorRevokeEvent
import app.events2.FloorTakenEvent
import app.events2.VoiceQualityReportRxEvent
import app.events2.VoiceQualityReportTxEvent
import app.state.CallManager
import com.milalia.eptt.android.model.DwellTimer.State as DwellState
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.core.common.CallDropReason
import com.milalia.eptt.core.common.CallEndReason
import com.milalia.eptt.jcommon.Debugger

class RxPriorityManagerEventListener(
    private val useCase: ChannelListUseCase,
    private val manager: RxPriorityManager
): (CallEvent) -> Unit {

    override fun invoke(event: CallEvent) {
        // Voice quality reports return at once, with no notifications.
        if (event is VoiceQualityReportRxEvent ||
            event is VoiceQualityReportTxEvent
        ) return
        with(useCase) {
            notifyAllCalls()
            with(manager) {
                val rxQueue = rxQueue
                val channels = channelListUseCase
                when (event) {
                    is FloorIdleEvent -> {
                        // Read only for logging.
                        val selectedRx = rxQueue.find { it.isSelected }
                        val channel = channels.findChannelForCall(event.call)
                        Debugger.s(
                            "CHLUC.RXPM",
                            "floorIdle -> remove call from rx queue index=${event.call.callId},channel=${channel?.name},selectedRxIndex=${selectedRx?.callId}"
                        )
                        // Read before any setup, so an implicit timer is armed only when no
                        // channel holds a timer yet.
                        val usingTimer =
                            channels.channelMap.values.find { it.dwell != null }
                        if (channels.isDwellEnabled()) {
                            channels.txChannel?.let {
                                if (it.call?.callId == event.call.callId && usingTimer == null) {
                                    setupImplicitDwellTimer(event.call)
                                }
                            }
                        }
                        val call = event.call
                        val timerChannel = channels.channelMap.values.find { it.dwell != null }
                        // When no timer channel exists, or it isn't TX-selected, a timer is
                        // resumed if present. Otherwise the timer starts only when the idle call
                        // is on the timer channel itself.
                        if (timerChannel == null || !timerChannel.isTxSelected) {
                            // Resume a paused dwell timer of a channel that is not selected for tx
                            timerChannel?.dwell?.let { dwell ->
                                dwell.start()
                                channels.notifyChannelUpdate(timerChannel)
                                Debugger.s(
                                    "CHLUC.RXPM",
                                    "floorIdle -> resume timer index=${call.callId}channel=${channels.findChannelForCall(call)?.name},duration=${dwell.delay},state=${dwell.state}"
                                )
                            } ?: Debugger.i("CHLUC.RXPM", "floorIdle -> timer channel is null so no timer was resumed.")
                        } else {
                            if (channels.findChannelForCall(call)?.entry?.id == timerChannel.entry.id) {
                                channels.startDwellTimer()
                            }
                        }

                        // Popped after the timer handling, which looks the call up first.
                        manager.popCallFromRxQueue(event.call)
                    }
                    is FloorGrant -> {
                        val usingTimer =
                            channels.channelMap.values.find { it.dwell != null }
                        val channel = channels.findChannelForCall(event.call)
                        Debugger.s(
                            "CHLUC.RXPM",
                            "floorGrant -> remove call from rx queue index=${event.call.callId},channel=${channel?.name},timer=${usingTimer}"
                        )
                        // A grant on the TX channel's call arms the implicit dwell timer when
                        // dwell is on.
                        channels.txChannel?.let {
                            if (it.call?.callId == event.call.callId && channels.isDwellEnabled()) {
                                setupImplicitDwellTimer(event.call)
                            }
                        }
                        // Any timer found before arming is cancelled.
                        if (usingTimer != null) {
                            usingTimer.dwell?.cancel()
                        }
                    }
                    is FloorRevokeEvent, is FloorDeny -> {
                        // Revoked or denied floors leave the queue.
                        manager.popCallFromRxQueue(event.call)
                    }
                    is FloorTakenEvent -> {
                        // The floor time is stored per call id, overwritten by each floor taken
                        // and removed when the call ends.
                        val call = event.call.apply { firstBurstTimes.put(callId, System.currentTimeMillis()) }
                        Debugger.i("CHLUC.RXPM", "addExt ${call.callId}")

                        // Always remove the call from the queue if it exists.
                        if (rxQueue.contains(call)) {
                            rxQueue.remove(call)
                        }

                        val lowestPriorityCall = rxQueue.peek()
                        val highestPriorityCall = rxQueue.peek()
                        val rxSize = rxQueue.size

                        // True when the queue's head compares greater than the incoming call under
                        // the queue's comparator; an empty queue gives false.
                        val isInterrupt = highestPriorityCall?.let {
                            rxQueue.comparator().compare(it, call) > 0
                        } ?: false

                        lowestPriorityCall?.also {
                            val compare = rxQueue.comparator().compare(it, call)
                            Debugger.i(
                                "CHLUC.RXPM",
                                "compare ${call.title} with ${it.title}: result=$compare"
                                        + " isInterrupt=$isInterrupt rxSize=$rxSize"
                            )
                        }

                        // Added back after the removal above, so it is placed again by the
                        // comparator.
                        rxQueue.add(call)

                        // RX selection is recomputed with the interrupt flag before any dwell
                        // decision.
                        updateRxSelection(rxQueue, isInterrupt)

                        val usingTimer = channels.channelMap.values.find { it.dwell != null }
                        val channel = channels.findChannelForCall(event.call)
                        Debugger.s(
                            "CHLUC.RXPM",
                            "floorTaken -> push call to rx queue index=${event.call.callId},channel=${channel?.name},isSelectedRx=${event.isSelectedRx},isSelectedTx=${event.isSelectedTx},timer=${usingTimer}"
                        )
                        // The first branch that applies wins, and each one exits the let.
                        rxQueue.peek()?.let { next ->
                            if (channels.shouldDwell(next)) {
                                channels.dwell(next)
                                return@let
                            }
                            if (channels.isDwellEnabled()) {
                                val txDwellState = channels.txChannel?.dwell?.state
                                if (txDwellState == DwellState.DWELLING) {
                                    // For example, a head scoring 7 against a timer call scoring 4
                                    // cancels the implicit timer and dwells on the head. With no
                                    // timer call the threshold is 0.
                                    val rxScore = getScore(next)
                                    val finalScore = usingTimer?.call?.let { timerCall -> getScore(timerCall) } ?: 0
                                    // A higher scored incoming call interrupts the implicit dwell
                                    if (rxScore > finalScore) {
                                        Debugger.i("CHLUC.RXPM", "cancel implicit timer")
                                        channels.disableImplicitDwellTimer()
                                        channels.dwell(next)
                                        return@let
                                    }
                                }
                            }
                            // Without dwell, and when not transmitting and nothing is swiped, RX
                            // goes to the highest-scoring priority 3 call, or to the queue head
                            // when none exists.
                            if (!channels.isDwellEnabled()) {
                                if (!CallManager.isTransmitting() && channels.lastSwipedCall == null) {
                                    Debugger.i(
                                        "CHLUC.RXPM",
                                        "floorTaken dwell=0, selected=${event.isSelectedRx},selectedTx=${event.isSelectedTx}"
                                    )

                                    val best =
                                        CallManager.getCalls()?.filter { it.priority == 3 }
                                            ?.maxByOrNull { getScore(it) }
                                            ?: next

                                    channels.selectForRx(
                                        best,
                                        false,
                                        "floorTaken: swiped call matches best rx and dwell is 0"
                                    )
                                }
                            }
                        }
                        // Floor taken on the TX channel's call arms the implicit dwell timer when
                        // dwell is on.
                        channels.txChannel?.let {
                            if (it.call == event.call && channels.isDwellEnabled()) {
                                setupImplicitDwellTimer(event.call)
                            }
                        }
                        // If TX was moved to this call's channel, any timer found earlier is
                        // cancelled while the floor is taken.
                        channels.dwellingTxChannel?.let {
                            if (it.call == event.call) {
                                if (usingTimer != null) {
                                    usingTimer.dwell?.cancel()
                                }
                            }
                        }
                        // The call's channel is published to channelFlow only when the event marks
                        // it as RX-selected.
                        channels.findChannelForCall(event.call)?.let {
                            if (event.isSelectedRx) {
                                channels.channelFlow.tryEmit(it)
                            }
                        }
                    }

                    is CallEnded -> {
                        // The drop reason is looked up and logged only for end reason 12.
                        val callEnded = event.reason
                        Debugger.i(
                            "CHLUC.RXPM", "Call ended byMe=${event.byMe} for " +
                                    "CER=${CallEndReason.getName(callEnded)}" +
                                    if (callEnded == 12) ", CDR=${CallDropReason.getName(event.dropReason)}" else ""
                        )
                        // Any armed dwell timer starts when a call ends.
                        channels.startDwellTimer()
                        val ended = event.call
                        // A channel that can't initiate and holds the temporary TX ends dwell with
                        // its expiry action run.
                        channels.findChannelForCall(ended)?.let { channelItem ->
                            if (!channelItem.entry.canInitiate && channels.dwellingTxChannel == channelItem) {
                                channels.disableDwell(true)
                            }
                        }
                        // The call leaves the queue and its floor time is dropped.
                        removeFromRxQueue(rxQueue, ended)
                        firstBurstTimes.remove(ended.callId)
                    }

                    else -> {
                    }
                }
            }
        }
        with(useCase) {
            notifyAllCalls()
        }
    }
}
