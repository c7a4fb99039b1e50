/*
 * Maintains the channel list as channelMap, keyed by group id, and the TX, RX and dwell selection
 * layered on top of it. applyConfiguration starts collectors that feed each group list to adapt,
 * which rebuilds items, attaches calls and sets rx/tx states; the same collectors re-notify all
 * calls on call and background events. TX moves through selectTx into transitionTxState, which
 * switches at once or, while the current TX call's floor is not releasable, parks a
 * PendingTxChange that PendingTxJobStart2 finishes later. dwell and disableDwell move TX to a
 * call's channel and back when a timer fires. Listeners learn of changes through the ChangeTracker
 * fields.
 */
package com.milalia.eptt.android.domain.channels

import android.content.Context
import app.injection.ChatServiceConnection
import app.channelevents.CallDisplayNameResolver
import channel.ChannelState
import app.channelevents.ChannelContext
import app.channelevents.ChannelIdCallback
import app.channelevents.ChannelEventListener
import app.channelevents.ChannelListListener
import app.channelevents.ChannelTxListener
import app.channelevents.ChannelUpdatedEvent
import app.channelevents.PendingAdhocCallSwap
import app.channelevents.PendingTxChange
import app.channelevents.ChannelUpdateSubscription
import app.channelevents.TxChannelSelector
import com.milalia.eptt.android.model.DwellTimer as ChannelDwellTimer
import app.call.ChannelItem2 as ChannelItem
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.BackgroundUseCase
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.model.DwellTimer
import com.milalia.eptt.android.model.ESChatChannel.RxState
import com.milalia.eptt.android.model.ESChatChannel.TxState
import com.milalia.eptt.android.sdklisteners.CallEventListener
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger
import concurrency.CoroutineUtils
import app.config.ConfigManager
import dispatch.Dispatcher
import app.events.SynchronizedEventCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tracking.ChangeTracker
import app.ui.tunable.PlatformFlags
import app.state.CallManager
import app.state.CallRepository
import app.state.CoreStateAccessor
import app.state.GroupActions
import app.state.ListManagementUseCase
import app.viewstate.CallDetailViewState
import app.viewstate.ChannelListViewState
import app.viewstate.ViewStateListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * Acts as its own coroutine scope for collectors and deferred work. As a ViewStateListener it
 * reacts to screen changes once applyConfiguration has registered it with the view state
 * dispatcher.
 */
class ChannelListUseCase(
    val context: Context,
    val currentTX: ChannelSelection,
    val common: CoreStateAccessor,
    val contacts: ContactListUseCase,
    val groups: GroupActions,
    val callManager: CallManager,
    val messages: CallRepository,
    val configManager: ConfigManager,
    val uiTunables: PlatformFlags,
    val listManagerUseCase: ListManagementUseCase,
    val eschatEventListener: ESChatEventListener,
    val callManagerEventListener: CallManagerEventListener,
    val callEventListener: CallEventListener,
    val viewStateManager: AppViewStateManager,
    val defaultCalleeUseCase: DefaultCalleeUseCase,
    val backgroundUseCase: BackgroundUseCase,
    val focusedActiveChannel: ChannelContext,
    val rxUpdateTimer: ChannelUpdateSubscription,
    val refreshPresenceUseCase: RefreshPresenceUseCase,
    val channelDisplayName: CallDisplayNameResolver,
    val dispatcher: Dispatcher,
) : CoroutineScope, ViewStateListener {

    /**
     * Call the user last swiped to. While it is non-null, shouldDwell always returns false and
     * enableTx gives RX only to a channel carrying that same call index.
     */
    @JvmField var lastSwipedCall: EmergencyCall? = null
    /** The channel list's view model while it listens: told the channel a held call is on. */
    @JvmField var channelListListener: ChannelIdCallback? = null
    /**
     * Job the dwellTimer setter launches to notify listeners of the timer's gid; the setter
     * cancels it when dwellTimer is set to null.
     */
    var dwellTimerJob: Job? = null

    /** Gid of the channel whose dwell timer is running, paired with that timer. */
    var dwellTimer: Pair<Int, ChannelDwellTimer>? = null
        set(value) {
            // The value is stored first so the launched job reads the new pair. A null value
            // cancels and drops the notify job; a non-null value launches a new one.
            field = value
            if (value == null) {
                dwellTimerJob?.cancel()
                dwellTimerJob = null
            } else {
                dwellTimerJob = launch {
                    dwellTimer?.let { notifyChannelUpdate(it.first) }
                }
            }
        }
    /**
     * The one TX change waiting for the current call's floor to become releasable;
     * transitionTxState replaces and tears down an earlier one before parking a new one.
     */
    var pendingTxJob: PendingTxChange? = null
    /**
     * Set by a user-driven transition in single channel mode while the mic is muted;
     * postCallSelectTx reads it once to skip default callee selection, then resets it.
     */
    var userSelectedSci = false
    var lastChannelState: ChannelState? = null
    var pendingFlag = false
    /**
     * Whether the last view state was call detail; onViewStateChanged acts on the change from true
     * to false.
     */
    var callDetailVisible = false
    /**
     * Adhoc call being moved into a new contact channel; isCallInContactChannel treats a call with
     * this uid as belonging to a contact channel even before that channel exists.
     */
    var pendingContactCall: PendingAdhocCallSwap? = null
    /**
     * Guards the one-time registration in applyConfiguration; cleanup does not reset it.
     */
    var initialized = false

    /**
     * Channel last given RX selection; it is set by selectForRx and onViewStateChanged, and it is
     * null when the selected call has no channel.
     */
    @JvmField val channelFlow = MutableStateFlow<ChannelItem?>(null)
    /**
     * Channel list listeners: per-channel updates, adhoc add and delete notices, errors, TX state
     * resets and full list updates.
     */
    @JvmField val channelsChanged = ChangeTracker<ChannelListListener>()
    /**
     * Emergency listeners; ackEmergency notifies them with AckEmergencyListener, which casts each
     * one to CallWidgetViewModel.
     */
    @JvmField val emergencyUpdates = ChangeTracker<ChannelEventListener>()
    @JvmField val callUpdates = ChangeTracker<ChannelEventListener>()
    /**
     * Told through TxStateNotifier at the end of every transitionTxState(channel, …) call that
     * gets past the transmitting check.
     */
    @JvmField val txUpdates = ChangeTracker<ChannelTxListener>()
    /**
     * Computed once at construction from the compact layout flag, single channel mode and classic
     * mode. When true, notifyRxChange shows an RX change through the TX pending flag.
     */
    val singleRxChannel =
        uiTunables.hasCompactLayout || isSingleChannelMode() || isClassicModeOnChannelScreen()

    /** Serializes adaptAsync calls. */
    val adaptMutex = Mutex()
    val rxMutex = Mutex()
    /**
     * Gid of the last user-driven TX choice, or -1 when the user left no channel selected;
     * transitionTxState writes it and restoreUserSetTx returns to it.
     */
    var userSetTx = -1

    /**
     * Channels by gid; -3 is the adhoc channel, -2 an unknown channel.
     */
    @JvmField val channelMap = ConcurrentHashMap<Int, ChannelItem>()

    /** Set by the D-pad channel list while it shows only the active channels; its refresh keeps to them. */
    @JvmField
    var showActiveList = false

    /**
     * Holds the TX gid, the pending gid (-1 when no change is pending) and the dwell gid that the
     * lookups below read.
     */
    @JvmField val txChannelManager = TxChannelSelector(this)
    /**
     * RX queue and priority scoring used by shouldDwell, swipedCall, blockChannel and
     * ackEmergency.
     */
    @JvmField val rxChannelManager = RxPriorityManager(this)
    /**
     * Set in transitionTxState(id, …) to the TX gid held before the change; it stays -1 until a
     * transition runs while a TX channel exists.
     */
    val txChannelIndex = AtomicInteger(-1)
    /**
     * Registered with the default callee listeners on the first enabling applyConfiguration.
     */
    val channelUpdateListener = DefaultCalleeListener(this)
    /**
     * Four collector slots: 1 for group lists, 2 for call manager events, 3 for background state;
     * slot 0 is not filled here, and cleanup cancels every non-null slot.
     */
    val coroutineJobs = arrayOfNulls<Job>(4)
    /**
     * Set again to true whenever selectDefaultGroupForTx asks for a contact channel to be created.
     */
    var pendingContactSelect = true

    init {
        com.google.gson.internal.a_2.q(TAG, "init adhocCall=${callManager.getAdhocCall() != null}")
    }

    companion object {
        private const val TAG = "CHLUC"
        /**
         * RX state for groups that match no rule in adapt; ImplicitDwellTimerListener reads it as
         * well.
         */
        @JvmField val defaultRxState = RxState.ENABLED_UNPRESSABLE

        /** The channel selector's current entry, the TX group; null without a bound service. */
        @JvmStatic
        fun getTxGroupEntry(): GroupList.Entry? {
            // Null when the service isn't bound or has no core manager; otherwise the entry comes
            // from the core's device counter.
            if (ChatServiceConnection.bound) {
                val core = ChatServiceConnection.serviceCore?.service?.coreManager
                if (core != null) {
                    return core.deviceCounter.getCurrentEntry()
                }
            }
            return null
        }
    }

    /**
     * Evaluated on every access, joining the dispatcher's default context with the job from
     * CoroutineUtils.supervisorJob(); every plain launch in this class runs in it.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher.getDefault() + CoroutineUtils.supervisorJob()

    /**
     * Null when the TX manager's gid has no item in channelMap.
     */
    val txChannel: ChannelItem?
        get() = channelMap[txChannelManager.getTxGid()]

    val adhocChannel: ChannelItem?
        get() = channelMap[-3]

    /**
     * Channel whose gid the TX manager holds as the dwell channel; dwell() sets it to the channel
     * TX was taken from, so it is where TX returns when the timer expires.
     */
    val dwellTimerChannel: ChannelItem?
        get() = channelMap[txChannelManager.dwellGid.get()]

    /**
     * The TX channel, but only while a dwell timer channel exists, so it is the channel TX was
     * moved to for dwelling.
     */
    val dwellingTxChannel: ChannelItem?
        get() = if (dwellTimerChannel != null) txChannel else null

    /**
     * Builds a new list on each access by scanning every channel and keeping entries with uid
     * above 0. findChannelByUid, findChannelByUids and findChannelForCall search this list.
     */
    val channelsWithUid: ArrayList<ChannelItem>
        get() {
            val channels = ArrayList<ChannelItem>()
            for (channel in channelMap.values) {
                if (channel.entry.uid > 0) {
                    channels.add(channel)
                }
            }
            return channels
        }

    fun isClassicModeOnChannelScreen(): Boolean {
        // False when the service isn't bound, the core is missing or platformInfo gives no value.
        val core = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null
        return core?.platformInfo?.classicModeOnChannelScreen ?: false
    }

    /**
     * Calls whose channel isn't in the map are skipped; the collectors in applyConfiguration run
     * this on every call manager event and every background state change.
     */
    fun notifyAllCalls() {
        CallManager.getCalls()?.forEach {
            notifyChannelForCall(it)
        }
    }

    /** Channel number selected for TX in the fixed channel mode. */
    fun getCsmChannelNumber(): Int? {
        // Null when the service isn't bound; selectTxCsm and adapt compare it with entry channel
        // numbers.
        if (ChatServiceConnection.bound) {
            val core = ChatServiceConnection.serviceCore?.service?.coreManager
            if (core != null) {
                return core.deviceCounter.getCurrentChannelNumber()
            }
        }
        return null
    }

    fun getSelectedTxGroup(): GroupList.Entry? = getTxGroupEntry()

    /** The channel at the channel selector's position (its current entry); null without one. */
    fun getLwChannel(): ChannelItem? = getSelectedTxGroup()?.let { channelMap[it.id] }

    /**
     * Mobile-originated calls and single channel or classic screen modes always auto-select.
     * Otherwise, if the active call type isn't 1, a TX change is pending, or this call's type is
     * 1, selection happens only with dwell off and the TX channel not bound to a call. For
     * example, with active type 1, nothing pending and call type 0, the result is true.
     */
    fun shouldAutoSelectCall(call: EmergencyCall): Boolean {
        if (call.isMobileOriginated || isSingleChannelMode() || isClassicModeOnChannelScreen()) {
            return true
        }
        if (callManager.getActiveCallType() != 1 || txChannelManager.pendingGid.get() != -1 ||
            call.getCallType() == 1
        ) {
            return !isDwellEnabled() && txChannel?.isBoundToCall() != true
        }
        return true
    }

    /**
     * Pending calls are never in a contact channel. Otherwise the participants other than the
     * current user are counted, and exactly one must remain, with either a uid channel for it or a
     * pendingContactCall for that uid. For example, self plus user 42 with no channel for 42 and
     * no swap gives false, so findChannelForCall maps the call to the adhoc key -3.
     */
    fun isCallInContactChannel(adhoc: EmergencyCall): Boolean {
        if (adhoc.isPending()) return false
        val participants = adhoc.getParticipants()?.filter { it.userId != common.getUserId() }
        val pending = pendingContactCall?.let { it.uid == participants?.firstOrNull()?.userId } ?: false
        Debugger.i(
            TAG,
            "isCallInContactChannel participants=${participants != null}, size=${participants?.size}, pending=$pending,channel=${participants?.firstOrNull()?.let { findChannelByUid(it.userId) }}"
        )
        // Null or multi-party participant lists fall through to false.
        if (participants != null && participants.size == 1) {
            if (findChannelByUid(participants.firstOrNull()?.userId ?: -1) == null) {
                val pendingCall = pendingContactCall ?: return false
                if (pendingCall.uid != participants.firstOrNull()?.userId) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Linear scan for a channel of group type 6 whose uid equals the contact id.
     */
    fun isContactInChannelList(contact: ContactList.Entry): Boolean {
        val found = channelMap.map { it.value }.firstOrNull { it.entry.uid == contact.id && it.entry.groupType == 6 }
        val result = found != null
        Debugger.i(TAG, "isContactInChannelList $result")
        Debugger.s(TAG, "isContactInChannelList ${contact.id}")
        return result
    }

    /**
     * Fixed mode turns default callee selection off even when the callee use case enables it.
     */
    fun isDefaultContactEnabled(): Boolean =
        defaultCalleeUseCase.isDefaultCalleeEnabled && !PlatformFlags.isFixed()

    fun isDwellEnabled(): Boolean = PlatformFlags.isDwellTimerActive()

    /**
     * selectTx uses this to reject app-driven selections while TX is moved for dwelling.
     */
    fun hasDwellAndTxChannel(): Boolean {
        return dwellTimerChannel != null && dwellingTxChannel != null
    }

    /** No channel is dwelling: no dwell timer channel is set. */
    fun isNotDwelling(): Boolean = dwellTimerChannel == null

    fun isSingleChannelMode(): Boolean = uiTunables.isSingleChannelMode()

    /**
     * setOnChannelList and removeFromChannelList return at once when this is false.
     */
    fun canEditChannelList(): Boolean {
        return common.isFeature23Enabled() && common.isFeatureEnabled(4)
    }

    fun hasTxChannel(): Boolean = txChannel != null

    /**
     * Fires onChannelUpdate for the id whether or not it is still in channelMap, so removed ids
     * such as -3 still reach listeners.
     */
    fun notifyChannelUpdate(id: Int) {
        val channel = channelMap[id]
        Debugger.v(TAG, "notifyChannelUpdate gid=$id ${channel?.let { "${it.pendingRx} ${it.pending}" }} ")
        channelsChanged.notifyListeners { it.onChannelUpdate(ChannelUpdatedEvent(id)) }
    }

    fun notifyChannelUpdate(channel: ChannelItem) {
        notifyChannelUpdate(channel.entry.id)
    }

    fun notifyChannelForCall(call: EmergencyCall) {
        val channel = findChannelForCall(call)
        if (channel != null) {
            notifyChannelUpdate(channel)
        }
    }

    /**
     * With a single RX channel layout the TX pending flag carries the change; otherwise the RX
     * pending flag does. Either way setPendingState notifies listeners.
     */
    fun notifyRxChange(channel: ChannelItem, enabled: Boolean) {
        Debugger.v(TAG, "notifyRxChange gid=${channel.entry.id} single=$singleRxChannel")
        if (singleRxChannel) {
            setPendingState(channel, tx = enabled)
        } else {
            setPendingState(channel, rx = enabled)
        }
    }

    /**
     * Picks TX after a call finishes, unless the mic is muted while TX was selected. This choice
     * is skipped in classic channel mode unless that mode is overridden.
     */
    fun postCallSelectTx(call: EmergencyCall?, txSelected: Boolean) {
        Debugger.i(TAG, "postCallSelectTx")
        if (!CallManager.isMicMuted() || !txSelected) {
            if (!PlatformFlags.isClassicChannelMode() || uiTunables.isClassicModeOverridden()) {
                Debugger.i(
                    TAG,
                    "postCallSelectTx: ended: determine tx dc=${isDefaultContactEnabled()},sci=${isSingleChannelMode()},callGid=${call?.getGroupEntry()?.id},defaultGid=${DefaultCalleeUseCase.getDefaultGroup()?.id}"
                )
                // The default callee wins when it is enabled and the ended call wasn't on the
                // default group; a user SCI selection pending in userSelectedSci skips it once and
                // clears the flag. Otherwise TX returns to the user's last choice.
                if (isDefaultContactEnabled() &&
                    call?.getGroupEntry()?.id != DefaultCalleeUseCase.getDefaultGroup()?.id
                ) {
                    if (userSelectedSci) {
                        Debugger.i(TAG, "ended: skip dc selection because call ended due to user TX selection ")
                        userSelectedSci = false
                    } else {
                        Debugger.i(
                            TAG,
                            "ended: tx -> DC id=${DefaultCalleeUseCase.getDefaultCallee()?.id},type=${DefaultCalleeUseCase.getDefaultCalleeType()}"
                        )
                        selectDefaultGroupForTx("call ended")
                    }
                } else {
                    Debugger.i(TAG, "ended: tx -> userSet=$userSetTx")
                    restoreUserSetTx()
                }
            }
        }
        // Independent of the branch above: in fixed mode with no TX selected, the CSM channel is
        // reselected.
        if (PlatformFlags.isFixed() && !txSelected) {
            Debugger.i(TAG, "postCallSelectTx: fixed csm")
            selectTxCsm()
        }
    }

    /**
     * Does nothing without edit rights. When the core has a group for the contact, TX is moved off
     * the contact's channel first. A channel not already deleting then has its call ended with
     * reason 2 and is marked deleting, initiate-only and without messages, before the group event
     * is dispatched.
     */
    fun removeFromChannelList(contact: ContactList.Entry, alertNotFound: Boolean) {
        if (!canEditChannelList()) {
            return
        }
        Debugger.i(TAG, "removeFromChannelList")
        Debugger.s(TAG, "removeFromChannelList id=${contact.id},username=${contact.username} notify=$alertNotFound")
        val core = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null
        val group = core?.groups?.getEntryByUid(contact.id)
        if (group != null) {
            val channel = findChannelByUid(contact.id)
            // Read after the TX transition. A channel already deleting skips the rest, so repeated
            // removals end no second call and dispatch no second event.
            val deleting = if (channel != null) {
                transitionTxIfSelected(channel, TxSelectionType.APP, "remove from channel list")
                channel.deleting
            } else {
                false
            }
            if (!deleting) {
                channel?.call?.end(2)
                if (channel != null) {
                    channel.deleting = true
                    channel.rxState = RxState.INITIATE_ONLY
                    channel.messagesEnabled = false
                }
                GroupActions.dispatchGroupEvent(group)
                channelsChanged.notifyListeners { it.onTxStateChanged(false) }
            }
        } else if (alertNotFound) {
            // Reported only when the caller asked for it and the core gives no group for the
            // contact, which includes the case where the service isn't bound.
            channelsChanged.notifyListeners { it.onError(Error.CannotRemoveChannel) }
        }
    }

    /**
     * For example, userSetTx 12 selects channel 12 (and is ignored if 12 isn't in the map), while
     * -1 deselects the current TX channel through releaseTx.
     */
    fun restoreUserSetTx() {
        Debugger.i(TAG, "restoreUserSetTx userSetTx=$userSetTx")
        val gid = userSetTx
        if (gid == -1) {
            releaseTx(TxSelectionType.APP, "clear TX since user had it set to nothing userSetTx=$userSetTx")
        } else {
            selectTxChannelById(gid, TxSelectionType.APP, "restore user set TX")
        }
    }

    /**
     * Returns what the core's setSelectedCallTx accepted, and false when the service isn't bound.
     */
    fun selectCall(call: EmergencyCall?, isInterrupt: Boolean): Boolean {
        Debugger.i(TAG, "selectCall isInterrupt=$isInterrupt i=${call?.getCallIndex()},t=${call?.getTitle()}")
        var selected = false
        if (ChatServiceConnection.bound) {
            val core = ChatServiceConnection.serviceCore?.service?.coreManager
            if (core != null) {
                val emergencyCallManager = core.callManager
                val allowed = emergencyCallManager.setSelectedCallTx(call)
                Debugger.i(TAG, "selectCall $allowed ${emergencyCallManager.activeCalls?.size == 1} ${call != null}")
                // RX is also selected, using isInterrupt as the bloop flag, only when exactly one
                // call is active and call is non-null.
                if (allowed) {
                    if (emergencyCallManager.activeCalls?.size == 1 && call != null) {
                        Debugger.i(TAG, "selectCall RX i=${call.getCallIndex()}")
                        Debugger.s(TAG, "selectCall RX i=${call.getCallIndex()},t=${call.getTitle()}")
                        selectForRx(call, isInterrupt, "setSelectedCall")
                    }
                }
                selected = allowed
            }
        }
        return selected
    }

    /**
     * Acts only when the default callee is enabled and the mic isn't muted. A group default is
     * selected as USER if it is in the map. A contact default selects its existing contact
     * channel, or else requests one through setOnChannelList. Any other callee type is ignored.
     */
    fun selectDefaultGroupForTx(reason: String) {
        val select = isDefaultContactEnabled() && !CallManager.isMicMuted()
        Debugger.i(
            TAG,
            "selectDefaultGroupForTx $select $reason dcType=${DefaultCalleeUseCase.getDefaultCalleeType()},dc=${DefaultCalleeUseCase.getDefaultCallee()?.id}"
        )
        if (select) {
            when (val entry = DefaultCalleeUseCase.getDefaultCallee()) {
                is GroupList.Entry -> {
                    Debugger.v(TAG, "selectDefaultGroupForTx select group")
                    selectTxGroup(entry, TxSelectionType.USER, "Select default group")
                }

                is ContactList.Entry -> {
                    Debugger.v(TAG, "selectDefaultGroupForTx select contact")
                    Debugger.i(TAG, "selectTxContact Select default contact")
                    // Group type 6 marks contact channels here, as it does in
                    // isContactInChannelList and adapt.
                    val contactChannel = channelMap.values.firstOrNull {
                        it.entry.uid == entry.id && it.entry.groupType == 6
                    }
                    if (contactChannel != null) {
                        Debugger.i(TAG, "selectTxContact contact found to select")
                        selectTxChannelById(contactChannel.entry.id, TxSelectionType.USER, "Select default contact")
                    }
                    // This is the same test as the lookup above, so a channel is requested only
                    // when none was found.
                    if (!isContactInChannelList(entry)) {
                        Debugger.v(TAG, "selectDefaultGroupForTx create channel for contact")
                        setOnChannelList(entry)
                        pendingContactSelect = true
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * No-op when the call is already RX-selected. Otherwise the call is selected with the bloop
     * flag, and its channel, null included, is published on channelFlow.
     */
    fun selectForRx(call: EmergencyCall, bloop: Boolean, reason: String) {
        if (!call.isSelected) {
            Debugger.i(TAG, "selectForRx call $reason, bloop=$bloop")
            val channel = findChannelForCall(call)
            CallManager.setSelectedCallRx(call, bloop)
            channelFlow.value = channel
            if (channel != null) {
                notifyChannelUpdate(channel)
            }
        }
    }

    /**
     * Ids absent from channelMap are only logged.
     */
    fun selectTxChannelById(id: Int, selectionType: TxSelectionType, reason: String) {
        channelMap[id]?.let { selectTx(it, selectionType, reason) } ?: Debugger.i(TAG, "selectTx: ignored")
    }

    /**
     * Only moves TX to a channel that isn't already TX; reselecting the TX channel through
     * transitionTxState directly would deselect it instead.
     */
    fun selectTx(channel: ChannelItem, selectionType: TxSelectionType, reason: String) {
        val entry = channel.entry
        // While a dwell timer channel and a TX channel both exist, APP requests fail and USER or
        // USER_CSM requests pass. For example, an APP request for gid 4 over TX 7 during dwell
        // gives false.
        val result = entry.id != txChannelManager.getTxGid() &&
                (!hasDwellAndTxChannel() || selectionType.isUserDriven)
        Debugger.i(
            TAG,
            "selectTx $result id=${entry.id},tx=${channel.txState},selectionType=$selectionType,reason=$reason"
        )
        if (result) {
            transitionTxState(entry.id, selectionType, reason)
        }
    }

    /**
     * Groups missing from channelMap, for example before adapt has seen them, are only logged.
     */
    fun selectTxGroup(group: GroupList.Entry, selectionType: TxSelectionType, reason: String) {
        Debugger.i(TAG, "selectTx group $reason")
        channelMap[group.id]?.let { selectTx(it, selectionType, reason) } ?: run {
            Debugger.i(TAG, "selectTx group is not in channel map, $reason")
            Debugger.s(TAG, "selectTx group id=${group.id},name=${group.name},selectionType=$selectionType")
        }
    }

    override fun onViewStateChanged(viewState: ViewState, previousViewState: ViewState) {
        Debugger.v(TAG, "onAppViewStateChange callDetailVisible=$callDetailVisible viewState=${viewState.getName()}")
        val callDetailActive = viewState == CallDetailViewState
        // Acts only on leaving the call detail screen. Without dwell, RX selection is reapplied
        // from the current queue without interrupt.
        if (!callDetailActive && callDetailVisible) {
            if (!isDwellEnabled()) {
                rxChannelManager.updateRxSelection(rxChannelManager.rxQueue, false)
            } else {
                // With dwell on, a dwelling TX channel whose call isn't RX-selected gets RX
                // without a bloop, and channelFlow is updated to match.
                val dwellingChannel = dwellingTxChannel
                if (dwellingChannel != null) {
                    Debugger.i(TAG, "dismiss call screen and timer is running")
                    Debugger.s(TAG, "select ${dwellingChannel.getName()}")
                    if (dwellingChannel.call?.isSelected != true) {
                        Debugger.i(TAG, "selectForRx channel dismissing call screen and timer is running,bloop=false")
                        dwellingChannel.call?.let { call ->
                            CallManager.setSelectedCallRx(call, false)
                            channelFlow.value = dwellingChannel
                        }
                    }
                } else {
                    Debugger.i(TAG, "dismiss call screen and timer not running")
                }
            }
        }
        // Updated after the check so the next change can see whether call detail was showing.
        callDetailVisible = callDetailActive
        // Every view state except the channel list reapplies the default callee.
        if (viewState != ChannelListViewState) {
            selectDefaultGroupForTx("onAppViewStateChange")
        }
    }

    /**
     * Only in fixed mode. It picks the first channel whose channel number equals the CSM number,
     * so nothing when that number is null, and selects it as USER_CSM, which passes selectTx's
     * dwell gate.
     */
    fun selectTxCsm() {
        if (PlatformFlags.isFixed()) {
            Debugger.i(TAG, "selectTxCsm ${getCsmChannelNumber()}")
            val csmChannel = channelMap.values.firstOrNull {
                it.entry.channelNumber == getCsmChannelNumber()
            }
            if (csmChannel != null) {
                selectTx(csmChannel, TxSelectionType.USER_CSM, "select csm")
            }
        }
    }

    /**
     * Feature key 23 decides between starting and stopping the collectors.
     */
    fun applyConfiguration() {
        Debugger.i(
            TAG,
            "setConfig ${(if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null)?.getConfiguration()?.featureKeys?.get(23)}"
        )
        val configuration =
            (if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager else null)?.getConfiguration()
        // Nothing happens while no configuration is available.
        if (configuration != null) {
            if (configuration.featureKeys?.get(23) == true) {
                Debugger.v(TAG, "init $initialized")
                // The first enabling run registers everything. Listener registrations outlive
                // cleanup, so later runs restart only the three collectors, and only when the
                // group list job is no longer active.
                if (!initialized) {
                    initialized = true
                    com.google.gson.internal.a_2.q(TAG, "init: register eventListener max=${CoroutineUtils.maxJobs()}")
                    // Group lists go through adaptAsync, so adapt runs for one list at a time.
                    coroutineJobs[1] = launch {
                        eschatEventListener.groupLists.collect { adaptAsync(it) }
                    }
                    com.google.gson.internal.a_2.q(TAG, "register callManager")
                    coroutineJobs[2] = launch {
                        callManagerEventListener.eventFlow.collect { notifyAllCalls() }
                    }
                    com.google.gson.internal.a_2.q(TAG, "register callEvents")
                    // Keyed by this object's hash code, so registering again would replace the
                    // entry rather than add one.
                    callEventListener.synchronizedEvents[hashCode()] =
                        SynchronizedEventCallback("ChannelListUseCase") { notifyAllCalls() }
                    coroutineJobs[3] = launch {
                        backgroundUseCase.state.collect { notifyAllCalls() }
                    }
                    viewStateManager.dispatcher.register(this)
                    defaultCalleeUseCase.defaultCalleeListeners.register(channelUpdateListener)
                    Debugger.i("FAC", "init")
                    // Runs in the channel context's own app scope and is kept in its scopeJob
                    // rather than in coroutineJobs, so cleanup leaves it running.
                    focusedActiveChannel.scopeJob = focusedActiveChannel.appScope.launch {
                        focusedActiveChannel.observeFocusedChannel()
                    }
                } else if (coroutineJobs[1]?.isActive != true) {
                    coroutineJobs[1] = launch {
                        eschatEventListener.groupLists.collect { adaptAsync(it) }
                    }
                    coroutineJobs[2] = launch {
                        callManagerEventListener.eventFlow.collect { notifyAllCalls() }
                    }
                    coroutineJobs[3] = launch {
                        backgroundUseCase.state.collect { notifyAllCalls() }
                    }
                }
                Debugger.v(TAG, "onSdkConfigurationChanged")
                // Runs on every configuration with the feature on, whether or not this is the
                // first run.
                launch {
                    selectDefaultGroupForTx("onSdkConfigurationChanged")
                }
            } else {
                // Feature off cancels the collectors; the initialized flag stays set.
                cleanup()
            }
        }
    }

    /**
     * Like acknowledgeEmergency, but it also updates the RX priority manager and notifies
     * emergencyUpdates; a channel without a call is ignored.
     */
    fun ackEmergency(channel: ChannelItem) {
        channel.call?.let { call ->
            val name = channel.entry.getName()
            Debugger.i(TAG, "acknowledge emergency name ${if (DebugLogger.getFilter() != 32) "" else name}")
            call.ackEmergency()
            rxChannelManager.onAckEmergency(channel)
            emergencyUpdates.notifyListeners(AckEmergencyListener(channel))
            notifyChannelForCall(call)
        }
    }

    /**
     * Acknowledges and re-notifies only; channels without a call are logged and left alone.
     */
    fun acknowledgeEmergency(channel: ChannelItem) {
        val entry = channel.entry
        Debugger.i(TAG, "acknowledgeEmergency id=${entry.id},eme=${channel.isEmergency()},active=${channel.isBoundToCall()}")
        val call = channel.call
        if (call != null) {
            call.ackEmergency()
            notifyChannelForCall(call)
            return
        }
        Debugger.w(TAG, "acknowledgeEmergency ignore id=${entry.id}")
    }

    /**
     * Needs edit rights. A contact already in the list reports ChannelNameExists instead of adding
     * it again. Otherwise the core is sent a contact list for this one contact, and the channel
     * itself appears when a later group list reaches adapt.
     */
    fun setOnChannelList(contact: ContactList.Entry) {
        if (!canEditChannelList()) {
            return
        }
        if (!isContactInChannelList(contact)) {
            Debugger.i(TAG, "setOnChannelList")
            Debugger.s(TAG, "setOnChannelList id=${contact.id},username=${contact.username}")
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.conversationManager
                    ?.sendContactList("COCL" + contact.id, arrayOf(contact))
            }
            // When the adhoc channel shows this contact's name, its call is remembered with the
            // adhoc TX state and dwell timer. This lets isCallInContactChannel place the call in
            // the contact channel before that channel exists.
            if (adhocChannel?.getName() == ParticipantNames.contactDisplayName(contact, false)) {
                adhocChannel?.call?.let { call ->
                    pendingContactCall = PendingAdhocCallSwap(
                        call,
                        contact.id,
                        adhocChannel?.txState,
                        adhocChannel?.dwell
                    )
                }
                // Passing true skips ending the bound adhoc call, so the call survives for the
                // swap.
                deleteAdhocChannel(true)
            }
        } else {
            channelsChanged.notifyListeners { it.onError(Error.ChannelNameExists) }
        }
    }

    /**
     * Reconciles channelMap with one group list. It refreshes or creates an item per group and
     * attaches that group's call. It then recomputes rx and tx states, drops ids not in the list,
     * and keeps or deletes the adhoc channel.
     */
    fun adapt(list: GroupList) {
        Debugger.v(TAG, "adapt sci=${isSingleChannelMode()}")
        // With no TX change pending, the TX channel is notified before the rebuild.
        if (txChannelManager.pendingGid.get() == -1) {
            txChannel?.let { notifyChannelUpdate(it) }
        }
        val start = System.currentTimeMillis()
        val updatedIds = HashSet<Int>(list.entries.size)
        // Captured before removals. Afterwards, calls that still resolve to this channel are
        // re-notified.
        val unknownChannel = channelMap[-2]
        Debugger.sv(
            TAG,
            "adaptGroups: reuse existing adhoc channel: name=${adhocChannel?.getName()},title=${adhocChannel?.call?.getTitle()},index=${adhocChannel?.call?.getCallIndex()}"
        )
        // An existing adhoc item is reused. Otherwise one is created only for an adhoc call that
        // doesn't belong in a contact channel.
        var mAdhocChannel = adhocChannel
        if (mAdhocChannel == null) {
            val adhocCall = callManager.getAdhocCall()
            mAdhocChannel = if (adhocCall != null) {
                Debugger.v(TAG, "adaptGroups: check if adhoc call is not for a contact channel")
                if (!isCallInContactChannel(adhocCall)) {
                    Debugger.v(TAG, "adaptGroups: show adhoc call index=${adhocCall.getCallIndex()}")
                    addAdhocCallToChannelList(adhocCall)
                    channelMap[-3]
                } else {
                    null
                }
            } else {
                null
            }
        }
        // Placeholder names starting with "UID:" are replaced with the call initiator's name.
        if (mAdhocChannel != null && mAdhocChannel.getName().startsWith("UID:")) {
            mAdhocChannel.entry.name = ParticipantNames.participantName(mAdhocChannel.call?.initiator())
        }
        var created = 0
        for (groupEntry in list.entries) {
            if (groupEntry is GroupList.Entry) {
                val existing = channelMap[groupEntry.id]
                // An item is rebuilt only when the stored group differs. copy keeps the old item's
                // state with the new entry, while a new group starts with RX disabled and TX not
                // selected.
                if (!CoreStateAccessor.isSameGroup(groupEntry, existing?.entry)) {
                    Debugger.i(
                        TAG,
                        "adaptGroups found group mismatch ${groupEntry.id} with local ${channelMap[groupEntry.id]}"
                    )
                    channelMap[groupEntry.id] = existing?.copy(groupEntry)
                        ?: ChannelItem(groupEntry, null, RxState.DISABLED, TxState.NOT_SELECTED, false, false, uiTunables, currentTX, false, false, 0)
                    created++
                }
                val channel = channelMap[groupEntry.id]
                // Items marked deleting keep their id in updatedIds but get no state updates, so
                // they stay frozen until the group leaves the list.
                if (channel != null && !channel.deleting) {
                    // Contact channels take the contact's display name when the contact is known.
                    if (groupEntry.groupType == 6) {
                        contacts.getContactEntry(groupEntry.uid)?.let { contact ->
                            groupEntry.name = ParticipantNames.contactDisplayName(contact, false)
                        }
                    }
                    channel.messagesEnabled = groupEntry.rxMessages && common.isFeatureFlagSet()
                    groupEntry.hasLocation = groupEntry.hasLocation && common.isDeferredAllowed()
                    // A call is attached when its call index equals the gid. An unbound contact
                    // channel instead takes the first call when the remote participant's uid
                    // matches; otherwise the call is cleared to null.
                    channel.call = CallManager.getCalls()?.firstOrNull { it.getCallIndex() == channel.entry.id }
                        ?: if (groupEntry.groupType == 6 && !channel.isBoundToCall()) {
                            val participant = callManager.getRemoteParticipant()
                            if (participant != null && groupEntry.uid == participant.userId) {
                                CallManager.getFirstCall()
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    // Rules apply in order. For example, a blockable receiver group of type 1 with
                    // feature 22 on and blocked set gets DISABLED; with blocked clear it gets
                    // ENABLED; a type 3 group gets INITIATE_ONLY.
                    channel.rxState = when {
                        isSingleChannelMode() -> RxState.SINGLE_CHANNEL_MODE
                        groupEntry.groupType == 0 -> RxState.INITIATE_ONLY
                        groupEntry.blockable && common.isFeatureEnabled(22) ->
                            if (groupEntry.isReceiver && groupEntry.groupType != 3) {
                                if (groupEntry.blocked) RxState.DISABLED else RxState.ENABLED
                            } else {
                                RxState.INITIATE_ONLY
                            }

                        else -> defaultRxState
                    }
                    // The first matching branch wins, so a listen-only group at the TX gid skips
                    // SELECTED and falls through to the dwell or monitor branches.
                    channel.setTxState(
                        when {
                            groupEntry.id == txChannelManager.getTxGid() && !groupEntry.listenOnly -> {
                                Debugger.i(TAG, "set selected ${groupEntry.id} getTxState")
                                TxState.SELECTED
                            }

                            groupEntry.id == txChannelManager.dwellGid.get() &&
                                    (configManager.config?.dwellTimer?.use ?: 0) > 0 -> TxState.DWELL_TIMER_ACTIVE

                            // Listen-only groups are monitor-selected only when their channel
                            // number equals the non-null CSM number.
                            groupEntry.listenOnly -> {
                                val csmChannelNumber = getCsmChannelNumber()
                                if (csmChannelNumber == null || csmChannelNumber != groupEntry.channelNumber) {
                                    TxState.MONITOR_ONLY
                                } else {
                                    TxState.MONITOR_ONLY_SELECTED
                                }
                            }

                            else -> TxState.NOT_SELECTED
                        }
                    )
                    channel.unread = messages.hasMessagesForGroup(groupEntry)
                    // A running dwell timer is attached again to the possibly rebuilt item for its
                    // gid.
                    val pair = dwellTimer
                    if (pair != null && pair.first == groupEntry.id) {
                        channel.dwell = dwellTimer?.second
                    }
                    // Clears both pending flags and notifies, since a fresh list settles any
                    // pending change.
                    setPendingState(channel, false, false)
                }
                updatedIds.add(groupEntry.id)
            }
        }
        var removedIds: Set<Int>
        try {
            // Every key not seen in this list is removed, including the adhoc key -3 unless the
            // list has that id; the adhoc channel is put back below when it is kept.
            removedIds = channelMap.keys - updatedIds
            for (id in removedIds) {
                channelMap.remove(id)
            }
            CallManager.forEachCall { call ->
                if (findChannelForCall(call) == unknownChannel) {
                    // Re-notification only reaches calls whose channel is still in the map.
                    notifyChannelForCall(call)
                }
            }
        } catch (e: NoSuchElementException) {
            // On this exception the log reports no deletions; ids already removed stay removed.
            Debugger.e(TAG, "adaptGroups: removal failed.", e)
            removedIds = emptySet()
        }
        if (mAdhocChannel != null) {
            Debugger.s(TAG, "adapt ${txChannelManager.getTxGid()} ${mAdhocChannel.isBoundToCall()}")
            // The adhoc channel survives only while it is TX or bound to a call; otherwise
            // deleteAdhocChannel also restores the user's TX when TX sat on -3 or -2.
            if (txChannelManager.getTxGid() != -3 && !mAdhocChannel.isBoundToCall()) {
                deleteAdhocChannel(false)
            } else {
                channelMap[-3] = mAdhocChannel
            }
        }
        // When PTT isn't allowed, TX falls back to the CSM channel (only in fixed mode).
        if (!common.isPttAllowed()) {
            selectTxCsm()
        }
        Debugger.v(
            TAG,
            "adaptGroups entries=${channelMap.entries.size},created=$created,deleted=${removedIds.size},adhoc=$mAdhocChannel,unknown=$unknownChannel,time=${System.currentTimeMillis() - start}ms"
        )
        // Listeners reset their TX state, and any running RX update timer is cancelled because the
        // list now reflects the server.
        channelsChanged.notifyListeners(AdaptTxStateReset)
        rxUpdateTimer.cancel()
    }

    /**
     * Parameters default to the item's current flags, so an omitted flag is left unchanged.
     * Listeners are notified even when nothing changed.
     */
    fun setPendingState(
        channel: ChannelItem,
        tx: Boolean = channel.pending,
        rx: Boolean = channel.pendingRx
    ) {
        Debugger.v(TAG, "set pending gid=${channel.entry.id} tx=$tx,rx=$rx")
        if (channel.pending != tx) {
            channel.pending = tx
        }
        if (channel.pendingRx != rx) {
            channel.pendingRx = rx
        }
        notifyChannelUpdate(channel)
    }

    suspend fun adaptAsync(list: GroupList) {
        adaptMutex.withLock {
            adapt(list)
        }
    }

    /**
     * Builds the adhoc item under key -3 for the call and stores it.
     */
    fun addAdhocCallToChannelList(call: EmergencyCall) {
        Debugger.i(TAG, "addAdhocCallToChannel index=${call.getCallIndex()}")
        Debugger.s(
            TAG,
            "addAdhocCallToChannel title=${call.getTitle()},index=${call.getCallIndex()},floorState=${call.getFloorState()},callType=${call.getCallType()},isGroupCall=${call.isPending()},isSelectedRx=${call.isSelected},state=${call.getStatus()},TXCM.ID=${txChannelManager.getTxGid()},MO=${call.isMobileOriginated},TYPE=${call.getCallType()}"
        )
        Debugger.s(
            TAG,
            "createAdhocChannel title=${call.getTitle()},originator=${call.initiator()?.name},participants=${call.getParticipants()?.filter { it.state == 2 }?.map { it.name }}"
        )
        // Messages are enabled only for calls with the emergency flag and only when the feature
        // flag is set.
        val messagesEnabled = call.emergencyFlag && common.isFeatureFlagSet()
        val entry = GroupList.Entry()
        val participantCount = call.getParticipants()?.size ?: 0
        // For calls with more than two participants the title counts the others, so 4 participants
        // give 3; otherwise the resolver's display name is used.
        entry.name = if (participantCount > 2) {
            context.getString(R.string.adhoc_call_title, participantCount - 1)
        } else {
            channelDisplayName.getCallDisplayName(call).also {
                Debugger.v(TAG, "createAdhocChannel $it")
            }
        }
        // Fixed keys for the adhoc channel: id -3 and channel number -2.
        entry.id = -3
        entry.channelNumber = -2
        entry.presence = 2
        entry.blockable = false
        entry.rxMessages = messagesEnabled
        // Location is shown when any participant's known contact has location calls.
        entry.hasLocation = call.getParticipants()?.any { participant ->
            contacts.getContactEntry(participant.userId)?.hasLocationCall ?: false
        } ?: false
        val unread = messages.hasActiveAdhocChannelMessage(call.getParticipants())
        val rx = if (isSingleChannelMode()) RxState.SINGLE_CHANNEL_MODE else RxState.ENABLED
        // TX shows as selected when the TX gid already points at -3.
        val tx = if (txChannelManager.getTxGid() == -3) TxState.SELECTED else TxState.NOT_SELECTED
        val adhoc = ChannelItem(
            entry,
            call,
            rx,
            tx,
            messagesEnabled,
            unread,
            uiTunables,
            currentTX, false, false, 0
        )
        // Listeners are told of the new adhoc channel and of gid -3 before the item is put in the
        // map.
        channelsChanged.notifyListeners(AddAdhocCallNotifier)
        notifyChannelUpdate(-3)
        channelMap[-3] = adhoc
        // Auto-selected calls are selected for TX in the core first, then the stored adhoc item is
        // selected as an APP choice, which the dwell gate in selectTx may refuse.
        if (shouldAutoSelectCall(call)) {
            Debugger.i(TAG, "addAdhocCallToChannelList select for TX")
            selectCall(call, false)
            adhocChannel?.let {
                selectTx(
                    it,
                    TxSelectionType.APP,
                    "addAdhocCallToChannelList isAlert=${call.getCallType() == 1}"
                )
            } ?: Debugger.w(TAG, "cannot select adhoc channel because it doesn't exist")
        }
    }

    /**
     * Records the swipe; a non-null swipe blocks dwelling until cleared.
     */
    fun swipedCall(call: EmergencyCall?) {
        Debugger.i(TAG, "swipedCall: ${lastSwipedCall?.getTitle()} -> ${call?.getTitle()}")
        lastSwipedCall = call
        if (call != null) {
            Debugger.i(TAG, "swipedCall: gid=${findChannelForCall(call)?.entry?.id}")
            // Swiping to a call ends any dwell before the core selects that call.
            if (dwellingTxChannel != null) {
                disableDwell(false)
            }
            CallManager.setSelectedCall(call)
        } else if (isDwellEnabled()) {
            Debugger.i(TAG, "swipedCall: null")
            // Clearing the swipe with dwell on dwells on the best queued call. With an empty queue
            // it dwells on the last best RX call and starts the timer at once.
            if (rxChannelManager.rxQueue.size > 0) {
                rxChannelManager.peekBestChannel()?.call?.let { dwellCall ->
                    Debugger.i(
                        TAG,
                        "swipedCall: dwell on Call[${dwellCall.getCallIndex()}] gid=${findChannelForCall(dwellCall)?.entry?.id}"
                    )
                    disableImplicitDwellTimer()
                    dwell(dwellCall)
                }
            } else {
                rxChannelManager.lastBestRxCall?.let { dwellCall ->
                    Debugger.i(
                        TAG,
                        "swipedCall: no rx channels, dwell on Call[${dwellCall.getCallIndex()}] gid=${findChannelForCall(dwellCall)?.entry?.id}"
                    )
                    disableImplicitDwellTimer()
                    dwell(dwellCall)
                    startDwellTimer()
                }
            }
        }
    }

    /**
     * Acts only when the channel exists and either is bound to a call or its blocked flag differs
     * from the requested one. block itself only feeds that test, because toggleBlock flips the
     * current state. For example, a blocked, unbound channel with block=true does nothing.
     */
    fun blockChannel(id: Int, block: Boolean) {
        val channel = channelMap[id]
        var result = false
        if (channel != null) {
            val changeRx = channel.isBoundToCall() || channel.entry.blocked != block
            Debugger.i(TAG, "blockChannel $changeRx")
            if (changeRx) {
                val target = channelMap[id]
                if (target != null) {
                    Debugger.i(
                        TAG,
                        "transitionRxState: id=$id, channel=$target, emergencyActive=${target.isEmergency()}"
                    )
                    // Emergency channels are left entirely alone, without even a notification.
                    if (!target.isEmergency()) {
                        val entry = target.entry
                        val canBlock = target.isRegularEntry() && common.isFeatureEnabled(22) &&
                                entry.blockable && entry.isReceiver
                        // Type 3 groups skip call ending and blocking but are still notified.
                        if (entry.groupType != 3) {
                            if (target.isBoundToCall()) {
                                if (!target.ending) {
                                    // The call is ended once, guarded by the ending flag: code 28
                                    // when the channel can be blocked and isn't yet, otherwise 2.
                                    val endReason = if (!entry.blocked && canBlock) 28 else 2
                                    val call = target.call
                                    if (call != null) {
                                        Debugger.s(TAG, "endCall channelName=${entry.name}")
                                        call.end(endReason)
                                        target.ending = true
                                    } else {
                                        Debugger.w(TAG, "endCall: Call not available")
                                    }
                                }
                                // Ending the TX channel's call drops its implicit dwell timer and
                                // dwells on the best queued call if shouldDwell agrees.
                                if (target == txChannel) {
                                    disableImplicitDwellTimer()
                                    val bestCall = rxChannelManager.peekBestChannel()?.call
                                    if (bestCall != null && shouldDwell(bestCall)) {
                                        dwell(bestCall)
                                    }
                                }
                                // A bound channel is blocked only when currently unblocked;
                                // unblocking happens only for unbound channels.
                                if (canBlock && !entry.blocked) {
                                    Debugger.i(TAG, "transitionRxState: change dnd state of active entry")
                                    toggleBlock(target)
                                }
                            } else if (canBlock) {
                                Debugger.i(TAG, "transitionRxState: change dnd state of entry")
                                toggleBlock(target)
                            }
                        }
                        notifyChannelUpdate(id)
                    }
                } else {
                    Debugger.i(TAG, "transitionRxState: id=$id not in map")
                }
                // The result is only logged; callers get no return value.
                result = true
            }
        }
        Debugger.i(TAG, "blockChannel $id block: $block -> $result")
    }

    /**
     * Decides whether TX should temporarily move to the call's channel.
     */
    fun shouldDwell(call: EmergencyCall): Boolean {
        val isSelectedTx = txChannel?.call == call
        val highestRx = rxChannelManager.scanForHighestRxPriorityChannel()
        val bestRx = rxChannelManager.peekBestChannel()
        val singleCall = CallManager.getCalls()?.size == 1
        // The call counts as higher priority when it is the only call or the top scanned channel's
        // call. Otherwise it counts only when it is the best queued call and outscores the
        // dwelling TX call (-1 when there is none), or, failing that, when no dwell timer channel
        // exists. For example, a best call scoring 5 against a dwelling call scoring 3 qualifies.
        val isHigherPriority = if (!singleCall && highestRx?.call != call) {
            if (bestRx?.call == call &&
                rxChannelManager.getScore(call) >
                (rxChannelManager.channelListUseCase.dwellingTxChannel?.call?.let { rxChannelManager.getScore(it) } ?: -1)
            ) {
                true
            } else {
                dwellTimerChannel == null
            }
        } else {
            true
        }
        rxChannelManager.dumpRxQueue("CHLUC shouldDwell")
        var result = false
        // Also requires dwell on, the call not already on the TX channel, the TX channel's timer
        // not DWELLING, and no swiped call. The timer channel's own call passes even without
        // priority, and expired alerts never pass on priority alone.
        if (isDwellEnabled() && !isSelectedTx &&
            rxChannelManager.channelListUseCase.txChannel?.dwell?.state != DwellTimer.State.DWELLING
        ) {
            if (((isHigherPriority && !call.isExpiredAlert()) || dwellTimerChannel?.call == call) &&
                lastSwipedCall == null
            ) {
                result = true
            }
        }
        Debugger.i(
            TAG,
            "shouldDwell $result,dwellEnabled=${isDwellEnabled()},selectedTx=${txChannel?.getName()},isSelectedTx=$isSelectedTx,isHigherPriority=$isHigherPriority,best=${highestRx?.getName()},bestRx=${bestRx?.getName()},dwellTimerCallMatch=${dwellTimerChannel?.call == call},timerChannel=${dwellTimerChannel?.getName()}"
        )
        return result
    }

    /**
     * Cancels only the collector jobs; listener registrations and the focused channel job remain.
     */
    fun cleanup() {
        coroutineJobs.forEach { it?.cancel() }
    }

    /**
     * Sign-out (PttActivity2): false tears the collectors and listeners down as cleanupChannelList
     * does, so the next configuration registers them again; true applies the configuration now.
     */
    fun setChannelsLoaded(loaded: Boolean) {
        if (loaded) applyConfiguration() else launch { cleanupChannelList(this@ChannelListUseCase) }
    }

    /** Drops the signed-out account's channels; the next group list builds the list again. */
    fun clear() {
        channelMap.clear()
        channelsChanged.notifyListeners { it.onChannelListUpdated() }
    }

    /**
     * Starts the pending timer and notifies its gid; it is a no-op when no timer exists.
     */
    fun startDwellTimer() {
        val pair = dwellTimer
        if (pair != null) {
            Debugger.v(TAG, "startDwellTimer on ${pair.first}")
            pair.second.start()
            notifyChannelUpdate(pair.first)
        }
    }

    /**
     * Deselecting goes through transitionTxIfSelected, whose SELECTED branch ends dwell instead
     * when a dwell timer channel exists.
     */
    fun releaseTx(selectionType: TxSelectionType, reason: String) {
        txChannel?.let { transitionTxIfSelected(it, selectionType, reason) }
    }

    fun storeTxChannelToPref(id: Int) {
        // Writes only when the channel at the stored gid differs from the TX channel. For example,
        // stored 5 with TX 7 writes the argument, which may be -1.
        if (channelMap[currentTX.txChannelGid.get()]?.entry?.id != txChannel?.entry?.id) {
            Debugger.i(TAG, "storeTxChannelToPref")
            currentTX.setTxChannel(id)
            val pref = currentTX.readTxChannelPref()
            Debugger.s(TAG, "storeTxChannelToPref txChannel=${txChannel?.getName()} pref=$pref")
        }
    }

    /**
     * Pairs the channel's gid with the timer, whose delay is the configured dwell value taken
     * without scaling, or 0 when no configuration is available.
     */
    fun createGidToDwellTimerPair(channel: ChannelItem, timer: ChannelDwellTimer): Pair<Int, ChannelDwellTimer> {
        val gid = channel.entry.id
        val use = configManager.config?.dwellTimer?.use
        val duration = if (use != null) {
            use.toLong()
        } else {
            Debugger.v(TAG, "createGidToDwellTimerPair: unable to get dwell duration, assign 0 ms")
            0L
        }
        timer.delay = duration
        return Pair(gid, timer)
    }

    /**
     * Toggles the blocked (do not disturb) state of the channel's group.
     */
    fun toggleBlock(channel: ChannelItem) {
        // Marks the change as pending, then restarts the RX update timer, scheduled through the
        // core 1000 after now when the service is bound.
        Debugger.i(TAG, "toggleBlock")
        Debugger.s(TAG, "toggleBlock $channel")
        notifyRxChange(channel, true)
        Debugger.v(TAG, "startRxUpdateTimer")
        Debugger.v("RXUT", "start")
        rxUpdateTimer.cancel()
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.sessionCollection?.scheduleMessage(rxUpdateTimer.listener, 1000L)
        }
        // When the timer expires, all calls are re-notified.
        launch {
            rxUpdateTimer.awaitExpiry()
            notifyAllCalls()
        }
        // Online, the DND state is set to the opposite of the entry's blocked flag.
        if (CoreStateAccessor.isOnline()) {
            val entry = channel.entry
            CoreStateAccessor.setDnd(entry, !entry.blocked)
        } else {
            Debugger.w(TAG, "toggleBlock: ignored because the network is offline.")
            // Offline, the change waits for the timer in the timer's app scope and reads the
            // blocked flag only when it runs.
            val retry = { CoreStateAccessor.setDnd(channel.entry, !channel.entry.blocked) }
            Debugger.v("RXUT", "register block ${retry.hashCode()}")
            rxUpdateTimer.appScope.launch {
                rxUpdateTimer.awaitExpiry()
                retry()
            }
        }
    }

    /**
     * Removes the adhoc item and tells listeners. A bound call is ended with reason 2 only when
     * endExistingCall is false.
     */
    fun deleteAdhocChannel(endExistingCall: Boolean) {
        Debugger.i(TAG, "deleteAdhocChannel")
        val existingAdhoc = adhocChannel
        if (existingAdhoc != null && existingAdhoc.isBoundToCall() && !endExistingCall) {
            Debugger.i(
                TAG,
                "deleting adhoc channel while active. Ending call(${existingAdhoc.call}) with cer=2"
            )
            existingAdhoc.call?.end(2)
        }
        channelMap.remove(-3)
        // TX left on -3 or -2 returns to the user's last choice.
        if (txChannelManager.getTxGid() == -3 || txChannelManager.getTxGid() == -2) {
            restoreUserSetTx()
        }
        notifyChannelUpdate(-3)
        channelsChanged.notifyListeners(DeleteAdhocChannelNotifier)
    }

    /**
     * User-driven choices first cancel the TX channel's implicit dwell timer and record whether
     * this is an SCI selection made while muted.
     */
    fun transitionTxState(id: Int, selectionType: TxSelectionType, reason: String) {
        Debugger.s(TAG, "transitionTxState id=$id")
        Debugger.i(
            TAG,
            "transitionTxState selectionType=$selectionType,contains=${channelMap.containsKey(id)},reason=$reason"
        )
        if (selectionType.isUserDriven) {
            disableImplicitDwellTimer()
            userSelectedSci = isSingleChannelMode() && CallManager.isMicMuted() && selectionType.isUserDriven
            Debugger.v(
                TAG,
                "sciUserSelection $userSelectedSci sci=${isSingleChannelMode()},incall=${CallManager.isMicMuted()}"
            )
        }
        val channel = channelMap[id]
        if (channel != null) {
            // Records the TX gid held before this change; ids missing from channelMap leave
            // everything unchanged.
            txChannel?.let { txChannelIndex.set(it.entry.id) }
            transitionTxState(channel, selectionType, reason)
            // In single channel mode an adhoc channel left unselected by the transition is deleted
            // and its call ended.
            if (isSingleChannelMode()) {
                if (adhocChannel?.txState == TxState.NOT_SELECTED) {
                    Debugger.i(TAG, "transitionTxState: deselecting adhoc channel in SCI mode")
                    deleteAdhocChannel(false)
                }
            }
        }
    }

    /**
     * Ends the dwell tracked by the TX manager's dwell gid. With doExpired the timer's owner
     * callback runs first, so the expiry action takes place before the timer is cancelled.
     */
    fun disableDwell(doExpired: Boolean) {
        Debugger.s(
            TAG,
            "disableDwell on ${dwellTimerChannel?.getName()},timerChannels=${channelMap.filter { it.value.dwell != null }}"
        )
        val currentTxChannel = txChannel
        val timerChannel = dwellTimerChannel
        if (timerChannel != null) {
            if (doExpired) {
                val timer = timerChannel.dwell
                if (timer != null) {
                    timer.owner.invoke(timer)
                } else {
                    Debugger.w(TAG, "disableDwell doExpired=$doExpired,timer=${timerChannel.dwell}")
                }
            }
            val mChannel = channelMap[timerChannel.entry.id]
            if (mChannel != null) {
                mChannel.dwell?.cancel()
                mChannel.dwell = null
                dwellTimer = null
                // The timer channel returns to SELECTED only if it is still the TX gid.
                mChannel.setTxState(
                    if (mChannel.entry.id == txChannelManager.getTxGid()) TxState.SELECTED else TxState.NOT_SELECTED
                )
            }
            // Clears the dwell gid, resets the RX manager, then notifies both the timer channel
            // and the TX channel read at entry.
            txChannelManager.setDwellChannel(null)
            rxChannelManager.reset()
            notifyChannelUpdate(timerChannel)
        }
        currentTxChannel?.let { notifyChannelUpdate(it) }
    }

    /**
     * Acts on the channel's current TX state, so the same call selects an unselected channel and
     * deselects a selected one.
     */
    fun transitionTxState(channel: ChannelItem, selectionType: TxSelectionType, reason: String) {
        val timerChannels = channelMap.filter { it.value.dwell != null }.values
        Debugger.i(TAG, "transitionTxState r=$reason,type=${selectionType.name}")
        Debugger.s(
            TAG,
            "transitionTxState channel=${channel.getName()},txChannel=${txChannel?.getName()},selectionType=$selectionType,dwellTimerChannel=${dwellTimerChannel?.getName()},dwellingTxChannel=${dwellingTxChannel?.getName()},timers=${timerChannels.map { it.getName() }}"
        )
        // No TX change is allowed while transmitting. A classic-mode request for an unselected
        // channel only records whether it came from the CSM.
        if (CallManager.isTransmitting()) {
            Debugger.w(
                TAG,
                "transitionTxState: Cannot change TX while transmitting to i=${CallManager.getCalls()?.filter { it.getFloorState() == 2 }?.firstOrNull()?.getCallIndex()}"
            )
            if (channel.txState == TxState.NOT_SELECTED) {
                if (PlatformFlags.isClassicChannelMode() && !uiTunables.isClassicModeOverridden()) {
                    channel.csmUpdated = selectionType == TxSelectionType.USER_CSM
                }
            }
            return
        }
        val previousTx = channel.txState
        val entry = channel.entry
        when (previousTx) {
            // Selecting the TX channel again ends a dwell if one exists; otherwise it deselects
            // the channel and clears the manager's TX.
            TxState.SELECTED -> {
                if (dwellTimerChannel != null) {
                    disableDwell(false)
                } else {
                    disableTx(channel, true, "already selected")
                }
            }

            // Moving TX needs the current TX channel to be releasable first.
            TxState.NOT_SELECTED -> {
                val current = txChannel
                if (current != null) {
                    val releasableFloorStates = current.stateIds
                    Debugger.i(
                        "CHL",
                        "isTxReleaseReady isActive=${current.isBoundToCall()} txReleasableFloorStates=$releasableFloorStates callFloorState=${current.call?.getFloorState()}"
                    )
                    // Release is ready when the current channel has no call, or when its call's
                    // floor state is in the channel's stateIds.
                    val releaseReady = !current.isBoundToCall() ||
                            (current.isBoundToCall() && releasableFloorStates.contains(current.call?.getFloorState()))
                    if (!releaseReady) {
                        Debugger.i(TAG, "setup tx change call listener")
                        // Only one change may wait: an earlier job is cleared, its call listener
                        // removed and its clear task forwarded when offerMessage accepts it.
                        val previousJob = pendingTxJob
                        if (previousJob != null) {
                            Debugger.i(TAG, "pendingTxJob: cancel")
                            previousJob.clearPendingTxChange()
                            val owner = previousJob.channelUseCase
                            owner.callEventListener.synchronizedEvents.remove(previousJob.hashCode())
                            if (ChatServiceConnection.bound) {
                                val core = ChatServiceConnection.serviceCore?.service?.coreManager
                                if (core != null) {
                                    val timeoutTask = previousJob.clearTask
                                    if (core.sessionCollection.offerMessage(timeoutTask)) {
                                        core.sessionCollection.forwardMessage(timeoutTask)
                                    }
                                }
                            }
                            owner.pendingTxJob = null
                        }
                        // The new job's clear task is scheduled for its timeout. Its callback,
                        // keyed by the job's hash code, runs PendingTxJobStart2 on each call
                        // event.
                        val job = PendingTxChange(this, current, channel)
                        pendingTxJob = job
                        if (ChatServiceConnection.bound) {
                            ChatServiceConnection.serviceCore?.service?.coreManager?.sessionCollection?.scheduleMessage(job.clearTask, job.timeoutMillis)
                        }
                        com.google.gson.internal.a_2.q(TAG, "start")
                        job.channelUseCase.callEventListener.synchronizedEvents[job.hashCode()] =
                            SynchronizedEventCallback("PendingTxJob") { PendingTxJobStart2(job)(it) }
                        channel.csmUpdated = selectionType == TxSelectionType.USER_CSM
                        // Both channels show pending until the job resolves.
                        for (item in arrayOf(current, channel)) {
                            setPendingState(item, tx = true)
                            Debugger.i(TAG, "transitionTxState notify tx update")
                            Debugger.s(TAG, "transitionTxState notify tx=${current.getName()},newTx=${channel.getName()}")
                            notifyChannelUpdate(item)
                        }
                        Debugger.s(
                            TAG,
                            "transitionTxState Tx change blocked channel=${channel.getName()},active=${channel.isBoundToCall()},floor=${channel.call?.getFloorState()}"
                        )
                        // The rest of the method, including userSetTx and TX listeners, is skipped
                        // while the change waits.
                        return
                    }
                    Debugger.s(TAG, "tx ready disable ${current.getName()}")
                    disableTx(current, false, "moving tx to a new channel")
                    // A listen-only channel losing TX shows monitor only.
                    if (current.entry.listenOnly) {
                        current.setTxState(TxState.MONITOR_ONLY)
                    }
                    notifyChannelUpdate(current)
                }
                if (dwellTimerChannel != null) {
                    disableDwell(false)
                }
                // The trigger codes 10 and 11 are passed through to the TX manager's setTxChannel.
                val selected = enableTx(channel, selectionType, 10)
                Debugger.s(TAG, "transitionTxState channel=${channel.getName()},selected=$selected,tx=${channel.txState}")
            }

            // Selecting the channel that holds the dwell icon ends dwell, releases the temporary
            // TX and selects it directly.
            TxState.DWELL_TIMER_ACTIVE -> {
                disableDwell(false)
                txChannel?.let {
                    disableTx(it, false, "dwell is active disable tx")
                }
                enableTx(channel, selectionType, 11)
            }

            // Listen-only toggling applies only in single channel or classic screen modes;
            // elsewhere MONITOR_ONLY_SELECTED is left as it is.
            TxState.MONITOR_ONLY_SELECTED -> {
                if (isSingleChannelMode() || isClassicModeOnChannelScreen()) {
                    txChannelManager.clearTx(2)
                    channel.setTxState(TxState.MONITOR_ONLY)
                    if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.deviceCounter?.selectGroup(null, 2)
                    }
                    notifyChannelUpdate(channel)
                }
            }

            // In those modes the listen-only channel replaces the TX channel on the device
            // counter; user choices also join it in the core when it has no call.
            TxState.MONITOR_ONLY -> {
                if (isSingleChannelMode() || isClassicModeOnChannelScreen()) {
                    channel.setTxState(TxState.MONITOR_ONLY_SELECTED)
                    txChannel?.let {
                        disableTx(it, true, "selecting listen only channel in SCI mode")
                        txChannelManager.clearTx(3)
                        notifyChannelUpdate(it)
                    }
                    if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.deviceCounter?.selectGroup(entry, 3)
                    }
                    txChannelManager.setTxChannel(channel, 7, selectionType.isUserDriven)
                }
                if (selectionType.isUserDriven && !channel.isBoundToCall()) {
                    callManager.setSelectedGroupTx(entry, "join listen only channel")
                }
                notifyChannelUpdate(channel)
            }

            else -> {}
        }
        if (selectionType.isUserDriven) {
            // For example, deselecting by the user stores -1 because the channel is no longer
            // TX-selected.
            userSetTx = if (channel.isTxSelected()) entry.id else -1
            Debugger.i(TAG, "transitionTxState userSetTx -> $userSetTx")
            storeTxChannelToPref(userSetTx)
        }
        // Reached on every path that didn't wait or stop while transmitting.
        txUpdates.notifyListeners(TxStateNotifier(this))
        Debugger.s(TAG, "transitionTxState name=${entry.name},tx=$previousTx -> ${channel.txState}")
    }

    /**
     * Only touches a timer held by the TX channel itself; the dwell gid and tx states are left as
     * they are, unlike disableDwell.
     */
    fun disableImplicitDwellTimer() {
        val channel = txChannel
        if (channel != null && channel.dwell != null) {
            Debugger.i(TAG, "disableImplicitDwellTimer")
            channel.dwell?.cancel()
            channel.dwell = null
            dwellTimer = null
        }
    }

    /**
     * A no-op for channels not TX-selected, so it can only deselect.
     */
    fun transitionTxIfSelected(channel: ChannelItem, selectionType: TxSelectionType, reason: String) {
        if (channel.isTxSelected()) {
            transitionTxState(channel.entry.id, selectionType, reason)
        }
    }

    fun disableTx(
        channel: ChannelItem,
        notifyTxChannelManager: Boolean,
        reason: String
    ) {
        Debugger.v(TAG, "disableTx ${channel.entry.id} notifyTxChannelManager=$notifyTxChannelManager")
        val entry = channel.entry
        // Listen-only channels fall back to MONITOR_ONLY, others to NOT_SELECTED.
        channelMap[entry.id]?.setTxState(if (entry.listenOnly) TxState.MONITOR_ONLY else TxState.NOT_SELECTED)
        notifyChannelUpdate(channel)
        // Callers that are about to set a new TX pass false so the manager's TX isn't cleared in
        // between.
        if (notifyTxChannelManager) {
            txChannelManager.clearTx(1)
        }
        Debugger.i(TAG, "disableTx reason=$reason")
        Debugger.s(
            TAG,
            "disableTx channel=${channel.getName()},result=${channel.txState},txChannelManager=${txChannelManager.getTxGid()}"
        )
    }

    /**
     * Moves TX to the call's channel and arms a timer that will return TX to the channel it came
     * from.
     */
    fun dwell(call: EmergencyCall) {
        Debugger.i(TAG, "dwell: tx=$txChannel")
        // An existing dwell is ended first, and its channel regains TX if it lost it.
        channelMap.values.firstOrNull { it.dwell != null }?.let {
            disableDwell(false)
            if (!it.isTxSelected()) {
                transitionTxState(
                    it,
                    TxSelectionType.APP,
                    "if request to dwell on another channel while already dwelling on current one then select tx"
                )
            }
        }
        // Calls without a channel, or already on the TX channel, stop here.
        val dwellingChannel = findChannelForCall(call) ?: return
        Debugger.s(TAG, "dwell name=${dwellingChannel.getName()}")
        if (txChannel == dwellingChannel) return
        // The TX channel before the move is where TX returns when the timer expires.
        val timerChannel = txChannel
        if (!dwellingChannel.isTxSelected()) {
            Debugger.s(TAG, "dwell name=${dwellingChannel.getName()} tx=${dwellingChannel.txState.name}")
            transitionTxState(dwellingChannel, TxSelectionType.APP, "dwell set tx to the non-selected channel")
        }
        if (timerChannel != null && timerChannel.dwell == null) {
            Debugger.s(TAG, "enableDwell tx=${timerChannel.getName()}")
            // With a dwell value of 0 or less, TX still moves but no timer or dwell icon is set.
            if ((configManager.config?.dwellTimer?.use ?: 0) <= 0) {
                Debugger.w(
                    TAG,
                    "enableDwell ignored: timer set invalid value=${configManager.config?.dwellTimer?.use ?: 0}"
                )
            } else {
                Debugger.v(
                    TAG,
                    "enableDwell: show dwell icon on user pref TX channel because dwelling channel is not user pref TX"
                )
                channelMap[timerChannel.entry.id]?.setTxState(TxState.DWELL_TIMER_ACTIVE)
                txChannelManager.setDwellChannel(timerChannel)
                // Expiry transitions the former TX channel by gid, which selects it again as an
                // APP choice.
                val timer = ChannelDwellTimer { _ ->
                    transitionTxState(timerChannel.entry.id, TxSelectionType.APP, "dwell expired")
                }
                // The timer is armed but not started here; startDwellTimer starts it, for example
                // on floor idle or call end.
                dwellTimer = createGidToDwellTimerPair(timerChannel, timer)
                timerChannel.dwell = timer
            }
        }
    }

    fun enableTx(
        channel: ChannelItem,
        selectionType: TxSelectionType,
        trigger: Int
    ): Boolean {
        Debugger.s(TAG, "enableTx ${channel.getName()}, isUserDriven=${selectionType.isUserDriven}")
        // Nothing changes when the manager refuses the channel.
        if (txChannelManager.setTxChannel(channel, trigger, selectionType.isUserDriven)) {
            // Clears the first item still marked selected before marking the new channel.
            channelMap.values.firstOrNull { it.isTxSelected() }?.let {
                it.setTxState(TxState.NOT_SELECTED)
                notifyChannelUpdate(it)
            }
            val entry = channel.entry
            Debugger.i(TAG, "set selected ${entry.id} enableTx")
            channelMap[entry.id]?.setTxState(TxState.SELECTED)
            if (selectionType.isUserDriven) {
                storeTxChannelToPref(txChannel?.entry?.id ?: -1)
            }
            channel.call?.let { call ->
                val swiped = lastSwipedCall
                // The channel's call gets RX only when no call was swiped or the swiped call has
                // the same index.
                if (swiped == null || swiped.getCallIndex() == call.getCallIndex()) {
                    selectForRx(call, false, "enableTx")
                    Debugger.s(
                        TAG,
                        "Set selected ${findChannelForCall(call)?.getName()},selectionType=$selectionType,isHighestPriorityRx=${rxChannelManager.peekBestChannel() == channel},areMultipleChannelsActive=${rxChannelManager.rxQueue.size > 1}"
                    )
                }
            }
            notifyChannelUpdate(channel)
            return true
        }
        return false
    }

    fun findChannelByUid(uid: Int): ChannelItem? {
        return channelsWithUid.firstOrNull { it.entry.uid == uid }
    }

    fun findChannelForCall(call: EmergencyCall): ChannelItem? {
        // Pending calls map to their group id, or -2 without one. Other calls map to -3 when not
        // in a contact channel, else to the uid channel carrying the same call index, or -2. The
        // result is null when that key isn't in channelMap.
        val gid = if (!call.isPending()) {
            if (!isCallInContactChannel(call)) {
                -3
            } else {
                channelsWithUid.firstOrNull { it.call?.getCallIndex() == call.getCallIndex() }?.entry?.id ?: -2
            }
        } else {
            call.getGroupEntry()?.id ?: -2
        }
        return channelMap[gid]
    }

    /**
     * Returns the first uid channel matching any of the given uids.
     */
    fun findChannelByUids(uids: IntArray): ChannelItem? {
        return channelsWithUid.firstOrNull { channel -> uids.any { channel.entry.uid == it } }
    }

    /**
     * True only when there is neither a dwell channel nor a timer on the TX channel.
     */
    fun isDwellInactive(): Boolean {
        return dwellTimerChannel == null && txChannel?.dwell == null
    }

    /**
     * Codes and messages sent to channelsChanged listeners through onError.
     */
    @Keep
    enum class Error(val code: Int, @StringRes val stringRes: Int) {
        ChannelNameExists(1, R.string.group_name_unavailable_msg),
        CannotRemoveChannel(2, R.string.no_privs),
        ToggleRxWhileOffline(3, R.string.toggle_rx_fail_network_offline)
    }

    @Keep
    enum class TxSelectionType {
        APP,
        USER,
        USER_CSM;

        /**
         * APP marks selections made by the code itself; only these are held back by selectTx's
         * dwell gate and left out of userSetTx.
         */
        val isUserDriven: Boolean
            get() = when (this) {
                APP -> {
                    false
                }
                USER, USER_CSM -> {
                    true
                }
            }
    }
}
