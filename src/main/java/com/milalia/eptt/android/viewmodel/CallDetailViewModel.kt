/*
 * Keeps the in-call screen's view of calls current. Collectors started at construction turn
 * call-list changes and call update events into in-call screen states, which go out as LiveData
 * values and through a shared flow. The call the screen shows is held in currentCall, and floor
 * and end-of-call updates are forwarded only when their event's call id matches it. The companion
 * extensions map an EmergencyCall to its UI floor state and to a full InCallScreenState. All
 * coroutines run as children of one Job on the default dispatcher, so onCleared must unregister
 * the listeners and then cancel that Job.
 */
package com.milalia.eptt.android.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import app.call.FloorTaken
import app.call.InCallScreenState
import app.call.copy
import app.events2.StateChangeEvent
import app.events2.UpdateEvent
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.model.UiCallFloorStates
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.reason.SetFocusedCallReason
import com.milalia.eptt.android.sdklisteners.CallEventListener
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import app.groupchat.IncomingClassicCall
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.snackbar.events.SingleEventLiveData
import app.state.CallManager
import app.state.CoreStateAccessor

class CallDetailViewModel(
    private val commonUseCase: CoreStateAccessor,
    val callManager: CallManager,
    private val channelListUseCase: ChannelListUseCase,
    val callManagerEventListener: CallManagerEventListener,
    val callEventListener: CallEventListener,
    private val dispatcher:Dispatcher
): ViewModel(), CoroutineScope {

    /**
     * A root Job rather than viewModelScope: onCleared cancels it by hand, and every launch here
     * runs on the default dispatcher, which is why LiveData values are set with postValue.
     */
    override val coroutineContext: CoroutineContext = Job() + dispatcher.default

    /** The user is at the in-call screen (set by the screen, read by the call event handler). */
    @JvmField var isStarted = false
    /**
     * Guards registerListeners so a repeated registration does not start a second set of
     * collectors, and unregistering twice does nothing.
     */
    private var listenersRegistered = false

    val callLiveData = MutableLiveData<EmergencyCall?>()
    val callStateLiveData = SingleEventLiveData<Any?>()
    val inCallScreenLiveData = SingleEventLiveData<InCallScreenState>()
    @JvmField var currentCall: EmergencyCall? = null
    /**
     * No replay: a state emitted while nothing collects, such as callFlowLiveData with no active
     * observer, is dropped.
     */
    val callFlow = MutableSharedFlow<InCallScreenState>()
    /**
     * Collector jobs are kept here so registerListeners(false) can cancel each one; every launch
     * gets its own child Job under the Job of coroutineContext.
     */
    private val listenerJobs = HashSet<Job>()

    /**
     * Runs after the fields above it, so listenerJobs already exists when collectors are launched;
     * callFlowLiveData is built later, but the collectors only use callFlow.
     */
    init {
        startListening()
    }

    fun emitCurrentCallAtInCallScreen(call: EmergencyCall) {
        Debugger.i(TAG , "emitCurrentCallAtInCallScreen")
        // Without participants, only the flow and the single-event state are sent, and
        // callLiveData and the incoming-call event keep their last values.
        if (call.participants != null) {
            callLiveData.postValue(call)
            callStateLiveData.postValue(IncomingClassicCall(call))
        }
        // Each state goes both to callFlow, which reaches only current collectors, and to
        // inCallScreenLiveData as a one-time event.
        launch { callFlow.emit(call.toInCallUiState()) }
        inCallScreenLiveData.postValue(call.toInCallUiState())
    }

    fun emitCallEndStatus(event: CallEvent, endedCall: Boolean, endingParticipants: Int, callState: Int) {
        val call = event.call
        // Events for any call other than the one on screen are ignored, as in emitFloorState.
        if (currentCall?.callId == call.callId) {
            Debugger.i(TAG, "emitCallEndStatus index=${call.callId}")
            launch { EmitCallEndStatusAction(this@CallDetailViewModel, call, endedCall, endingParticipants, callState)() }
        }
    }

    fun emitFloorState(event: CallEvent, floorState: UiCallFloorStates) {
        val call = event.call
        if (currentCall?.callId == call.callId) {
            Debugger.i(TAG, "emitFloorState index=${call.callId}")
            // The floor state from the event replaces the one derived from the call's priority.
            launch { callFlow.emit(call.toInCallUiState().copy(uiCallFloorStates = floorState)) }
        }
    }

    companion object {
        private const val TAG="CDVM"

        // Maps the call's floor state code to the UI floor state
        fun EmergencyCall.toFloorState() : UiCallFloorStates {
            // Codes 0 to 4 are checked before the emergency flag, so an emergency call at priority
            // 2 still maps to GRANTED. Only another code, say 5, yields EMERGENCY when the flag is
            // set, and WaitingForFloor otherwise.
            return when {
                priority == 0 -> UiCallFloorStates.IDLE
                priority == 2 -> UiCallFloorStates.GRANTED
                priority == 3 -> UiCallFloorStates.TAKEN
                priority == 1 -> UiCallFloorStates.WaitingForFloor
                priority == 4 -> UiCallFloorStates.IDLE
                this.isEmergencyActive -> UiCallFloorStates.EMERGENCY
                else -> UiCallFloorStates.WaitingForFloor
            }
        }

        /**
         * hasMedia mirrors isActive, and the participants array becomes a list, or null when
         * absent.
         */
        fun EmergencyCall.toInCallUiState() : InCallScreenState {
            return InCallScreenState(
                call = this,
                participants = participants?.asList()

                , uiCallState = UiCallState.InCall,
                hasFloor = hasFloor(),
                hasMedia = isActive,
                uiCallFloorStates = toFloorState(),
                floorTaken = buildCallerInfo(this)

            )
        }

        fun buildCallerInfo(call: EmergencyCall): FloorTaken {
            val floorTaken = FloorTaken()
            // Talker fields are filled only for priority 3, the TAKEN state in toFloorState; any
            // other priority, or no participant, gives an empty FloorTaken.
            if (call.priority == 3) {
                call.participant?.let { participant ->
                    floorTaken.talker = ParticipantNames.participantName(participant)
                    floorTaken.talkerUserId = participant.userId
                }
            }
            return floorTaken
        }
    }

    val callFlowLiveData = callFlow.asLiveData()

    /** At each in-call screen state: true once no call is left, so the screen may lock again. */
    fun unlockScreenEvent(): LiveData<Boolean> = callFlowLiveData.map { CallManager.getCallCount() == 0 }

    override fun onCleared() {
        Debugger.i(TAG, "onCleared in CallDetailVm")
        registerListeners(false)
        // Unregistering first resets listenersRegistered; cancelling the root Job then also stops
        // any still-running emit or action launches.
        coroutineContext.cancel()
        super.onCleared()
    }

    fun startListening() {
        Log.i(TAG, "onStart in CallDetailVm $listenersRegistered")
        registerListeners(true)
    }

    private fun registerListeners(register: Boolean) {
        Debugger.i(TAG, "registerListener $register")
        if (register && !listenersRegistered) {
            listenerJobs.add(
                launch {
                    callManagerEventListener.callListLiveData.collect { pair ->
                        val list = pair.first
                        var callStarted: EmergencyCall? = null
                        var callEnded: EmergencyCall? = null

                        // Equal indexes point at a single call, taken as started; an index outside
                        // the list is only logged, and nothing is sent.
                        if (pair.fromIndex == pair.toIndex) {
                            if (pair.fromIndex >= 0 && pair.fromIndex < list.size) {
                                list[pair.fromIndex].let {
                                    callStarted = it
                                    callEnded = null
                                }
                            } else Debugger.i(TAG, "something wrong! : fromIndex=${pair.fromIndex}, toIndex=${pair.toIndex}, list.size=${list.size}")
                        } else {
                            // getOrNull yields null for -1 or for indexes past the end. With
                            // fromIndex 1, toIndex 0 and two calls, list[1] is started, and
                            // list[0] is ended unless it equals the started call.
                            list.getOrNull(pair.fromIndex)?.let {
                                callStarted = it
                            }

                            list.getOrNull(pair.toIndex)?.let {
                                if (it != callStarted) {
                                    callEnded = it
                                }
                            }
                        }

                        Debugger.i(TAG, "new callListLiveData size ${list.size} : $pair : callStarted=$callStarted, callEnded=$callEnded")
                        // Only the started call goes on to the in-call screen; callEnded appears
                        // only in the log line above.
                        callStarted?.let { emitCurrentCallAtInCallScreen(it) }
                    }
                }
            )

            listenerJobs.add(
                launch {
                    callEventListener.callEvents.collect { event ->
                        when (event) {
                            is UpdateEvent -> {
                                val call = event.call
                                // A local snapshot, so every check below reads the same value even
                                // if currentCall is reassigned meanwhile.
                                val currentCall = currentCall
                                // The update applies only to the call on screen, with a non-null
                                // id, while that call is in a call, is not being killed and has a
                                // non-empty talk group alias.
                                if (
                                    currentCall?.callId == call?.callId &&
                                    call?.callId != null &&
                                    currentCall?.isInCall == true && !call.isKillRequested &&
                                    call.talkGroupAlias?.isNotEmpty() == true
                                ) {
                                    // Refreshes currentCall with the updated object of the same
                                    // call.
                                    setActiveInCallScreenCall(call)
                                }
                            }

                            is StateChangeEvent -> {
                                val lo = event
                                val callId = lo.call?.callId
                                if (callId != null) {
                                    Debugger.i(TAG, "call event $callId")
                                }
                            }

                            else -> null
                        }
                    }
                }
            )
            // Call manager and call events reach the screen through CallDetailEventHandler.
            listenerJobs.add(launch { RegisterCallManagerListenersAction(this@CallDetailViewModel)() })
            // These action launches are tracked too, so unregistering cancels them together with
            // the collectors.
            listenerJobs.add(launch { RegisterCallEventListenersAction(this@CallDetailViewModel)() })
            listenersRegistered = true
        } else if (!register && listenersRegistered) {
            Debugger.i(TAG, "unregister ")
            // Clearing the set lets a later registration start from empty.
            listenerJobs.forEach { it.cancel() }
            listenerJobs.clear()
            listenersRegistered = false
        }
    }

    fun setActiveInCallScreenCall(activeInCallScreenCall: EmergencyCall) {
        Debugger.s(TAG, "setActiveInCallScreenCall ${activeInCallScreenCall.title}")
        // currentCall is replaced before the call listener is notified and before the feature
        // block runs.
        updateCurrentCall(activeInCallScreenCall)
        if (currentCall != null) {
            currentCall?.let { callEventListener.onNewCallEvent(it) }
        }
        //Call Navigation Feature
        if (commonUseCase.isFeature23Enabled) {
            // With the feature on, the call is focused, and the channel found for it, if any, is
            // selected for transmit as a user choice.
            callEventListener.focusCall(activeInCallScreenCall.callId, SetFocusedCallReason.SetActiveInCallScreen)
            channelListUseCase.swipedCall(activeInCallScreenCall)
            channelListUseCase.findChannelForCall(activeInCallScreenCall)?.let {
                channelListUseCase.selectTx(it, ChannelListUseCase.TxSelectionType.USER, "swiping into active channel")
            }
        }
    }

    fun updateCurrentCall(call: EmergencyCall?) {
        Debugger.i(TAG, "${currentCall?.title} -> ${call?.title}")
        currentCall = call
    }
}
