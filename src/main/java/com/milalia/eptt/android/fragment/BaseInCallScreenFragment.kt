/*
 * Drives the in-call screen: it inflates one binding and shows the active call's talker, floor
 * state, emergency colour, recording dot and participant list, and it tracks whether the call has
 * messages. Call data comes from CallDetailViewModel. callLiveData feeds initCall, and onResume
 * replays callFlowLiveData's latest value through processCallEvent, which calls initCall, paints
 * the status bar and border, and diffs the participants into the adapter. initCall stores a group
 * id or a list of participant uids in InCallScreenViewModel, and the message observers compare
 * read events against those values to pick the mail icon. The views and the adapter exist only
 * after onViewCreated.
 */
package com.milalia.eptt.android.fragment

import app.state.CallManager
import com.milalia.eptt.android.viewmodel.CallViewModel
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.groupchat.AudioPathViewModel
import app.call.InCallScreenState
import app.calls.util.CallUtilsKt.getCallLabel
import app.injection.ChatServiceConnection
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.InCallScreenAdapter
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.model.UiCallFloorStates
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.optionmenus.CallViewOptionsMenu
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.CallDetailViewModel
import com.milalia.eptt.android.viewmodel.InCallScreenViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.jcommon.Debugger
import app.databinding.InCallBaseBinding
import app.diff.MixedDiffCallback
import app.state.EmptyState
import app.messaging.InCallMessageStatus
import app.messaging.InCallMessagingEvent
import app.messaging.MessagingEvent
import app.permissions.ViewStateProvider
import ui.AlertUtils
import app.state.CoreStateAccessor
import app.viewstate.CallDetailViewState
import app.viewstate.ComposeViewState
import javax.inject.Inject
import androidx.recyclerview.widget.DiffUtil
import androidx.core.view.isVisible

/**
 * Subclasses pass the CallDetailViewState they represent, and it is exposed unchanged as viewState
 * for ViewStateProvider.
 */
abstract class BaseInCallScreenFragment(v: CallDetailViewState) : ESChatDaggerFragment(), ViewStateProvider {

    /**
     * Valid only between onCreateView, which assigns it, and onDestroyView, which unbinds it.
     */
    lateinit var callViewBinding: InCallBaseBinding
    /**
     * Scoped to this fragment, unlike the activity-scoped models below, so selectedIndex,
     * pendingMessages and startTime live and die with this screen.
     */
    val viewModel by viewModels<InCallScreenViewModel> { viewModelFactory }
    private val messageViewModel by activityViewModels<SharedMessagingViewModel> { viewModelFactory }
    val callDetailViewModel by activityViewModels<CallDetailViewModel> { viewModelFactory }
    val audioPathViewModel by activityViewModels<AudioPathViewModel> { viewModelFactory }
    /** The activity's call view model, the one BaseFragment screens share. */
    val callViewModel by activityViewModels<CallViewModel> { viewModelFactory }

    @Inject
    lateinit var callConfig: CoreStateAccessor

    @Inject
    lateinit var optionMenuController: CallViewOptionsMenu

    @Inject
    lateinit var navigator: ESChatNavigation
    /**
     * Built in onViewCreated; processCallEvent reads and replaces its entries, so no call event
     * may be processed before the view exists.
     */
    private lateinit var callAdapter: InCallScreenAdapter
    /**
     * Last call accepted by initCall. initCall compares each incoming call against it so repeat
     * events for the same call skip setup, and resetCurrentCall clears it so the next call is set
     * up again.
     */
    @JvmField var currentCall: EmergencyCall? = null
    /**
     * Assigned only when the recording dot is shown, which is why setUpTalkerView checks
     * isInitialized before stopping it.
     */
    private lateinit var recordingAnimation: AnimationDrawable
    /**
     * True when the call has no active emergency or when messageEvent reports an acknowledgement;
     * it decides whether the status bar shows the emergency colour.
     */
    @JvmField var emgAcked = false

    override val viewState: ViewState = v

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        callViewBinding =
            InCallBaseBinding.inflate(inflater, container, false)


        return callViewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Nothing in this class observes callFlowLiveData, so its latest value is read once on
        // each resume and replayed. A null value means no call state yet, and nothing is drawn.
        val inCallScreenState = callDetailViewModel.callFlowLiveData.value

        Debugger.i(CALL_UI_TAG, "onResume inCallScreenState=$inCallScreenState")
        inCallScreenState?.let {
            processCallEvent(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(CALL_UI_TAG, " onViewCreated : called at the In Call Screen fragment ")
        // The message icon appears only when the feature flag is set; the observers below still
        // run either way.
        callViewBinding.imvInClassicCallMess.isVisible = viewModel.commonUseCase.isFeatureFlagSet
        viewModel.setUpMessageListeners(true)

        callAdapter = InCallScreenAdapter(uiTunables, callConfig)

        with(callViewBinding.participantList) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            AlertUtils.disableItemAnimator(this)
            adapter = callAdapter
        }

        // In classic mode with a bound service, the first active call becomes the in-call call. A
        // null or empty call list sets nothing.
        if (ChatServiceConnection.bound) {
            val messageQueue = ChatServiceConnection.serviceCore?.service?.coreManager
            if (messageQueue != null && messageQueue.platformInfo.classicModeOnChannelScreen) {

                val calls = messageQueue.callManager.getActiveCalls()
                calls?.firstOrNull()?.let {
                    callDetailViewModel.setActiveInCallScreenCall(it)
                }
            }
        }

        // Passes a null screen state, so initCall updates message tracking but leaves the border
        // as it is.
        callDetailViewModel.callLiveData.observe(viewLifecycleOwner) {
            it?.let {
                Debugger.s(CALL_UI_TAG, "initCall ${it.title}")
                initCall(it, null)
            }
        }

        Debugger.i(CALL_UI_TAG, " message had been read")
        messageViewModel.contactsEvent.observe(viewLifecycleOwner,
            Observer<InCallMessagingEvent> {
                val vm = viewModel
                val contextInfo = it.contextInfo
                val contextTime = contextInfo.timestamp
                val unreadMess = it.read
                Debugger.i("ICVM", "messageReadEvent : $contextTime value is $unreadMess ")


                val currentGroupId = vm.selectedIndex

                val liveData = vm.messagesLiveData

                // When a group id is set, an event counts as read only if it is for that channel.
                // Otherwise the event's sorted channel list must equal the sorted pendingMessages:
                // channelList [7,3] against pendingMessages [3,7] gives [3,7] on both sides, so
                // unread becomes it.read. A null channelList never matches, and posts false.
                if (currentGroupId != -1) {
                    val unread = contextInfo.channelNumber == currentGroupId && unreadMess
                    liveData.postValue(InCallMessageStatus(messageRead = unread))
                    Debugger.i(
                        "ICVM", "messageReadEvent : read event for " +
                                "current group $unreadMess"
                    )
                } else {
                    val inco = contextInfo.channelList?.map { id -> id }?.sorted()
                    val unread =
                        inco == vm.pendingMessages.sorted() && unreadMess
                    liveData.postValue(InCallMessageStatus(messageRead = unread))
                    Debugger.i(
                        "ICVM",
                        "messageReadEvent :read event for current contacts $unreadMess"
                    )
                }
            })

        viewModel.messagesLiveData.observe(
            viewLifecycleOwner,
            Observer<InCallMessageStatus> { messAvailStatus ->
                val newMess = messAvailStatus.newMessage
                val messRead = messAvailStatus.messageRead
                Debugger.i(CALL_UI_TAG, "observeInCallMessageStatus  newMess = $newMess messageRead = $messRead")
                // The enabled icon shows for a new message not yet read, or for earlier messages
                // flagged by initCall. For example, newMessage true with messageRead true and
                // prevUnreadMess false gives the disabled icon.
                val icon =
                    if ((newMess && !messRead) || messAvailStatus.prevUnreadMess) R.drawable.ic_groupitem_mailenabled_ics
                    else R.drawable.ic_groupitem_maildisabled_ics

                callViewBinding.imvInClassicCallMess.setImageResource(icon)
            })
        // Open, so subclasses can replace how acknowledgement events reach the status bar.
        observeEmgCallAck()
    }

    /**
     * Does work only when the call differs from currentCall. It records the call in the view
     * model, derives either a group id or participant uids, looks up the matching conversation and
     * posts whether it already holds messages.
     */
    open fun initCall(callObject: EmergencyCall?, callScreenState: InCallScreenState?) {
        Debugger.i(
            CALL_UI_TAG, "initCall initialized=false callScreenState=" +
                    "${callScreenState?.uiCallState},callObject=" +
                    "${callObject?.callId},currentCall=${currentCall?.callId}"
        )
        callObject?.let { call ->
            if (call != currentCall) {
                currentCall = call

                val vm = viewModel
                vm.currentCall = call

                // This branch keys message tracking by the group entry id, or by -1 when the call
                // has no group entry. pendingMessages and messages are not cleared here.
                if (call.isPending()) {
                    Debugger.i("ICVM", "getCallType : we are in a group call")
                    vm.selectedIndex = vm.currentCall?.groupEntry?.id ?: -1
                    Debugger.i("ICVM", "getCallType: groupId is ${vm.selectedIndex}")
                } else {
                    // Both lists are emptied first so participants from an earlier call don't
                    // linger. If the new call has no participants, they stay empty.
                    vm.pendingMessages.clear()
                    val messages = vm.messages
                    messages.clear()

                    vm.currentCall
                        ?.participants
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            Debugger.i("ICVM", "getCallType : we are in an adhoc call partSize=${it.size}")
                            messages += it.toList()
                            vm.pendingMessages = vm.messageUseCase.collectParticipantUids(it)
                            Debugger.i(
                                "ICVM",
                                "getCallType: inCallUserIds size is ${vm.pendingMessages.size}"
                            )
                        }

                }

                val isGroupCall = vm.currentCall?.isPending() ?: false
                // -1 means no conversation; it stays -1 unless one of the lookups below runs.
                vm.startTime = -1
                if (isGroupCall && vm.selectedIndex > -1) {
                    vm.startTime = vm.messageUseCase.getContextIdByUid(vm.selectedIndex)
                    Debugger.i(
                        "ICVM",
                        "checkIfCallHasContext : incall contextId for group is ${vm.startTime}"
                    )
                } else if (!isGroupCall && vm.pendingMessages.isNotEmpty()) {
                    vm.startTime = vm.messageUseCase.getContextIdByContactIds(vm.pendingMessages)
                    Debugger.i(
                        "ICVM",
                        "checkIfCallHasContext : incall contextId for part is ${vm.startTime}"
                    )
                }

                // Needs both a conversation and at least one message in it: a startTime of 12 with
                // a count of 0 gives false.
                val hasContext =
                    vm.startTime > -1 && vm.convThreadUseCase.getMessageCount(vm.startTime) > 0

                vm.messagesLiveData.postValue(
                    InCallMessageStatus(
                        prevUnreadMess = hasContext
                    )
                )

                Debugger.i("ICVM", " set group Id is ${vm.selectedIndex} ")

                // Without a screen state, as on the callLiveData path, the border is left alone.
                callScreenState?.let { it: InCallScreenState ->
                    val borderId = it.callFloorStates.inCallBorderId
                    callViewBinding.inCallBorder.background =
                        AlertUtils.getDrawable(
                            callViewBinding.inCallBorder.context,
                            borderId
                        )
                }
            }
        } ?: Debugger.w(CALL_UI_TAG, "initCall call object is null")
    }

    fun navigateToCompose() {
        // joinedPart takes the result of whichever messaging setter runs, or false when the group
        // entry is missing, and is passed on only in the non-compact branch.
        val groupCall = currentCall?.isPending() ?: false
        val joinedPart = if (groupCall) {
            viewModel.currentCall?.groupEntry?.let { grpEntity ->
                Debugger.s(
                    CALL_UI_TAG,
                    " group name is ${grpEntity.name}"
                )
                // The feature flag chooses the group channel list over the recent list as the
                // destination.
                val messGroup =
                    MessagingEvent(
                        if (callConfig.isFeature23Enabled) MessagingDestination.GROUP_CHANNEL_LIST
                        else MessagingDestination.RECENT_LIST, grpEntity)
                messageViewModel.setMessagingGroup(messGroup)
            } ?: run {
                Debugger.i(CALL_UI_TAG, "navToComposeFragment grp entry is null")
                false
            }
        } else {
            val inCallParts = viewModel.messages
            Debugger.i("ICVM", "getInCallParticipants partSize=${inCallParts.size}")
            messageViewModel.setAdhocCallParticipants(inCallParts.toTypedArray())
        }

        // groupEventB is reset to EmptyState before either navigation path runs.
        messageViewModel.groupEventB.value = EmptyState.INSTANCE
        if (uiTunables.hasCompactLayout) {
            navigator.navigateTo(ESChatScreen.Compose)
        } else {
            activity?.invalidateOptionsMenu()
            orientationManager.navigate(
                ComposeViewState,
                true,
                joinedPart
            )
        }
    }

    fun getScreenTitle(): String {
        val emgCall = currentCall
        // A call-specific label is shown only while the mic is muted and a call exists. A null
        // label falls back to the generic title.
        return if (CallManager.isMicMuted() && emgCall != null) {
            getCallLabel(emgCall, requireContext()) ?: getString(R.string.in_call_screen)
        } else {
            getString(R.string.in_call_screen)
        }
    }

    /**
     * The recording dot is shown and animated only when recording is enabled and the floor is not
     * IDLE. Otherwise it is made INVISIBLE, which keeps its layout space, and the animation is
     * stopped if one was ever created. Both paths set the status text.
     */
    fun setUpTalkerView(
        takenTalker: String,
        callScreenState: InCallScreenState
    ) {
        Debugger.s(CALL_UI_TAG, "setUpTalkerView text=$takenTalker takenTalker=${callScreenState.floorTaken.talker}")
        if (viewModel.commonUseCase.isRecordingEnabled &&
            callScreenState.callFloorStates != UiCallFloorStates.IDLE
        ) {
            callViewBinding.imvInCallRecoding.isVisible = true
            callViewBinding.imvInCallRecoding.setBackgroundResource(R.drawable.recording_dot_animation)
            // The drawable is re-read after setBackgroundResource, so each call animates the
            // current background.
            recordingAnimation = callViewBinding.imvInCallRecoding.background as AnimationDrawable
            recordingAnimation.start()
            callViewBinding.statusText.text = takenTalker
        } else {
            callViewBinding.imvInCallRecoding.visibility = View.INVISIBLE
            if (this::recordingAnimation.isInitialized) {
                recordingAnimation.stop()
            }
            callViewBinding.statusText.text = takenTalker
        }
    }

    fun processCallEvent(callScreenState: InCallScreenState) {
        Debugger.i(
            CALL_UI_TAG, "processCallEvent " +
                    "emgActive=${callScreenState.emgActive} " +
                    "ackEmg=${callScreenState.call.isEmergencyActive()} " +
                    "floorState=${callScreenState.callFloorStates}"
        )
        val callState = UiCallState.InCall
        // A call without an active emergency counts as acknowledged. For example, emgActive true
        // with isEmergencyActive true gives emgAcked false, and the bar turns emg_color.
        emgAcked = !callScreenState.call.isEmergencyActive()
        // Runs before the talker and border updates, so per-call tracking is in place when the
        // floor state is drawn.
        initCall(callScreenState.call, callScreenState)

        setUpInCallStatusBar(callScreenState.emgActive, emgAcked)

        with(callScreenState.callFloorStates) {
            when (this@with) {
                UiCallFloorStates.TAKEN -> {
                    // The prefix text comes from the floor state's string resource.
                    val talkerInfo: String = this@with.stringId.let { 
                        context?.getString(it) ?: getString(R.string.unknown)
                    }
                    val userId = callScreenState.floorTaken.talkerUserId
                    val participants = callScreenState.parts
                    // A known user id means the talker text is already a display name; an empty
                    // one falls back to unknown.
                    val talkerName = if (userId != -1) {
                        callScreenState.floorTaken.talker.takeIf { 
                            it.isNotEmpty() 
                        } ?: getString(R.string.unknown)
                    } else {
                        // split to extract the participant id
                        val parts = callScreenState.floorTaken.talker.split('.')
                        // The talker is read as dot-separated with the participant id in the
                        // second part. With no dot or a non-numeric second part the id is -1,
                        // and when no participant matches, the raw talker text is shown.
                        val pId = if (parts.size > 1) parts[1].toIntOrNull() ?: -1 else -1
                        participants?.firstOrNull { participant ->
                            participant.userId == pId
                        }?.let {
                            ParticipantNames.participantName(it)
                        } ?: callScreenState.floorTaken.talker
                    }
                    // Prefix and name are joined with no separator added here.
                    setUpTalkerView("$talkerInfo$talkerName", callScreenState)
                }

                else -> {
                    val talkerInfo: String = this@with.stringId.let { 
                        context?.getString(it) ?: getString(R.string.unknown) 
                    }
                    setUpTalkerView(talkerInfo, callScreenState)
                }
            }

            // Repaints the border on every event, after the one initCall painted for a new call,
            // so the floor state always wins.
            callViewBinding.inCallBorder.background =
                AlertUtils.getDrawable(callViewBinding.inCallBorder.context, this.inCallBorderId)
        }

        // Locks parts while it is copied and sorted. calculateDiff reads the old entries and the
        // sorted list right away, so it must run before entries is emptied; dispatchUpdatesTo runs
        // after the swap so the adapter reports the new contents.
        callScreenState.parts?.takeIf { it.isNotEmpty() }?.let { parts ->
            val adapter = callAdapter
            synchronized(parts) {
                Debugger.i("ICSA", "getParticipantList: size=${parts.size}")
                val sortedParts = InCallScreenAdapter.sortInCallParts(ArrayList(parts))
                val diffResult = DiffUtil.calculateDiff(
                    MixedDiffCallback(adapter.entries, sortedParts, adapter.listener, 0)
                )
                adapter.entries.removeAll(adapter.entries.toSet())
                adapter.entries.addAll(sortedParts)
                diffResult.dispatchUpdatesTo(adapter)
            }
        } ?: run {
            Debugger.w(CALL_UI_TAG, "processCallEvent null or empty participant list")
            // A null or empty list clears the adapter and forces a full refresh, since no diff is
            // computed.
            callAdapter.entries.clear()
            callAdapter.notifyDataSetChanged()
        }
    }

    fun setUpInCallStatusBar(emgCallActive: Boolean, emgAcked: Boolean) {
        Debugger.i(
            CALL_UI_TAG, " setUpInCallStatusBar : emgCallActive $emgCallActive " +
                    " ackEmg $emgAcked"
        )
        // Only an active, unacknowledged emergency gets emg_color; every other combination is
        // grey.
        val color = if (emgCallActive && !emgAcked) {
            ContextCompat.getColor(callViewBinding.talkerLayout.context, R.color.emg_color)
        } else {
            ContextCompat.getColor(callViewBinding.talkerLayout.context, R.color.grey)
        }
        callViewBinding.talkerLayout.setBackgroundColor(color)
    }

    /**
     * Open, so subclasses can drop extra observers. Other observers tied to viewLifecycleOwner are
     * removed by LiveData when the view is destroyed.
     */
    open fun stopObservers() {
        audioPathViewModel.activePathsData.removeObservers(viewLifecycleOwner)
        messageViewModel.contactsEvent.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed and the binding unbound before super.onDestroyView, while
        // viewLifecycleOwner is still usable.
        stopObservers()
        callViewBinding.unbind()
        super.onDestroyView()
    }

    /**
     * After this, any call that reaches initCall is treated as new. The emergency flag and the
     * view model's current call are cleared as well.
     */
    fun resetCurrentCall() {
        Debugger.v(CALL_UI_TAG, "resetCurrentCall")
        currentCall = null
        emgAcked = false
        callDetailViewModel.updateCurrentCall(null)
    }

    /**
     * Each event assumes the emergency is active, so the bar is coloured from the acknowledgement
     * alone: true gives grey, false gives emg_color.
     */
    open fun observeEmgCallAck() {
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer { emgAcked ->
            Debugger.i(CALL_UI_TAG, "observeEmgCallAck : the emg ack status is $emgAcked")
            this.emgAcked = emgAcked
            setUpInCallStatusBar(true, emgAcked)
        })
    }


    companion object {
        /**
         * Tag used for every log line from this class except the ICVM and ICSA ones.
         */
        private const val CALL_UI_TAG = "BICSF"
    }
}
