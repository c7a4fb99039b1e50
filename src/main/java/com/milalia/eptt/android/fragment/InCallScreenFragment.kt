/*
 * Shows the detail screen for one call inside a parent tab fragment, using view models shared with
 * the parent fragment and the activity. onViewCreated picks the first call to show and then
 * observes three sources: call-flow updates, swiped calls and list events. These reload the view,
 * rebuild the options menu or tear the screen down when the shown call ends. Back-press handling
 * and callDetailViewModel.isStarted are switched on in onViewCreated and onResume and off in
 * onPause and onDestroyView. Menu items come from optionMenuController.callOptions, which
 * setUpCallOptionMenu refreshes before invalidating the menu.
 */
package com.milalia.eptt.android.fragment

import app.state.CallManager
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames.groupDisplayName
import com.milalia.eptt.android.dialog.showYesNoDialog
import com.milalia.eptt.android.domain.ApwManager
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.groupchat.SharedFragmentViewModel
import javax.inject.Inject
import logging.Logger2
import app.navigation.InCallListener
import app.navigation.InCallNavigator
import app.state.CoreStateAccessor
import app.state.FlagStates
import app.viewstate.CallDetailViewState
import app.viewstate.GroupMembersViewState
import app.viewstate.ViewStatePriorities

class InCallScreenFragment : BaseInCallScreenFragment(CallDetailViewState), View.OnClickListener,
    InCallListener {

    /**
     * Written by the listEvents observer with the latest list view state, so it holds the screen
     * the call was started from.
     */
    @JvmField var callOriginView: ViewState? = null
    /**
     * This and sharedFragVm are assigned only when the fragment has a parent fragment, so the
     * screen must be hosted inside one; otherwise the first access in onViewCreated throws.
     */
    private lateinit var tabViewModel: TabViewModel
    private lateinit var sharedFragVm: SharedFragmentViewModel

    @Inject
    lateinit var commonUseCase: CoreStateAccessor

    @Inject
    lateinit var inCallScreenNav: InCallNavigator

    @Inject
    lateinit var vpm: ViewPagerManager

    @Inject
    lateinit var apwMng: ApwManager

    @Inject
    lateinit var backPressUseCase: FlagStates

    @Inject
    lateinit var channelListUseCase: ChannelListUseCase

    private val _callViewModel: CallViewModel by activityViewModels { viewModelFactory }

    private var menu: Menu? = null

    /**
     * Starts disabled and is switched only through setBackPressEnabled, so it handles back presses
     * only while this screen is showing.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            inCallScreenNav.backOutOfInCallScreen(viewState)
        }
    }

    /**
     * Keeps the callback's enabled state and backPressUseCase.isConnected in step; every lifecycle
     * toggle goes through here.
     */
    private fun setBackPressEnabled(isEnabled: Boolean) {
        backPressCallback.isEnabled = isEnabled
        backPressUseCase.isConnected.h(isEnabled)
    }

    /**
     * Called once when the view is created and again on every activePathsData change, so the icon
     * follows the current audio path.
     */
    private fun setAudioPathIconResId() {
        val binding = callViewBinding
        Debugger.i("ICSF", "setAudioPathIconResId")
        binding.imvAudioPath.setImageResource(audioPathViewModel.currentAudioPathDrawable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Debugger.i("ICSF", " onViewCreated : called at the In Call Screen fragment ")

        // Scoped to the parent fragment, so sibling fragments under the same parent get the same
        // TabViewModel and SharedFragmentViewModel instances.
        parentFragment?.let {
            tabViewModel = ViewModelProvider(it, viewModelFactory).get(TabViewModel::class.java)
            sharedFragVm = ViewModelProvider(it, viewModelFactory).get(
                SharedFragmentViewModel::class.java
            )
        }

        // The listener is registered before the first icon update and before observing, so the
        // initial icon and later changes come from the same view model.
        audioPathViewModel.apply {
            registerListener()
            setAudioPathIconResId()
            activePathsData.observe(
                viewLifecycleOwner,
                { _ ->
                    setAudioPathIconResId()
                }
            )
        }

        // Initial call: when online, the first active call, or none if the list is null or empty;
        // when offline, the call on the transmit channel. With no call, the view stays empty until
        // swipedCall emits one.
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                Debugger.i(
                    "ICSF",
                    "initView inCall=${it.callManager.isInCall()}"
                )
                val currCall: EmergencyCall? = if (CoreStateAccessor.isOnline()) {
                    it.callManager.getActiveCalls()?.firstOrNull()
                } else channelListUseCase.txChannel?.call

                currCall?.let { it1 ->
                    initializeCallView(it1)
                }
            }
        }

        setBackPressEnabled(true)

        callViewBinding.imvAudioPath.setOnClickListener(this)
        callViewBinding.imvInClassicCallMess.setOnClickListener(this)

        // Lets the navigator call back into this fragment; onDestroyView clears it so the
        // navigator does not keep the destroyed view.
        inCallScreenNav.processor = this

        callDetailViewModel.callFlowLiveData.observe(
            viewLifecycleOwner,
            { state ->
                val callState = state.uiCallState
                val call = state.call
                Debugger.i(
                    "ICSF",
                    "observeInCallScreenState callState=${callState.name} inCall=${CallManager.isMicMuted()}"
                )
                // Only IN_CALL and END_CALL are handled. An END_CALL for a call other than
                // currentCall changes nothing, so ending a background call does not close this
                // screen.
                when (callState) {
                    UiCallState.IN_CALL -> {
                        processCallEvent(state)
                        setUpCallOptionMenu(call, emgAcked)
                    }
                    UiCallState.END_CALL -> {
                        currentCall?.let {
                            if (call == it) {
                                inCallScreenNav.processEndCallReason(state.reason, CallDetailViewState)
                                resetCurrentCall()
                                setUserAtInCallScreen(false)
                                // The menu is emptied and closed so end, block and acknowledge
                                // options do not stay on screen after the call ends.
                                menu?.clear()
                                menu?.close()
                            }
                        } ?: Debugger.w("ICSF", "observeInCallScreenState current call is null")
                    }
                    else -> {}
                }
            })

        sharedFragVm.swipedCall.observe(
            viewLifecycleOwner,
            { call ->
                Debugger.s(
                    "ICSF",
                    "observeSwipedCall current callType=${call.type} originator=${call.originator?.name} participantSize=${call.participants?.size}"
                )
                initializeCallView(call)
            }
        )

        observeEmgCallAck()

        sharedFragVm.listEvents.observe(
            viewLifecycleOwner,
            { newViewState ->
                Debugger.i("ICSF", "observeCallOrigin callOriginView=${newViewState.name}")
                callOriginView = newViewState
                // Passes true only when the call was started from the group members list.
                inCallScreenNav.onCallStartedAtGroupMembers(callOriginView == GroupMembersViewState)

                activity?.let {
                    // A view state missing from priorityMap falls back to the view pager's current
                    // position, so a position is always stored under "LAST_SEEN_VIEW".
                    val position = ViewStatePriorities.priorityMap[newViewState]
                        ?: vpm.currentPosition
                    com.google.gson.internal.bind.a_2.putIntPreference(position, it, "LAST_SEEN_VIEW")
                } ?: Debugger.w("GMF", "observeCallOrigin skip")
            }
        )

        updateTabState()

        setUserAtInCallScreen(true)
    }

    /**
     * Runs the base observation and then rebuilds the menu for the current call with the current
     * emergency-ack flag.
     */
    override fun observeEmgCallAck() {
        super.observeEmgCallAck()
        currentCall?.let {
            setUpCallOptionMenu(it, emgAcked)
        }
    }

    /**
     * Loads the call with no screen state, makes it the view model's current call and, when
     * swiping is on, makes it the transmit source.
     */
    private fun initializeCallView(call: EmergencyCall) {
        Debugger.i("ICSF", "initializeCallView i=${call.callId}")

        initCall(call, null)

        callDetailViewModel.updateCurrentCall(call)

        if (callConfig.isSwipeEnabled) {
            // Make the swiped call's channel the active transmit channel
            val viewModel = callViewModel
            // Both callConfig.isSwipeEnabled and commonUseCase.isSwipeEnabled must be true before
            // the transmit channel changes.
            if (viewModel.commonUseCase.isSwipeEnabled) {
                Debugger.i("ICVM", " set swiped call as the tx")
                val channelUseCase = viewModel.channels
                channelUseCase.swipedCall(call)
                // If no channel matches the call, the transmit selection stays as it was.
                channelUseCase.findChannelForCall(call)?.let {
                    channelUseCase.selectTx(
                        it,
                        ChannelListUseCase.TxSelectionType.USER,
                        "viewing in call screen for this channel"
                    )
                }
                com.bumptech.glide.d_2.u(
                    StringBuilder(" setActiveSwipedCallAsTx : swiped on call set swipedCall=")
                        .append(call.title).append(",tx="),
                    channelUseCase.txChannel?.name,
                    "ICVM"
                )
            }
        }
    }

    override fun initCall(call: EmergencyCall?, state: InCallScreenState?) {
        Debugger.i(
            "ICSF",
            "initCall initialized=false callScreenState=${state?.uiCallState}"
        )
        super.initCall(call, state)

        // A null call only logs a warning; the menu and tab title are left unchanged.
        call?.let {
            setUpCallOptionMenu(it, emgAcked)
            updateTabState()
        } ?: Debugger.w("ICSF", "initCall null call object")
    }

    private fun updateTabState() {
        tabViewModel.tabTitle.value = getScreenTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Debugger.i("ICSF", "onCreate")
        activity?.let {
            // The callback is registered once per fragment instance, here rather than in
            // onViewCreated, and is then only enabled or disabled.
            FragmentActivityExtKt.addOnBackPressedCallback(it, this, backPressCallback)
        } ?: Debugger.w("ICSF", "regBackPressListener skip")
    }

    override fun onPause() {
        super.onPause()
        Debugger.i("ICSF", " onPause : called at the In Call Screen...")
        val nav = inCallScreenNav
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                Debugger.i("ICSN", "stopOverrideCallTimer")
                // The override-call timer is forwarded only if offerMessage returns true. Nothing
                // is done when the service is not bound or has no core manager.
                if (it.sessionCollection.offerMessage(nav.overrideCallTimer)) {
                    it.sessionCollection.forwardMessage(nav.overrideCallTimer)
                }
            }
        }
        // Pausing marks the user as away and stops back handling; onResume undoes both.
        setBackPressEnabled(false)
        setUserAtInCallScreen(false)
    }

    override fun onResume() {
        super.onResume()
        // Options-menu participation is requested again on each resume, before the tab title is
        // refreshed.
        setHasOptionsMenu(true)
        setBackPressEnabled(true)
        setUserAtInCallScreen(true)
        updateTabState()
    }

    override fun onDestroyView() {
        // Clears the swiped call so the channel list does not keep pointing at this screen's call
        // after the view is gone.
        channelListUseCase.swipedCall(null)
        setBackPressEnabled(false)
        setUserAtInCallScreen(false)

        callViewBinding.imvAudioPath.setOnClickListener(null)
        callViewBinding.imvInClassicCallMess.setOnClickListener(null)
        inCallScreenNav.processor = null

        // Must run before super.onDestroyView, while viewLifecycleOwner is still available for
        // removing observers.
        stopObservers()

        super.onDestroyView()
    }

    override fun stopObservers() {
        super.stopObservers()
        sharedFragVm.listEvents.removeObservers(viewLifecycleOwner)
        sharedFragVm.swipedCall.removeObservers(viewLifecycleOwner)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The message icon opens compose, and the audio-path icon asks apwMng to refresh.
            R.id.imvInClassicCallMess -> {
                navigateToCompose()
            }
            R.id.imvAudioPath -> {
                apwMng.refresh()
            }
        }
    }

    private fun setUserAtInCallScreen(isUserAt: Boolean) {
        Debugger.i(
            "ICSF",
            " userAtInCallScreen : user at the In Call Screen .. "
        )
        // isStarted mirrors whether the user is on this screen; it is set false on pause, destroy,
        // the end-call option and a matching END_CALL.
        callDetailViewModel.isStarted = isUserAt
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.options_menu_end_call -> {
                // With no current call nothing is ended, but the item still counts as handled.
                currentCall?.let {
                    viewModel.endCall(2)
                    resetCurrentCall()
                    setUserAtInCallScreen(false)
                }
                return true
            }
            R.id.options_menu_block_calls -> {
                // On confirm, the call ends and the group's DND flag is set to the inverse of
                // blocked. For example, blocked=false gives setDnd(group, true). Cancel does
                // nothing.
                dialogFactory.showYesNoDialog(
                    getString(R.string.block_calls),
                    getString(
                        R.string.confirm_block_calls_from,
                        groupDisplayName(currentCall?.groupEntry)
                    ),
                    getString(R.string.ok),
                    {
                        // currentCall is read again when the user confirms, not when the dialog
                        // opens.
                        val group = currentCall?.groupEntry
                        Debugger.i("ICVM", " blockGroupCall : blocking group in call.")
                        callViewModel.endCall(10)
                        group?.let {
                            CoreStateAccessor.setDnd(group, !group.blocked)
                            Logger2.appendAndLog(
                                StringBuilder("blockGroupCall: current value of call is "),
                                !group.blocked,
                                "ICVM"
                            )
                        }
                    },
                    getString(R.string.cancel),
                    {},
                    "TAG_BLOCK_CALL"
                )
                return true
            }
            R.id.options_menu_ack_emergency -> {
                this.currentCall?.let {
                    val viewModel = callViewModel
                    // Toggles the acknowledgement: an acked call is cancelled and the flag set
                    // false; otherwise it is acked and the flag set true. Observers of
                    // emgAckedLiveData then rebuild the menu.
                    if (it.isAcked) {
                        Debugger.i("ICVM", "ackEmgCall : cancel emy call ")
                        viewModel.callManager.cancelEmergency()
                        viewModel.emgAckedLiveData.value = false
                    } else {
                        Debugger.i("ICVM", "ackEmgCall : ack emy call ")
                        it.ackEmergency()
                        viewModel.emgAckedLiveData.value = true
                    }
                }
                return true
            }
            else -> {
                // Returning false leaves unhandled items to other handlers.
                return false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // While the orientation manager hides the menu it is cleared. The reference is kept either
        // way so END_CALL handling can clear it later.
        if (orientationManager.isMenuHidden()) {
            menu.clear()
        }
        this.menu = menu
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Adds only items not already present, so repeated prepares do not duplicate entries;
        // items dropped from callOptions are not removed here.
        for (option in optionMenuController.callOptions) {
            if (menu.findItem(option.itemId) == null) {
                menu.add(0, option.itemId, 0, option.itemTitle)
            }
        }
    }

    /**
     * updateCallOptions must run before the invalidate, because the invalidate triggers
     * onPrepareOptionsMenu, which reads the refreshed callOptions.
     */
    private fun setUpCallOptionMenu(call: EmergencyCall, emgAck: Boolean) {
        Debugger.i(
            "ICSF",
            "setUpCallOptionMenu emyCall=${call.isEmergencyActive} emgAck=${emgAck}"
        )
        optionMenuController.updateCallOptions(call, emgAck)
        activity?.invalidateOptionsMenu()
    }

    /**
     * Confirming only ends the call; unlike the end-call menu item, it does not reset the current
     * call or the user-at-screen flag here.
     */
    override fun createEndCallDialog() {
        dialogFactory.showYesNoDialog(
            getString(R.string.end_call),
            getString(R.string.end_call_desc),
            getString(R.string.ok),
            {
                viewModel.endCall(2)
            },
            getString(R.string.cancel),
            { },
            "TAG_END_CALL_DIALOG"
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
