package com.milalia.eptt.android.viewmodel

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import app.call.CallItem
import app.coroutine.ActionBarController
import app.call.CallStatusEvent
import com.milalia.eptt.android.common.ChannelInfo
import app.call.ChannelItem
import app.call.ChannelItem2
import app.channelevents.ChannelEventListener
import app.channelevents.ChannelTxListener
import app.groupchat.CallIdleTitle
import app.groupchat.ChannelStandbyTitle
import app.groupchat.InitialState
import app.groupchat.LastTalkerTitle
import app.groupchat.RxTitle
import app.groupchat.TxTitle
import app.permissions.PlaybackViewModelBase
import app.state.CallManager
import app.state.CoreStateAccessor
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.domain.channels.LastTalker
import com.milalia.eptt.android.model.CallWidgetBackground
import com.milalia.eptt.android.model.DwellTimer
import com.milalia.eptt.android.sdklisteners.CallEventListener
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import app.events2.FloorTakenEvent
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel for the Call Widget
 */
class CallWidgetViewModel(
    @JvmField val common: CoreStateAccessor,
    private val callManager: CallManager,
    @JvmField val channels: ChannelListUseCase,
    private val eschatEventListener: ESChatEventListener,
    private val callManagerEventListener: CallManagerEventListener,
    private val callEventListener: CallEventListener,
    @JvmField val lastTalker: LastTalker,
) : PlaybackViewModelBase(),
    CoroutineScope,
    ChannelTxListener,
    ChannelEventListener {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others, and every launch here runs
     * on the main thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * No replay and no buffer: a value emitted while nothing collects is lost, and emit suspends
     * until current collectors take it, so each emit here runs in its own launched coroutine
     * rather than in the caller.
     */
    private val widgetTxFlow = MutableSharedFlow<CallStatusEvent>()

    /** The call statuses as the activity reads them: it applies each one and redraws the background. */
    val widgetState: SharedFlow<CallStatusEvent>
        get() = widgetTxFlow
    val widgetEvents: SharedFlow<CallStatusEvent>
        get() = widgetTxFlow

    // jobs started to collect the listener events, cancelled when the listeners are unregistered
    private val registeredJobs = HashSet<Job>()

    @JvmField val eventFlow = MutableStateFlow(InitialState)
    @JvmField var cachedIndex = -1
    private var listenersRegistered = false

    val activeCallCount: Int
        get() = CallManager.getCalls()?.size ?: 0

    val widgetBackground: CallWidgetBackground
        get() = if (CallManager.isEmergencyCallActive()) CallWidgetBackground.Emergency else CallWidgetBackground.Idle

    override fun onTxChange(item: ChannelItem2?) {
        Debugger.i(
            "CWVM",
            "onTxChange: tx=${item?.entry?.id},rx=${CallManager.getCalls()?.firstOrNull { it.isSelected }?.groupEntry?.id},widgetTx=${widgetTxFlow.asLiveData().value?.tx}",
        )
        // resolveWidgetState is evaluated when the coroutine runs on Main, not when this callback
        // fires, so it reflects the tx channel at that later point.
        launch { txChangeBlock(callManager, channels, lastTalker, common, resolveWidgetState(this@CallWidgetViewModel), widgetTxFlow) }
    }

    override fun onCleared() {
        Debugger.i("CWVM", "onCleared called in CallWidgetVm")
        // Unregistering runs before the scope is cancelled; cancel also stops any coroutine still
        // running, and later launches on this scope do not run.
        updateListeners(false)
        coroutineContext.cancel()
    }

    /**
     * Priority 2 is the value emitCallStatusEvent reports as talking; a null call list counts as
     * no talking call.
     */
    fun hasTalkingCall() = CallManager.getCalls()?.any { it.priority == 2 } == true

    fun updateListeners(onOff: Boolean) {
        if (onOff) {
            // The flag makes repeated calls with the same value do nothing, so each collector is
            // launched only once per registration.
            if (!listenersRegistered) {
                registeredJobs.add(launch { registerListenersBlock1(channels, common, eschatEventListener, callManagerEventListener) })
                registeredJobs.add(launch { registerListenersBlock2(channels, lastTalker, eventFlow, callEventListener) })
                registeredJobs.add(launch { registerListenersBlock3(callManager) })
                listenersRegistered = true
            }
        } else {
            if (listenersRegistered) {
                channels.txUpdates.unregister(this)
                channels.callUpdates.unregister(this)
                channels.emergencyUpdates.unregister(this)
                // Cancelling the tracked jobs stops collection; clearing the set lets a later
                // registration start a fresh set of jobs.
                registeredJobs.forEach { it.cancel() }
                registeredJobs.clear()
                listenersRegistered = false
            }
        }
    }

    /** The activity turns the widget on once it observes it: the calls' current status goes out then. */
    fun setActive(active: Boolean) {
        Debugger.i("CWVM", "setActive $active")
        if (active) {
            refreshCallWidget()
        }
    }

    fun setupChannelMode() {
        Debugger.i("CWVM", "setupChannelMode")
        channels.callUpdates.register(this)
        channels.emergencyUpdates.register(this)
        channels.txUpdates.register(this)
        lastTalker.registerCallListeners(channels.isDwellEnabled())
    }

    fun refreshCallWidget() {
        if (CallManager.getCallCount() > 0) {
            CallManager.getCalls()?.forEach {
                // Checked on every pass, so once any call has priority 2 no further "call started"
                // events go out.
                if (!hasTalkingCall()) {
                    emitCallStatus(it, "call started")
                }
            }
        }
        // Always sent, even with no calls, in which case the default call may be null.
        emitCallStatus(reason = "fetchActiveCalls")
    }

    fun onDwellStateChanged(state: DwellTimer.State) {
        Debugger.i("CWVM", "onDwellState $state")
        when (state) {
            DwellTimer.State.DWELLING -> {
                // Nothing is emitted unless the tx channel has a call with an id and a talker name
                // recorded for that id.
                channels.txChannel?.call?.callId?.let {
                    lastTalker.talkers[it]?.let { name ->
                        launch { emitLastUserTalkingBlock(name, widgetTxFlow, it) }
                    }
                }
            }

            else -> {
                if (!hasTalkingCall()) {
                    emitCallStatus(channels.txChannel?.call, "dwell expired")
                }
            }
        }
    }

    /**
     * The default is evaluated per call: the tx channel's call in channel mode, otherwise the
     * first call.
     */
    fun emitCallStatus(call: EmergencyCall? = if (common.isFeature23Enabled) channels.txChannel?.call else CallManager.getFirstCall(), reason: String) = emitCallStatusEvent(null, call, reason)

    fun emitCallStatusEvent(event: CallEvent?, emergencyCall: EmergencyCall?, reason: String) {
        // Example: a null call gives updateChannel -1 and talking, marked, emergency and idle all
        // false. Idle needs disposition 1 or 2 with none of the other three flags set.
        val updateChannel = emergencyCall?.callId ?: -1
        val talking = emergencyCall?.priority == 2
        val marked = emergencyCall?.priority == 3
        val emergency = emergencyCall?.isEmergencyActive == true
        val idle = (emergencyCall?.disposition == 1 || emergencyCall?.disposition == 2) && !talking && !marked && !emergency
        launch { emitCallStatusEventBlock(updateChannel, idle, talking, marked, emergency, reason, widgetTxFlow, event, emergencyCall) }
    }

    companion object {
        private fun resolveWidgetState(vm: CallWidgetViewModel) =
            if (vm.common.isFeature23Enabled) {
                val tx = vm.channels.txChannel
                // a placeholder tx channel with a two-party call shows the call, otherwise the channel entry is shown
                if (tx == null || !tx.isPlaceholder || tx.call?.participants?.size != 2) {
                    ChannelItem(vm.channels.txChannel?.entry)
                } else {
                    CallItem(if (vm.common.isFeature23Enabled) CallManager.getFirstIdleCall() else CallManager.getFirstCall())
                }
            } else {
                CallItem(if (vm.common.isFeature23Enabled) CallManager.getFirstIdleCall() else CallManager.getFirstCall())
            }
    }

    /**
     * The widget's new TX state goes out as a call status: its call's id (or -1), the channel or
     * call shown, and the active call count.
     */
    private suspend fun txChangeBlock(
        callManager: CallManager,
        channels: ChannelListUseCase,
        lastTalker: LastTalker,
        common: CoreStateAccessor,
        state: ActionBarController,
        flow: MutableSharedFlow<CallStatusEvent>,
    ) {
        val call = if (common.isFeature23Enabled) channels.txChannel?.call else CallManager.getFirstCall()
        flow.emit(CallStatusEvent(call?.callId ?: -1, state, activeCallCount, widgetBackground, "tx change"))
    }

    /**
     * Chat events (a new configuration picks channel or classic mode) and call manager events
     * (new and canceled calls) go to the widget's event handler. A configuration already there
     * picks the mode now.
     */
    private suspend fun registerListenersBlock1(
        channels: ChannelListUseCase,
        common: CoreStateAccessor,
        eschatEventListener: ESChatEventListener,
        callManagerEventListener: CallManagerEventListener,
    ) = coroutineScope {
        if (common.getConfiguration() != null) {
            if (common.isFeature23Enabled) {
                setupChannelMode()
            } else {
                channels.callUpdates.addListener(this@CallWidgetViewModel)
                channels.txUpdates.addListener(this@CallWidgetViewModel)
                lastTalker.registerCallListeners(false)
            }
        }
        launch { eschatEventListener.eventFlow.collect(CallWidgetEventHandler(this@CallWidgetViewModel, 0)) }
        launch { callManagerEventListener.eventFlow.collect(CallWidgetEventHandler(this@CallWidgetViewModel, 1)) }
    }

    /**
     * The title starts from the calls there are (idle with calls, channel standby without), then
     * call events go to the widget's event handler.
     */
    private suspend fun registerListenersBlock2(
        channels: ChannelListUseCase,
        lastTalker: LastTalker,
        titles: MutableStateFlow<Title>,
        callEventListener: CallEventListener,
    ) {
        titles.value = if (CallManager.getCallCount() > 0) CallIdleTitle.INSTANCE else ChannelStandbyTitle.INSTANCE
        callEventListener.callEvents.collect(CallWidgetEventHandler(this, 2))
    }

    /** The calls that were there before the widget listened get their status. */
    private fun registerListenersBlock3(callManager: CallManager) {
        refreshCallWidget()
    }

    /** While the channel dwells, the widget names the last talker of the call. */
    private suspend fun emitLastUserTalkingBlock(name: Any, flow: MutableSharedFlow<CallStatusEvent>, callId: Int) {
        Debugger.i("CWVM", "emitLastUserTalking: name=$name")
        eventFlow.value = LastTalkerTitle(name.toString())
        flow.emit(CallStatusEvent(callId, resolveWidgetState(this), activeCallCount, widgetBackground, "FloorIdle during dwell"))
    }

    /**
     * The call status goes out with the background of its floor state (granted while this user
     * talks, emergency, else the widget's), and the title names it: TX while talking, the talker
     * while the floor is taken, idle with calls, channel standby without.
     */
    private suspend fun emitCallStatusEventBlock(
        callId: Int,
        idle: Boolean,
        talking: Boolean,
        marked: Boolean,
        emergency: Boolean,
        reason: String,
        flow: MutableSharedFlow<CallStatusEvent>,
        event: CallEvent?,
        call: EmergencyCall?,
    ) {
        Debugger.i("CWVM", "emitCallStatusEvent Call[$callId] idle=$idle talking=$talking taken=$marked emergency=$emergency reason=$reason")
        val background = when {
            talking -> CallWidgetBackground.Granted
            emergency -> CallWidgetBackground.Emergency
            else -> widgetBackground
        }
        flow.emit(CallStatusEvent(callId, resolveWidgetState(this), activeCallCount, background, reason))
        eventFlow.value = when {
            talking -> TxTitle.INSTANCE
            marked -> RxTitle(
                (event as? FloorTakenEvent)?.let { it.getCurrentTalkerDisplayName(it.participant, it.talkerName) }
                    ?: call?.floorHolder?.let { ParticipantNames.participantName(it) } ?: ""
            )
            activeCallCount > 0 -> CallIdleTitle.INSTANCE
            else -> ChannelStandbyTitle.INSTANCE
        }
    }

    @Keep
    abstract class Title(@StringRes val resId: Int) {
        /** The form the Java titles call; the second argument stands for Kotlin's constructor marker. */
        constructor(resId: Int, marker: Any?) : this(resId)
    }
}
