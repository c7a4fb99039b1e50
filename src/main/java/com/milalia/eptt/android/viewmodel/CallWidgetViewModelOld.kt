/*
 * Turns listener events into the call widget's state through two flows: a status stream of
 * CallStatusEvent and a title held in _eventFlow. The init block launches three collectors, and
 * their events all go to emitCallStatusEvent or straight to a title change. emitCallStatusEvent
 * reads the call's floor flags, logs them, then emits the status and picks the title. The active
 * call count, widget state and fallback background always come from the call manager listener.
 */
package com.milalia.eptt.android.viewmodel

// An older copy of CallWidgetViewModel (an AndroidViewModel fed by the listeners directly); the
// built class is CallWidgetViewModel.kt with CallWidgetEventHandler. This copy stays out of the build.

import android.app.Application
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.events2.FloorTakenEvent
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.model.Call
import com.milalia.eptt.android.model.CallWidgetBackground
import com.milalia.eptt.android.sdklisteners.CallEventListener
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.EschatEventListener
import com.milalia.eptt.android.sdklisteners.event.CallEndedEvent
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.sdklisteners.event.FloorGrantedEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.call.CallStatusEvent

private const val TAG = "CWVM"

class CallWidgetViewModel(
    application: Application,
    private val eschatEventListener: EschatEventListener,
    private val callManagerEventListener: CallManagerEventListener,
    private val callEventListener: CallEventListener
) : AndroidViewModel(application) {

    /**
     * Created with no replay, so a status emitted while nothing collects is not kept for later
     * subscribers.
     */
    private val _widgetTxFlow = MutableSharedFlow<CallStatusEvent>()
    /**
     * Null until the first event sets a title.
     */
    private val _eventFlow = MutableStateFlow<Title?>(null)

    init {
        registerListeners()
    }

    private fun registerListeners() {
        // Each stream gets its own coroutine so one slow collector cannot hold up the others; all
        // of them stop when viewModelScope is cancelled.
        viewModelScope.launch {
            eschatEventListener.events.collect { onTxChange() }
        }
        viewModelScope.launch {
            // The event's toString becomes the logged reason; no call is passed, so the call id
            // falls back to -1.
            callManagerEventListener.events.collect { emitCallStatusEvent(reason = it.toString()) }
        }
        viewModelScope.launch {
            callEventListener.events.collect { onCallEvent(it) }
        }
    }

    private fun onCallEvent(event: CallEvent) {
        when (event) {
            is CallEndedEvent -> if (getActiveCallCount() == 0) {
                viewModelScope.launch {
                    _eventFlow.value = ChannelStandbyTitle
                }
            }
            is FloorGrantedEvent -> viewModelScope.launch {
                _eventFlow.value = TxTitle
                emitCallStatusEvent(call = event.call, reason = "floorGrant")
            }
        }
    }

    private fun onTxChange() {
        viewModelScope.launch {
            emitCallStatusEvent(reason = "tx change")
        }
    }

    private fun emitCallStatusEvent(
        callEvent: CallEvent? = null,
        call: Call? = callEvent?.call,
        reason: String
    ) {
        // -1 marks "no call", and the log line below then leaves out the Call[...] prefix.
        val callId = call?.id ?: -1
        // These flags are read now, before the launch, so the coroutine uses the state at call
        // time; the active call count further down is read later, when the coroutine runs.
        val hasTrying = call?.isTxTrying == true
        val hasGrant = call?.isTxGranted == true
        val hasRx = call?.isFloorTaken == true
        val hasRoom = call?.isEmergency == true
        val callService = callEventListener.callService

        viewModelScope.launch {
            val builder = StringBuilder("emitCallStatusEvent ")
            builder.append(callId.takeIf { it > -1 }?.let { "Call[$it] " } ?: "")
            builder.append("trying=")
            builder.append(hasTrying)
            builder.append(",grant=")
            builder.append(hasGrant).append(",taken=").append(hasRx).append(",emergency=")
            Logger2.appendAndLog(builder.append(hasRoom).append(",reason="), reason, TAG)

            _widgetTxFlow.emit(
                CallStatusEvent(
                    callId = callId,
                    widgetState = getWidgetState(),
                    activeCallsCount = getActiveCallCount(),
                    widgetBackground = when {
                        // Order sets the priority: a call that is both trying and emergency shows
                        // WaitingForFloor. The taken flag never picks a background.
                        hasTrying -> CallWidgetBackground.WaitingForFloor
                        hasGrant -> CallWidgetBackground.Granted
                        hasRoom -> CallWidgetBackground.Emergency
                        else -> getWidgetBackground()
                    },
                    reason = reason
                )
            )

            // While the floor is taken, show who is talking; fall back to the service's talker
            _eventFlow.value = when {
                // Same priority for the title; with no flag set, for example with two active
                // calls, the title is CallIdleTitle, and with zero it is ChannelStandbyTitle.
                hasTrying -> TryingTitle
                hasGrant -> TxTitle
                hasRx -> RxTitle(
                    (callEvent as? FloorTakenEvent)?.let {
                        it.getCurrentTalkerDisplayName(it.talker, it.talkerAlias)
                    } ?: ParticipantNames.displayName(callService?.currentTalker())
                )
                else -> if (getActiveCallCount() > 0) CallIdleTitle else ChannelStandbyTitle
            }
        }
    }

    fun emitLastUserTalking(name: String, callId: Int) = viewModelScope.launch {
        com.bumptech.glide.d_2.u(StringBuilder("emitLastUserTalking: name="), name, TAG)
        // The title is set before the status is emitted, so a title collector can see the last
        // talker before the status arrives.
        _eventFlow.value = LastTalkerTitle(name)
        _widgetTxFlow.emit(
            CallStatusEvent(
                callId = callId,
                widgetState = getWidgetState(),
                activeCallsCount = getActiveCallCount(),
                widgetBackground = getWidgetBackground(),
                reason = "FloorIdle during dwell"
            )
        )
    }

    private fun getWidgetState() = callManagerEventListener.widgetState

    private fun getActiveCallCount(): Int = callManagerEventListener.activeCallCount

    private fun getWidgetBackground(): CallWidgetBackground = callManagerEventListener.widgetBackground
}
