/*
 * Drives the in-call screen on D-pad devices on top of the base in-call fragment. When the view is
 * created it registers two screen actions and watches the call-state LiveData; a CallEnded event
 * for the shown call clears it and navigates to the default view. updateSoftKeys runs on view
 * creation and on every resume, choosing SEND_MESSAGE or DEFAULT from
 * callConfig.isFeatureFlagSet(), and the right soft key acts only while SEND_MESSAGE is the state.
 * onDestroyView undoes the soft key binding, unbinds the view binding and removes a screen action
 * group built the same way as the one added.
 */
package com.milalia.eptt.android.dpad.incallscreen

import android.os.Bundle
import android.view.View
import androidx.activity.t_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import collectors.FragmentFlowCollector
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.BaseInCallScreenFragment
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.jcommon.Debugger
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.FragmentClickListener
import dpad.events.SoftKeyManager
import app.state.CallManager
import app.state.CoreStateAccessor
import app.keystore.Logger2
import app.viewstate.CallDetailViewState

/** In-call screen for D-pad devices */
class DpadInCallScreenFragment :
    BaseInCallScreenFragment(CallDetailViewState) {

    @Inject
    lateinit var navigationRouter: ESChatNavigation

    @Inject
    lateinit var navigation: ESChatNavigation

    @Inject
    lateinit var screenActions: ScreenActionsController

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    @Inject
    lateinit var callRepository: CoreStateAccessor

    @Inject
    lateinit var dpadDevice: DpadDevice

    @Inject
    lateinit var toolBarCtrl: ESChatToolbarController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering with this fragment as lifecycle owner ties the back callback to the
        // fragment's lifecycle; with no activity attached the callback is never registered and
        // only a warning is logged, so back presses get no handling from this screen.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
            ?: Debugger.w(LOG_TAG, "onCreate skip")
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the soft keys follow callConfig.isFeatureFlagSet() as it is at
        // that moment.
        updateSoftKeys()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // refresh the soft keys as soon as the view exists
        updateSoftKeys()

        // This group must stay in step with the one built in onDestroyView, with the same screen
        // id, the same two actions and the same show conditions, so a change to one should be made
        // to both.
        screenActions.addAction(
            c_2.c { group ->
                group.currentScreenId = ESChatScreen.CallDetail.id
                group.action {
                    startIndex = R.id.screen_action_in_call_messaging
                    endIndex = R.string.nav_to_incall_message
                    setShowAction {
                        // Mutually exclusive with the message button's click listener: the messaging
                        // action is offered only when clicks are disabled.
                        callConfig.isFeatureFlagSet() && !uiTunables.hasFingerTouch
                    }
                }

                group.action {
                    startIndex = R.id.screen_action_end_call

                    endIndex = R.string.end_call
                    setShowAction {
                        // The end-call action is offered only while isFeature23Enabled is false.
                        !callConfig.isFeature23Enabled
                    }
                }
            }
        )

        // put the focus on the content of the screen
        val binding = callViewBinding
        binding.participantList.requestFocus()
        binding.imvAudioPath.visibility = View.GONE

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // never reach a binding from an earlier view.
        callDetailViewModel.inCallScreenLiveData.observe(viewLifecycleOwner) { state ->
            Debugger.i(
                LOG_TAG,
                "observeDpadInCallState callState=${state.uiCallState.name} inCall=${CallManager.isCallOngoing()}"
            )

            // Only InCall and CallEnded are handled; any other state is logged above and otherwise
            // ignored.
            when (state.uiCallState) {
                UiCallState.InCall -> processCallEvent(state)
                UiCallState.CallEnded -> {
                    Debugger.i(LOG_TAG, "handle end")
                    val current = currentCall
                    // The screen leaves only when the ended call is the one shown. For example,
                    // CallEnded for call id 7 while the current call id is 7 resets it and
                    // navigates away, while an end for call id 9 or a null current call leaves the
                    // screen as it is.
                    if (current != null && state.call.getCallId() == current.getCallId()) {
                        resetCurrentCall()
                        navigation.navigateToDefaultView()
                    }
                }

                else -> null
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // starts again, so toolbar events are handled only while the screen is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toolBarCtrl.actionEvents.collect(FragmentFlowCollector(this@DpadInCallScreenFragment, 0))
            }
        }

        // setup listeners
        if (uiTunables.hasFingerTouch) {
            // The click listener is set only on finger-touch devices, the opposite case of the
            // messaging screen action, so a device never has both paths to messaging.
            with(callViewBinding) {
                imvInClassicCallMess.setOnClickListener(FragmentClickListener(6, this@DpadInCallScreenFragment))
            }
        }

        // bind the soft key listener of this screen
        bindSoftKeyListener(this, KyoceraSoftKeyManager.INSTANCE)

        // set bind menu key on toolbar
        this@DpadInCallScreenFragment.launchKyoceraMenuSoftKey {
            toolBarCtrl.openDrawer("", true)
        }

        // right soft key moves to the message input while SEND_MESSAGE is shown
        launchRightSoftKey {
            // Reads the soft key state at the moment of the press; under DEFAULT, which
            // updateSoftKeys shows when the feature flag is off, the key does nothing.
            if (dpadSoftKeyMng.stateFlow.value == SoftKeyStates.SEND_MESSAGE) {
                focusOnSendMessage()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // D-pad key events reach this fragment only while its view is at least STARTED, as
                // with the toolbar collection above.
                dpadDevice.keyEvents.collect(FragmentFlowCollector(this@DpadInCallScreenFragment, 1))
            }
        }
    }

    /** Also shows the screen title in the toolbar. */
    override fun initCall(call: EmergencyCall?, state: InCallScreenState?,) {
        super.initCall(call, state)

        Debugger.i(LOG_TAG, "initCall : tool bar title is ${getScreenTitle()}")
        // Runs after the base initCall, so the title is read once the base setup for this call has
        // finished.
        toolBarCtrl.setToolbarTitle(getScreenTitle())
    }

    /** The SEND_MESSAGE soft key moves focus to the in-call message button. */
    fun focusOnSendMessage() {
        callViewBinding.imvInClassicCallMess.requestFocus()
    }

    /** Shows the soft keys for the current call state. */
    fun updateSoftKeys() {
        // When the device reports the D-pad as disabled, no soft keys are shown and the current
        // ones are left as they are.
        if (dpadDevice.isDpadEnabled() == false) {
            return
        }
        // showSoftKey needs the window, so the update is skipped while there is no activity or
        // window. With the flag on it shows SEND_MESSAGE; with the flag off, DEFAULT.
        activity?.window?.let { w ->
            dpadSoftKeyMng.showSoftKey(
                if (callConfig.isFeatureFlagSet()) {
                    SoftKeyStates.SEND_MESSAGE
                } else {
                    SoftKeyStates.DEFAULT
                },
                w
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null in place of the manager bound in onViewCreated undoes that binding once the
        // view is gone.
        bindSoftKeyListener(this, null)
        callViewBinding.unbind()

        screenActions.removeAction(
            c_2.c { group ->
                group.currentScreenId = ESChatScreen.CallDetail.id
                group.action {
                    startIndex = R.id.screen_action_in_call_messaging
                    endIndex = R.string.nav_to_incall_message
                    setShowAction {
                        callConfig.isFeatureFlagSet() && !uiTunables.hasFingerTouch
                    }
                }

                group.action {
                    startIndex = R.id.screen_action_end_call

                    endIndex = R.string.end_call
                    setShowAction {
                        !callConfig.isFeature23Enabled
                    }
                }
            }
        )
    }

    companion object {
        private const val LOG_TAG = "DpadInCallSrn"

        /** No call state: the screen shows no call. */
        const val STATE_NONE = -1
    }

    /**
     * Created with the fragment, before onCreate runs, so it already exists when onCreate
     * registers it.
     */
    private val backPressedCallback = t_2(this, 5)

}
