/*
 * Runs the keypad (D-pad) push-to-talk screen: it wires the injected use cases, view models and
 * listeners together in onCreate and takes them apart in onDestroy. Call events, call
 * cancellations and activation or message intents come in through the listener interfaces and flow
 * collectors, and are turned into navigation, dialogs and snack bars. Several pieces of state are
 * shared between methods: the navigation flags for the permission and main screens, the single
 * current snackBar, lastSessionState and messageScreenState. Some calls must come in pairs:
 * enterBackground in onPause with leaveBackground in onResume, and each registration in onCreate
 * with its removal in onDestroy.
 */
package com.milalia.eptt.android.dpad

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.call.modes.ContactCallOriginator
import app.state.CallRepository
import app.call.modes.OrgCallGroupMode
import app.events2.AdhocCallCanceled
import app.events2.CallEnded
import app.events2.GroupCallCanceled
import app.events2.StateChangeEvent
import util.GoogleMapUtils
import com.google.android.material.navigation.NavigationView
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.BackgroundUseCase
import com.milalia.eptt.android.PttAppMain
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831
import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.android.di.base.collectPermissionEvents
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.OnlineState
import com.milalia.eptt.android.domain.UseCaseRunner
import com.milalia.eptt.android.domain.WakeLockUseCase
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.CallDetailViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.Participant
import com.milalia.eptt.core.common.SessionState
import com.milalia.eptt.jcommon.Debugger
import app.databinding.DpadActivityBinding as DpadPttActivityBinding
import app.call.CallEndedEvent
import dpad.events.SdkError
import dpad.events.GroupPresenceError
import errors.UiError
import intents.IntentCallbacks
import intents.IntentMessageData
import intents.IntentProcessor
import kotlinx.coroutines.launch
import listeners.ActivityListener
import app.menu.MenuHost
import app.messaging.MessagingEvent
import navgraph.ActivityHandle
import app.dpad.ScreenNavigator
import ui.tab.OrientationManager
import screenstate.Screen
import app.injection.ChatServiceConnection
import app.injection.PermissionDialogController
import com.milalia.eptt.android.settings.SettingsFragmentEvents as SettingsEventsHolder
import app.snackbar.Snackbar as AppSnackBar
import app.shape.AppHelper
import app.state.ActivationScreenController
import app.state.CachedCallHolder
import app.state.CallManager
import app.state.PermissionResultState
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import app.callmanager.ServiceTask
import app.state.IdleStateHolder
import app.state.CoreStateAccessor
import app.state.GroupActions
import com.milalia.eptt.android.domain.MessageUseCase
import app.state.NetworkUseCase
import usecase.PostRegistrationUseCase
import app.state.CheckPermissionsWithRescan
import javax.inject.Inject
import com.sonimtech.csmlib.R as CsmR
import androidx.core.app.NotificationManagerCompat

/**
 * Abstract keypad activity that implements the intent, menu and activity callback interfaces. The
 * intent processor, the dialogs and the navigation code all call back into this one instance while
 * it is alive.
 */
abstract class DpadPttActivity2 : BaseActivity(), ActivityListener, MenuHost, ActivityHandle,
    IntentCallbacks {
    /**
     * onDestroy removes this handler as a destination listener, cancels its pending jobs and
     * clears its toolbar controller.
     */
    @Inject
    lateinit var navEventHandler: ESChatNavigationEventHandler

    /**
     * Sees every key event before the framework does. Its activity field points here from onCreate
     * until onDestroy.
     */
    @Inject
    lateinit var dpadDevice: DpadDevice

    /**
     * Owns the sign-out navigation. signOutUser also uses its commonUseCase and dialogFactory.
     */
    @Inject
    lateinit var activationUseCase: ActivationScreenController

    @Inject
    lateinit var groupListUseCase: GroupActions

    @Inject
    lateinit var contactListUseCase: ContactListUseCase

    /**
     * Used for the first navigation to Splash and for the sign-out navigation when there is no
     * network.
     */
    @Inject
    lateinit var graph: ScreenNavigator

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    /**
     * Its listener is this activity between onCreate and onDestroy. onNewIntent passes it the new
     * intent, and every onResume passes it the current one.
     */
    @Inject
    lateinit var intentProcessor: IntentProcessor

    @Inject
    lateinit var backgroundUseCase: BackgroundUseCase

    @Inject
    lateinit var connectionMonitor: IdleStateHolder

    @Inject
    lateinit var wakeLockUseCase: WakeLockUseCase

    /**
     * Handles auth dialogs, permission request intents and call-start intents, and reports whether
     * the session is stopped.
     */
    @Inject
    lateinit var intentUsc: PermissionDialogController

    @Inject
    lateinit var messageUseCase: MessageUseCase

    @Inject
    lateinit var channelSelectorEventListener: ChannelSelectorEventListener

    @Inject
    lateinit var orientationManager: OrientationManager

    @Inject
    lateinit var originateCallContacts: ContactCallOriginator

    @Inject
    lateinit var originateCallGroups: OrgCallGroupMode

    @Inject
    lateinit var settingsEventsHolder: SettingsEventsHolder

    /**
     * Its default network callback is registered at most once, guarded by the registered flag, and
     * onDestroy unregisters it.
     */
    @Inject
    lateinit var networkUseCase: NetworkUseCase

    @Inject
    lateinit var eschatEventListener: ESChatEventListener

    /**
     * Keeps the last call-ended dialog event after handleCallEvent has passed that event to the
     * dialogs.
     */
    @Inject
    lateinit var callEndedUseCase: CachedCallHolder

    /**
     * emgActive decides whether an offline report shows the emergency bar or the plain offline
     * bar.
     */
    @Inject
    lateinit var emergencyUseCase: EmergencyUseCase

    override lateinit var binding: DpadPttActivityBinding

    /**
     * Both view models come from viewModelFactory. viewModel also holds uiHandler and
     * cachedCallEvent, which onResume replays.
     */
    val messageViewModel by viewModels<SharedMessagingViewModel> { viewModelFactory }
    val viewModel by viewModels<DpadPttActivityViewModel> { viewModelFactory }

    private val callDetailViewModel by viewModels<CallDetailViewModel> { viewModelFactory }

    /**
     * Holds at most one bar. Every method that shows a new bar first dismisses the old one with
     * dispatchDismiss(3).
     */
    var snackBar: AppSnackBar? = null

    /**
     * Written by onMessagesRequested and handed to viewModel.onConnected when onResume finds the
     * core registered.
     */
    lateinit var messageScreenState: Screen

    /**
     * Int.MIN_VALUE means no state has been recorded yet. That value never passes onActivate's
     * reactivationAllowed test, and onActivate resets the field to it before a full restart.
     */
    var lastSessionState = Int.MIN_VALUE

    init {
        messageScreenState = Screen(false, null)
    }

    override val navigationView: NavigationView
        get() = binding.dpadNavView

    /**
     * Returns false when the service is unbound or any link down to coreManager is null. Otherwise
     * it returns the core's isCoreReady.
     */
    override fun isSessionActive(): Boolean {
        commonUseCase
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { return it.isCoreReady() }
        }
        return false
    }

    /**
     * Writes the code into both view models, then works out reactivate, signs out first when the
     * core state is 4, and finally shows the auth dialogs.
     */
    fun prepareForActivation(code: String) {
        initViewModel.setIntentCode(code)
        activationViewModel.activationCode = code

        val activationViewModel = activationViewModel
        val intentUseCase = intentUsc
        // Example: when the service is unbound, reactivate is true whatever the core state. When
        // it is bound and getCoreStateOrDefault returns 1, reactivate is false.
        activationViewModel.reactivate = !ChatServiceConnection.bound ||
                CoreStateAccessor.getCoreStateOrDefault(intentUseCase.commonUseCase) != 1 && CoreStateAccessor.getCoreState(-1) != 0

        val reactivate = activationViewModel.reactivate
        commonUseCase
        com.google.gson.internal.a_2.q(
            "DPTT",
            "prepareForActivation: reactivate=$reactivate,sessionState=${SessionState.getName(CoreStateAccessor.getCoreState(-1))},activationPending=${activationViewModel.activationPending}"
        )

        commonUseCase
        if (CoreStateAccessor.getCoreState(-1) == 4) {
            // Signs out with showDialog false, so no progress dialog is shown and no navigation
            // happens on the offline path.
            signOutUser(false)
        }

        intentUsc.showAuthDialogs(true)
    }

    override fun onContactsRequested() {
        navigation.navigateTo(ESChatScreen.ContactList)
    }

    fun doReactivation(code: String) {
        com.google.gson.internal.a_2.C("DPTT", "doReactivation code=$code")
        // The signing-in progress dialog is tagged SIGNING_IN. showSigningIn(false) and
        // signOutUser dismiss it by that tag.
        dialogFactory.showProgressDialog(
            getString(R.string.signing_in_title), getString(R.string.signing_in_message), "SIGNING_IN", false
        )
        // pendingIntentCode is cleared before prepareForActivation. onActivate treats a null pendingIntentCode on
        // a stopped session as a reason for a full restart.
        initViewModel.setPendingIntentCode(null)

        prepareForActivation(code)

        // The code is written back and isActive is forced false after prepareForActivation, so
        // the new session is not cleared.
        val initViewModel = initViewModel
        initViewModel.setIntentCode(code)
        initViewModel.isActive = false
    }

    /**
     * Posts a ServiceTask(engine, 2, 0) to the core client's event queue. Nothing happens when the
     * service is unbound or any link in the chain is null.
     */
    override fun reconnect() {
        Debugger.w("DPTT", "reconnect")
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.coreClient?.let { engine ->
                engine.eventQueue.post(ServiceTask(engine, 2, 0))
            }
        }
    }

    override fun onPermissionsRequested(permissions: Array<String>, requestCode: Int) {
        intentUsc.requestPermissionIntent(permissions, requestCode, baseContext, lifecycleScope)
    }

    override fun navigateToEmailSupport() {
        navigation.navigateTo(ESChatScreen.EmailSupport)
    }

    /**
     * A CallEnded event moves navigation off the call screens, then builds a CallEndedEvent for
     * the dialogs and the cache. A StateChangeEvent only navigates, and only when its state is 3.
     */
    fun handleCallEvent(event: CallEvent) {
        if (event is CallEnded) {
            val cer = event.reason
            Debugger.i("DPTT", "handleCallEvent: call ended CER=$cer")
            val screen = navigation.getCurrentScreen()
            screen?.let {
                val navToDefaultTab = it.isMainView()
                // CallDetail is left with a back press only when the end reason is not 2. A reason
                // of 2 keeps that screen on top.
                if (it == ESChatScreen.CallDetail && cer != 2) {
                    // The back press is queued on mainHandler rather than run inside this handler.
                    mainHandler.post { onBackPressedDispatcher.onBackPressed() }
                }
                // The main-screen navigation runs on its own check, after the CallDetail check.
                // Both can happen for the same event.
                if (navToDefaultTab) {
                    navigation.navigateToMainScreen()
                }
                Debugger.i("DPTT", "navToDefaultTabOnCallEnd navToDefaultTab=$navToDefaultTab currentScreen=${it.name}")
            } ?: Debugger.w("DPTT", "navToDefaultTabOnCallEnd null current screen")

            val dialogEvent = CallEndedEvent(
                event.byMe,
                event.reason,
                event.dropReason,
                GoogleMapUtils.isStateTerminal(event.reason, event.call),
                false,
                event.call.isPending(),
                null,
                null,
                null,
                event.isMO,
                event.call,
                false,
                event.callType
            )
            val dialogs = dialogUseCase
            callManagerUseCase
            // processCallEnded is told whether any call is still ongoing. The same event is then
            // cached in callEndedUseCase.
            dialogs.processCallEnded(dialogEvent, CallManager.isCallOngoing())
            callEndedUseCase.initCachedCall(dialogEvent)
        } else if (event is StateChangeEvent) {
            val state = event.state
            if (state == 3) {
                Debugger.i("DPTT", "navToCallDetailOnCallStart in call")
                navigation.navigateTo(ESChatScreen.CallDetail)
            } else {
                Debugger.w("DPTT", "navToCallDetailOnCallStart call state=$state")
            }
        }
    }

    /**
     * Turns a canceled adhoc or group call into an originate request and passes it to the
     * call-ended dialogs. One case is different: a group cancel with reason 0 while disconnected
     * shows the emergency offline bar instead.
     */
    fun handleCallManagerEvent(event: CallManagerEvent) {
        if (event is AdhocCallCanceled) {
            val dialogs = dialogUseCase
            // The adhoc request carries the canceled uids and -1 as its group id.
            val dialogEvent = originateCallContacts.createOriginateRequest(false, event.reason, false, event.uids, -1)
            callManagerUseCase
            dialogs.processCallEnded(dialogEvent, CallManager.isCallOngoing())
        } else if (event is GroupCallCanceled) {
            val dialogEvent =
                originateCallGroups.createOriginateRequest(true, event.reason, event.emergencyAutoRetry, null, event.groupId)
            val isGroup = dialogEvent.isGroupCall
            Debugger.i("DPTT", "GroupCallCanceled reason=${event.reason} group=$isGroup")
            // emgActive is set to true for every group cancel, before the connectivity check. From
            // then on, every showNetworkOfflineSnackBar(show = true) shows the emergency bar.
            emergencyUseCase.emgActive.value = true
            val state = commonUseCase
            if (dialogEvent.reason == 0 && isGroup && !state.networkUseCase.isConnected()) {
                showEmgOffLineSnackBar()
            } else {
                val dialogs = dialogUseCase
                callManagerUseCase
                dialogs.processCallEnded(dialogEvent, CallManager.isCallOngoing())
            }
        }
    }

    fun hideToolbar() {
        Debugger.v("DPTT", "hideToolbar")
        // Acts only when the app bar is not already GONE, so repeated calls do no work.
        if (binding.dpadAppBar.visibility != View.GONE) {
            com.bumptech.glide.c_2.A(binding.containerView, null) { constraintSet ->
                constraintSet.setVisibility(R.id.dpadAppBarLayout, View.GONE)
            }
        }
    }

    /**
     * Shows an indefinite bar that replaces any current one. The bar stays until another show or
     * hide call dismisses it.
     */
    fun showEmgOffLineSnackBar() {
        Debugger.i("DPTT", "showEmgOffLineSnackBar emgRetry=${emergencyUseCase.emgActive.value}")
        snackBar?.dispatchDismiss(3)
        val string = getString(R.string.emg_offline_error)
        snackBar = AppHelper.showSnackBar(this, string, AppSnackBar.LENGTH_INDEFINITE, 20)
    }

    /**
     * Picks the message by error type. A transient error gets a short snack bar. Any other error
     * gets a yes dialog tagged ERROR, which onActivate later dismisses.
     */
    fun showError(error: UiError, transient: Boolean) {
        Debugger.i("DPTT", "showError error=$error transient=$transient")
        val message = when (error) {
            is GroupPresenceError -> try {
                Debugger.i("DPTT", "showError group presence failed")
                // The group display name is put into the error's own string. If that resource is
                // missing, the generic error string is used instead.
                getString(error.stringResId, error.groupDisplayName)
            } catch (e: Resources.NotFoundException) {
                Debugger.e("DPTT", "Unable to get error message", e)
                getString(R.string.error)
            }

            is SdkError -> {
                val code = error.code
                Debugger.i("DPTT", "showError code=$code")
                // A transient error shows only the wrapper's title. A persistent error shows the
                // full error text for the code.
                if (transient) com.bumptech.glide.e_2.errorWrapper(this, code).title else com.bumptech.glide.e_2.errorText(this, code, false)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        if (transient) {
            snackBar?.dispatchDismiss(3)
            snackBar = AppHelper.showSnackBar(this, message, AppSnackBar.LENGTH_SHORT, 20)
        } else {
            dialogFactory.showYesDialog(
                getString(R.string.error), message, getString(R.string.ok), {}, "ERROR"
            )
        }
    }

    /**
     * state only picks the text of the plain offline bar, and every call here passes 11.
     */
    fun showNetworkOfflineSnackBar(state: Int, show: Boolean) {
        Debugger.i(
            "DPTT",
            "showNetworkOffline Snack bar show=$show emgOffLineState=${emergencyUseCase.emgActive.value}"
        )
        // While emgActive is true, the emergency bar takes precedence over the plain offline
        // bar. Hiding dismisses whichever bar is current, including the emergency one.
        if (show && emergencyUseCase.emgActive.value) {
            Debugger.i("DPTT", "collectOffLineState trump offline emg snack bar")
            showEmgOffLineSnackBar()
        } else if (show && !emergencyUseCase.emgActive.value) {
            snackBar?.dispatchDismiss(3)
            snackBar = AppHelper.showSnackBar(this, com.bumptech.glide.c_2.sessionStateText(this, state), AppSnackBar.LENGTH_INDEFINITE, 20)
        } else {
            // Hiding when no bar exists only logs a warning. Hiding when a bar exists dismisses it
            // and clears snackBar, so the next hide also only warns.
            snackBar?.let {
                it.dispatchDismiss(3)
                snackBar = null
            } ?: Debugger.w("DPTT", "null snack bar")
        }
    }

    /**
     * Hiding the dialog also clears intentCode, so the next onResume does not start a
     * reactivation.
     */
    fun showSigningIn(show: Boolean) {
        Debugger.i("DPTT", "showSigningIn $show")
        if (show) {
            dialogFactory.showProgressDialog(
                getString(R.string.signing_in_title), getString(R.string.signing_in_message), "SIGNING_IN", true
            )
        } else {
            dialogFactory.dismissDialog("SIGNING_IN")
            initViewModel.setIntentCode(null)
        }
    }

    fun showToolbar() {
        Debugger.v("DPTT", "showToolbar")
        if (binding.dpadAppBar.visibility != View.VISIBLE) {
            com.bumptech.glide.c_2.A(binding.containerView, null) { constraintSet ->
                constraintSet.setVisibility(R.id.dpadAppBarLayout, View.VISIBLE)
            }
        }
    }

    /**
     * The confirmation dialog calls signOutUser(true) only when the user accepts.
     */
    fun signOutClicked() {
        Debugger.i("DPTT", "sign out drawer menu item clicked")
        dialogFactory.showSignOutDialog({ signOutUser(true) }, commonUseCase.signOutMessage())
    }

    /**
     * First clears the cached call event and both call selections (1 and 0), then resets
     * activation and init state through activationUseCase. Finally it starts setupInitState in
     * lifecycleScope.
     */
    fun signOutUser(showDialog: Boolean) {
        viewModel.cachedCallEvent = null
        callViewModel.clearSelection(1)
        callViewModel.clearSelection(0)
        Debugger.i("DPTT", "signOutUser dialog=$showDialog")
        if (showDialog) {
            // With a network, the user sees a progress dialog. Without one, graph navigation runs
            // and no dialog is shown at this step.
            if (networkUseCase.isNetworkAvailable()) {
                dialogFactory.showProgressDialog(
                    getString(R.string.signing_out_title), getString(R.string.signing_in_message), "SIGNING_OUT", true
                )
            } else {
                Debugger.i("DPTT", "skip showing sign out dialog")
                graph.navigate(reason = "sign out")
            }
        }

        val activation = activationUseCase
        val activationViewModel = activationViewModel
        val initViewModel = initViewModel
        val coreState = activation.commonUseCase
        Debugger.i("AUC", "signOut showSigningOutDialog=$showDialog cfg=${coreState.configuration}")
        val dialogs = activation.dialogFactory
        // Both progress tags are dismissed before SIGNING_OUT is shown again, so there is never
        // more than one dialog per tag.
        dialogs.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
        if (showDialog) {
            dialogs.showProgressDialog(
                getString(R.string.signing_out_title), getString(R.string.signing_in_message), "SIGNING_OUT", true
            )
        }
        // The order matters here. The core is marked inactive and the status and init view model
        // are cleared before navigateToSignOutScreen receives the cleared view model.
        coreState.setActive(false)
        activationViewModel.sessionState.postValue(null)
        initViewModel.resetInitState()
        initViewModel.isActive = false
        activation.navigateToSignOutScreen(activationViewModel)

        lifecycleScope.launch { setupInitState() }
    }

    /**
     * Does not navigate. It only records MessageList as pending in messageScreenState, which
     * reaches viewModel.onConnected on the next registered onResume.
     */
    override fun onMessagesRequested() {
        messageScreenState = messageScreenState.copy(true, ESChatScreen.MessageList)
    }

    /**
     * A group call needs a non-null group, and an adhoc call needs a non-null participant list. If
     * the needed value is null, nothing is set and no navigation happens.
     */
    override fun onSendMessage(event: CallEndedEvent) {
        Debugger.w("DPTT", "onSendMessageClicked: send message")
        if (event.isGroupCall) {
            event.group?.let {
                messageViewModel.setMessagingGroup(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, it))
                navigation.navigateTo(ESChatScreen.Compose)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (event.participantsArray as List<Participant>?)?.let {
                messageViewModel.setAdhocCallParticipants(it.toTypedArray())
                navigation.navigateTo(ESChatScreen.Compose)
            }
        }
    }

    /**
     * Every non-null key event reaches handleVolumeKey first, even if the device handler then
     * consumes it (as it does the volume keys). super only sees events that dpadDevice.handleKeyEvent did not consume,
     * including a null event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event?.keyCode
        val keyName = if (event != null) KeyEvent.keyCodeToString(event.keyCode) else null
        Debugger.i("DPTT", "dispatchKeyEvent $keyCode,$keyName,$currentFocus")
        if (event != null) {
            handleVolumeKey(event.keyCode, event)
        }

        // Returns true as soon as the device consumes the event.
        val device = dpadDevice
        return if (device.onKeyEvent(event, currentFocus, lifecycleScope)) true else super.dispatchKeyEvent(
            event
        )
    }

    /**
     * Map requests are ignored on this activity.
     */
    override fun onMapRequested() {}

    /**
     * Answers with the permissionScreenDismissed flag.
     */
    override fun shouldShowScreen() = navigation.permissionScreenDismissed

    /**
     * Decides whether an activation intent needs a full restart, a pending code, a code refresh,
     * or nothing, judged against the bound service and lastSessionState.
     */
    override fun onActivate(activationCode: String) {
        // Clears the activity's intent, so the next onResume passes null to
        // intentProcessor.process instead of this intent.
        intent = null
        // Dismisses the offline, EID-failure and error dialogs before the activation is handled.
        intentUsc.dialogFactory.dismissDialogs("NETWORK_OFFLINE", "EID_FAILURE_DIALOG", "ERROR")

        commonUseCase
        val curCode =
            if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.activationCode else null
        com.google.gson.internal.a_2.C("DPTT", "onIntentActivate code=$activationCode, curCode=$curCode")

        // sessionStopped is taken from intentUsc.isCallManagerReady().
        val sessionStopped = intentUsc.isCallManagerReady()
        val state = lastSessionState
        // Only four values of lastSessionState allow reactivation, so the initial Int.MIN_VALUE
        // never does.
        val reactivationAllowed = state == 20 || state == 59 || state == 50 || state == 45
        commonUseCase
        com.google.gson.internal.a_2.q(
            "DPTT",
            "onIntentActivate sessionState=${SessionState.getName(CoreStateAccessor.getCoreState(-1))},sessionStopped=$sessionStopped reactivationAllowed=$reactivationAllowed bound=${ChatServiceConnection.bound}"
        )

        // The branches are tried in order and only the first match runs. An unbound service always
        // gets a full prepareForActivation. A stopped session with no pendingIntentCode also does, and
        // lastSessionState is reset first. A code that differs from the service's current code is
        // only stored as pendingIntentCode and marked pending. A stopped session in an allowed state only
        // refreshes the code. Anything else is treated as a repeat of the current activation.
        if (!ChatServiceConnection.bound) {
            activationViewModel.activationPending = true
            prepareForActivation(activationCode)
        } else if (sessionStopped && initViewModel.pendingIntentCode == null) {
            lastSessionState = Int.MIN_VALUE
            activationViewModel.activationPending = true
            prepareForActivation(activationCode)
        } else if (activationCode != curCode) {
            initViewModel.setPendingIntentCode(activationCode)
            activationViewModel.activationCode = activationCode
            activationViewModel.activationPending = true
        } else if (sessionStopped && reactivationAllowed) {
            initViewModel.setIntentCode(activationCode)
            activationViewModel.activationCode = activationCode
            activationViewModel.activationPending = true
        } else {
            Debugger.w("DPTT", "onIntentActivate ignored identical activation")
            activationViewModel.activationPending = false
            intentUsc.showAuthDialogs(true)
        }
    }

    /**
     * Answers with the permissionScreenPending flag.
     */
    override fun isStartupComplete() = navigation.permissionScreenPending

    /**
     * Cancels the notification whose id is data.requestCode, then passes the data to intentUsc.
     */
    override fun onStartCall(data: IntentMessageData) {
        NotificationManagerCompat.from(this).cancel(data.requestCode)
        intentUsc.handleIntentData(data)
    }

    /**
     * Answers with the mainScreenDisplayed flag.
     */
    override fun isLoggedIn() = navigation.mainScreenDisplayed

    override fun isPermissionScreenDismissed() = navigation.permissionScreenDismissed

    /**
     * Cancels the notification first. It then fills the shared message view model and opens
     * Compose for a group or for contacts. With no receiver, the shared text and image wait for
     * the message list.
     */
    override fun onComposeMessage(data: IntentMessageData) {
        NotificationManagerCompat.from(this).cancel(data.requestCode)

        // a single receiver with a uid means a group, a list of receivers means adhoc
        val receiver = data.group
        if (receiver != null && receiver.uid > 0) {
            Debugger.w("DPTT", "onIntentComposeMessage group")
            // If no group matches the uid, nothing is set and no navigation happens.
            GroupActions.getGroupByGid(receiver.uid)?.let {
                messageViewModel.intentText.value = data.text
                messageViewModel.intentImage.value = data.imageUri
                messageViewModel.setMessagingGroup(
                    MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, it)
                )
                navigation.navigateTo(ESChatScreen.Compose)
            }
        } else {
            val receivers = data.users
            if (!receivers.isNullOrEmpty()) {
                Debugger.w("DPTT", "onIntentComposeMessage adhoc")
                // Null receivers and uids with no contact entry are dropped. Example: of three
                // receivers, one null and one unknown, only one contact goes to Compose. If all
                // are dropped, an empty list is still sent.
                val list = receivers.mapNotNull {
                    it?.let { v -> contactListUseCase.getContactEntry(v.uid) }
                }
                messageViewModel.intentText.value = data.text
                messageViewModel.intentImage.value = data.imageUri
                messageViewModel.setMessagingContacts(
                    MessagingEvent(
                        MessagingDestination.CONTACT_LIST, ArrayList(list)
                    )
                )
                navigation.navigateTo(ESChatScreen.Compose)
            } else {
                Debugger.w("DPTT", "onIntentComposeMessage external share")
                messageViewModel.intentText.value = data.text
                messageViewModel.intentImage.value = data.imageUri
                // Marks the message list as pending rather than navigating, then shows the sharing
                // instructions in a toast.
                onMessagesRequested()
                val string = getString(R.string.share_message_instructions)
                FragmentActivityExtKt.showToast(Toast.LENGTH_LONG, this, string)
            }
        }
    }

    override fun onGroupsRequested() {
        navigation.navigateTo(ESChatScreen.ChannelList)
    }

    /** The keypad UI shows channels and groups in the one channel list. */
    override fun onChannelsRequested() = onGroupsRequested()

    /**
     * Writes permissionScreenDismissed through onConnectionStateChanged, which logs the old and
     * new value.
     */
    override fun setPermissionScreenDismissed(permissionScreenDismissed: Boolean) =
        onConnectionStateChanged(permissionScreenDismissed)

    /**
     * Only logs the flip state. It is null when the service is unbound or coreManager is missing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        commonUseCase
        val isFlipClosed = if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let { !it.bluetoothHelper.flipOpen }
        } else null
        Debugger.i("DPTT", "onConfigurationChanged isFlipClosed=$isFlipClosed device=$dpadDevice")
    }

    /**
     * Each step needs the one before it: super.onCreate, then the binding, then the nav
     * controller. Splash navigation and navEventHandler setup come only after that. Listeners and
     * collectors follow, and eventListeners().start() runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val bound = ChatServiceConnection.bound
        com.google.gson.internal.a_2.q("DPTT", "onCreate this=$this bound=$bound")

        super.onCreate(savedInstanceState)

        com.google.gson.internal.a_2.q("DPTT", "device=$dpadDevice")

        this.lifecycle.addObserver(backgroundUseCase)

        binding = DataBindingUtil.setContentView(this, R.layout.dpad_ptt_activity)

        val navHost = supportFragmentManager.findFragmentById(R.id.dpadNavHost) as NavHostFragment
        // The nav controller has to be set before setupMainUI and any navigation below.
        navigation.navController = androidx.navigation.d_2(navHost.navController)

        navigation.setupMainUI()

        // If graph navigation to Splash throws IllegalStateException, the code retries with the
        // route "Splash" directly on the nav controller, popping up to Splash inclusive. A second
        // failure is only logged.
        try {
            graph.navigate(screen = ESChatScreen.Splash, reason = "setup ui")
        } catch (e: IllegalStateException) {
            val navigation = this.navigation
            try {
                val options = NavOptions.Builder().setPopUpTo(ESChatScreen.Splash.name, true).build()
                navigation.requireNavController().navigate("Splash", options)
            } catch (e2: IllegalStateException) {
                Debugger.e("ESNAV", "navigateToSplash navigation error", e2)
            }
        }

        navEventHandler.setupUi(
            this,
            binding.dpadDrawer,
            this,
            binding.toolbar,
            this
        )

        // a hardware menu key takes the place of the toolbar navigation icon
        val device = dpadDevice
        val screenLayout = resources.configuration.screenLayout
        val keyboard = resources.configuration.keyboard
        val navigation = resources.configuration.navigation
        val touchscreen = resources.configuration.touchscreen
        val uiMode = resources.configuration.uiMode
        com.google.gson.internal.a_2.q(
            "DPTT",
            "determineNavIconFocus screenLayout=$screenLayout,keyboard=$keyboard,navigation=$navigation,touchscreen=$touchscreen,uiMode=$uiMode"
        )
        // With a hardware menu key, the app bar and its children take no focus, so D-pad focus
        // never lands on the toolbar.
        if (device.hasMenuKey()) {
            Debugger.i("DPTT", "determineNavIconFocus: menu key detected")
            binding.dpadAppBar.isFocusable = false
            binding.dpadAppBar.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        viewModel.setup()

        callViewModel.onStarted()

        val network = networkUseCase
        // The registered flag stops a second registration when the activity is recreated.
        // onDestroy unregisters the callback and clears the flag.
        if (!network.registered) {
            Debugger.i("NWUSC", "registerNwCallBack")
            network.connectivityManager.registerDefaultNetworkCallback(network.networkCallback)
            network.registered = true
        }

        dpadDevice.activity = this

        lifecycle.addObserver(application as PttAppMain)

        orientationManager.setActivity(this)
        // sdkEvents is observed with this activity as lifecycle owner, so events stop after
        // destruction.
        viewModel.sdkEvents.observe(this) { handleCallEvent(it) }

        viewModel.uiHandler = this
        // Permission prompts and results reach this activity. Once the service is bound (the checks before it can't
        // read its features), a queued request shows the onboarding, as on touch; one that such a check queued and
        // that holds now is checked again instead
        lifecycleScope.launch { collectPermissionEvents(this@DpadPttActivity2) }
        // The callback is keyed by hashCode(), which is the same key onDestroy passes to
        // removeCallbacks. It sets the permission callbacks for the main screen, for a queued
        // request and for the sign-out screen, then starts a permission check.
        ChatServiceConnection.addBoundCallback(hashCode(), 0) {
            permissionUseCase.setCallbacks({ showMainScreen() }, {
                val request = PermissionQueueUseCase.getCurrentRequest()
                if (request != null && PermissionQueueUseCase.getPermissionItem(this, request.data.permissionId).allowed) {
                    PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(baseContext, null, 6), lifecycleScope)
                } else {
                    showPermissionsScreen()
                }
            }, { activationUseCase.navigateToSignOutScreen(activationViewModel) })
            PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(baseContext, null, 6), lifecycleScope)
        }

        lifecycleScope.launch {
            // Each offline-state emission shows the bar when the state is OFFLINE and hides it
            // otherwise.
            networkUseCase.offlineState.collect { state -> showNetworkOfflineSnackBar(11, state == OnlineState.OFFLINE) }
        }

        lifecycleScope.launch {
            emergencyUseCase.callCanceled.collect { handleCallManagerEvent(it) }
        }

        lifecycleScope.launch {
            collectEmgCallCancel()
        }

        callDetailViewModel.startListening()

        wakeLockUseCase.reset()
        wakeLockUseCase.wakeDeviceDisplay()

        // Registered here and unregistered in onDestroy.
        viewStateManager.dispatcher.register(this)

        intentProcessor.listener = this

        dialogFactory.attachHost(this)
        // The dialogs' "send message" and "answer" buttons act through this activity; onDestroy
        // resets them.
        dialogUseCase.setDialogOps(
            DpadPttActivity2SetDialogOperations1(this),
            DpadPttActivity2SetDialogOperations2(this),
            DpadPttActivity2SetDialogOperations3(this)
        )
        dialogUseCase.handleDialogEvents(this, this, binding.dpadActivityRoot)

        lifecycleScope.launch {
            viewModel.activationFlow.collect { showSigningIn(it == true) }
        }

        // Dialogs that were waiting get sign-out, quit and hide-signing-in as their actions.
        dialogUseCase.triggerPendingDialogs(
            { signOutClicked() },
            { quitApp() },
            { showSigningIn(false) }
        )

        lifecycleScope.launch {
            observeSettingFragmentEvents()
        }

        startServiceFlow()

        lifecycleScope.launch {
            collectPendingIntentFlow()
        }

        // When the service is already bound, a core that is not ready and has no configuration
        // goes to the sign-out screen. Anything else goes to the main screen, with the offline bar
        // if there is no network. When unbound, neither runs here.
        if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                if (!it.isCoreReady() && it.configuration == null) {
                    activationUseCase.navigateToSignOutScreen(activationViewModel)
                } else {
                    this.navigation.navigateToMainScreen()

                    if (!networkUseCase.isNetworkAvailable()) {
                        showNetworkOfflineSnackBar(11, true)
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Toolbar visibility follows the connected flow: shown while connected, hidden
            // otherwise.
            viewModel.connected.collect { connected -> if (connected) showToolbar() else hideToolbar() }
        }

        callDetailViewModel.inCallScreenLiveData.observe(this) { state ->
            // After a call ends or times out, the screen lock taken for it is released.
            DpadPttActivity2UnlockScreenAfterCallEndOrTimeout1(this).invoke(state)
        }

        lifecycleScope.launch {
            observeInvalidCsmSelections()
        }

        // The key-code collector runs only when the platform tunables are KyoceraE4831.
        if (PlatformTunablesHelper.tunables() is KyoceraE4831) {
            lifecycleScope.launch {
                processKeyCode()
            }
        }

        eventListeners().start()
    }

    /**
     * Removes the bound callback before super.onDestroy, then undoes the registrations from
     * onCreate. It tears down the navigation handler and toolbar controller, and unbinds the
     * binding last.
     */
    override fun onDestroy() {
        Debugger.i("DPTT", "onDestroy")
        ChatServiceConnection.removeCallbacks(hashCode())

        super.onDestroy()

        val network = networkUseCase
        // Unregistering a callback that ConnectivityManager does not hold throws
        // IllegalArgumentException. It is logged, and teardown goes on.
        try {
            if (network.registered) {
                Debugger.i("NWUSC", "unregisterNwCallBack")
                network.connectivityManager.unregisterNetworkCallback(network.networkCallback)
                network.registered = false
            }
        } catch (e: IllegalArgumentException) {
            Debugger.e("NWUSC", "IllegalArgumentException " + e.message)
            e.printStackTrace()
        }

        this.lifecycle.removeObserver(backgroundUseCase)

        viewModel.uiHandler = null
        dpadDevice.activity = null

        intentProcessor.listener = null

        val handler = navEventHandler
        Debugger.i("ENC", "cleanup")
        val jobs = handler.pendingJobs
        val navigation = handler.navigation
        // Only when jobs are pending are the device action handler cleared and the jobs cancelled.
        // The destination listener is removed again below either way.
        if (jobs.isNotEmpty()) {
            handler.dpadDevice.actionHandler = null
            navigation.requireNavController().removeOnDestinationChangedListener(handler)
            for (job in jobs) {
                job.cancel()
            }
            jobs.clear()
        }
        handler.uiHandler = null
        navigation.requireNavController().removeOnDestinationChangedListener(handler)

        val toolbar = handler.toolbarController
        toolbar.screenView?.let {
            (it as DpadPttActivity2).navigationView.setNavigationItemSelectedListener(null)
        }
        toolbar.drawerLayout?.removeDrawerListener(toolbar.drawerListener)
        toolbar.drawerToggle?.let { toggle ->
            toolbar.drawerLayout?.removeDrawerListener(toggle)
        }
        // The toolbar controller's references to the drawer, toggle, toolbar and activity are
        // cleared before its indicator and menu are turned off.
        toolbar.drawerLayout = null
        toolbar.drawerToggle = null
        toolbar.toolbar = null
        toolbar.activity = null
        toolbar.setDrawerIndicatorEnabled(false)
        toolbar.setMenuEnabled(false)

        binding.dpadNavView.setNavigationItemSelectedListener(null)
        dialogFactory.attachHost(null)
        // Resets the dialog operations that onCreate set, so the dialogs stop acting through this
        // instance.
        dialogUseCase.resetDialogOps()

        viewStateManager.dispatcher.unregister(this)

        binding.unbind()
    }

    override fun onNewIntent(intent: Intent) {
        Debugger.i("DPTT", "onNewIntent")

        super.onNewIntent(intent)

        // The new intent goes to intentProcessor after super has run.
        intentProcessor.process(intent)
    }

    /**
     * The home item opens the drawer and counts as handled. Every other item is left to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Debugger.i("DPTT", "onOptionsItemSelected called for an options menu")
        val id = item.itemId
        var handled = true
        when (id) {
            android.R.id.home ->
                toolbarController.openDrawer(
                    "options menu",
                    true
                )

            else -> handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    override fun onPause() {
        Debugger.i("DPTT", "onPause")

        super.onPause()

        // This pairs with CoreStateAccessor.leaveBackground in onResume.
        CoreStateAccessor.enterBackground()
        // The current view is saved after the core is marked as in the background.
        navigation.saveCurrentView()
    }

    /**
     * Replays any pending reactivation, then refreshes registered-state UI and replays cached call
     * events. It also restores the ringing-call dialog, re-runs post-registration checks, updates
     * the toolbar, leaves the background and processes the current intent.
     */
    override fun onResume() {
        Debugger.i("DPTT", "onResume")

        super.onResume()

        onResumeFlow()

        com.google.gson.internal.a_2.C(
            "DPTT",
            "checkForReactivation check acode=${activationViewModel.activationCode},icode=${initViewModel.intentCode}"
        )
        val code = initViewModel.intentCode
        // A pending intent code clears activationPending and shows the auth dialogs. If the
        // session is still running, the user must confirm the reactivation; cancelling clears the
        // code.
        if (code != null) {
            activationViewModel.activationPending = false
            intentUsc.showAuthDialogs(true)
            val sessionStopped = intentUsc.isCallManagerReady()
            commonUseCase
            com.google.gson.internal.a_2.C(
                "DPTT",
                "checkForReactivation code=$code,sessionStopped=$sessionStopped,state=${CoreStateAccessor.getCoreState(-1)}"
            )
            if (!sessionStopped) {
                DialogFactory.showYesNoDialog(
                    dialogFactory,
                    getString(R.string.alert),
                    getString(R.string.reactivate_msg, getString(CsmR.string.app_name)),
                    getString(R.string.ok),
                    { doReactivation(code) },
                    getString(R.string.cancel),
                    { initViewModel.setIntentCode(null) },
                    "REACTIVATE_DIALOG",
                    0
                )
            } else {
                doReactivation(code)
            }
        }

        commonUseCase
        if (CoreStateAccessor.isRegistered()) {
            val dialogs = dialogUseCase
            val recentsListViewModel = recentsListViewModel
            // Cancels notification 5, the same id that onViewMessage cancels.
            NotificationManagerCompat.from(dialogs.context).cancel(5)
            recentsListViewModel.refreshRecents()
            toolbarController.refresh()

            initViewModel.isActive = true

            val dpadViewModel = viewModel
            Debugger.i(
                "DPAVM",
                "processCachedCallEvent uiHandler=${dpadViewModel.uiHandler} cachedCallEvent=${dpadViewModel.cachedCallEvent}"
            )
            // The cached call event is replayed and cleared only when uiHandler is set. Otherwise
            // it stays cached for a later resume.
            dpadViewModel.uiHandler?.let { handler ->
                dpadViewModel.cachedCallEvent?.let { (handler as DpadPttActivity2).handleCallEvent(it) }
                dpadViewModel.cachedCallEvent = null
            }

            // an incoming call that is still ringing gets its alert dialog back
            callManagerUseCase
            val calls = CallManager.getCalls()
            var hasRingingCall = false
            if (calls != null) {
                for (call in calls) {
                    // A call counts as ringing when it is incoming (not mobile originated), still
                    // alerting (unanswered), and its state is not 3.
                    if (!call.isMobileOriginated() && call.isAlerting() && call.getStatus() != 3) {
                        hasRingingCall = true
                        break
                    }
                }
            }
            if (hasRingingCall) {
                callManagerUseCase
                val alertCall = CallManager.getCurrentCall()
                if (alertCall != null) {
                    val callDialogs = dialogUseCase
                    // The ring time comes from the configuration, and falls back to 30 when the
                    // configuration or its value is absent.
                    val ringTime = commonUseCase.configuration?.alertCallRingTime?.use ?: 30
                    callDialogs.showTerminatingAlertDialog(ringTime, alertCall)
                }
            }

            viewModel.onConnected(true, false, messageScreenState)
        } else {
            commonUseCase
            // When not registered, the email support screen is navigated to again if it is the one
            // being shown.
            if (!CoreStateAccessor.isRegistered()) {
                val navigation = this.navigation
                if (navigation.isScreenShown(ESChatScreen.EmailSupport)) {
                    navigation.navigateTo(ESChatScreen.EmailSupport)
                }
            }
        }

        // Post-registration checks run only while the service is bound with a coreManager present.
        if (ChatServiceConnection.bound) {
            if (ChatServiceConnection.serviceCore?.service?.coreManager != null) {
                val threadList = PostRegistrationUseCase(baseContext)
                // Permissions are checked again only when a bound service instance is present.
                UseCaseRunner.execute(threadList, lifecycleScope)
            }
        }

        Debugger.v(
            "DPTT",
            "onResume update toolbar for screen: ${navigation.getCurrentScreen()?.name}"
        )
        navigation.getCurrentScreen()?.let { toolbarController.updateToolbarForScreen(it) }

        CoreStateAccessor.leaveBackground()

        // The volume keys control the stream that the core mode returns.
        volumeControlStream = CoreStateAccessor.getCoreMode()

        intentProcessor.process(this.intent)

        refreshNetworkState()
    }

    /** Every resume shows the offline bar again while there is no network, as onCreate does. */
    private fun refreshNetworkState() {
        if (!networkUseCase.isNetworkAvailable()) {
            showNetworkOfflineSnackBar(11, true)
        }
    }

    /**
     * Cancels notification 5 and opens Compose in every case. A found thread goes to the group
     * list when gid is above 0 and to the contact list otherwise. A missing thread only marks the
     * message list as pending.
     */
    override fun onViewMessage(sessionId: Long) {
        NotificationManagerCompat.from(applicationContext).cancel(5)
        val message = CallRepository.findCallInfo(messageUseCase, sessionId)
        if (message != null) {
            messageViewModel.setMessagingThreadId(
                if (message.gid > 0) {
                    MessagingDestination.GROUP_CHANNEL_LIST
                } else {
                    MessagingDestination.CONTACT_LIST
                }, messageUseCase.toMessageItem(message)
            )
        } else {
            onMessagesRequested()
        }

        navigation.navigateTo(ESChatScreen.Compose)
    }

    /**
     * Quitting signs out without a dialog. Nothing in this method finishes the activity.
     */
    override fun quitApp() {
        Debugger.w("DPTT", "quitApp")
        signOutUser(false)
    }

    override fun onRecentsRequested() {
        navigation.navigateTo(ESChatScreen.RecentList)
    }

    /**
     * Despite its name, this only logs and sets permissionScreenDismissed.
     */
    override fun onConnectionStateChanged(value: Boolean) {
        com.google.gson.internal.a_2.q(
            "DPTT",
            "permissionScreenDismissed: ${navigation.permissionScreenDismissed} -> $value"
        )
        navigation.permissionScreenDismissed = value
    }

    /**
     * Despite its name, this only logs and sets permissionScreenPending.
     */
    override fun onDisconnected(value: Boolean) {
        com.google.gson.internal.a_2.q(
            "DPTT",
            "permissionScreenPending: ${navigation.permissionScreenPending} -> $value"
        )
        navigation.permissionScreenPending = value
    }

    /**
     * Despite its name, this only logs and sets mainScreenDisplayed.
     */
    override fun onReady(value: Boolean) {
        com.google.gson.internal.a_2.q("DPTT", "showMainScreen: ${navigation.mainScreenDisplayed} -> $value")
        navigation.mainScreenDisplayed = value
    }

    /**
     * Sets the flags to dismissed true, pending false and main displayed false. It then goes to
     * the start screen when registered, and to the sign-out screen otherwise.
     */
    override fun showMainScreen() {
        commonUseCase
        val registered = CoreStateAccessor.isRegistered()

        com.google.gson.internal.a_2.q(
            "DPTT",
            "showMainScreen: permissionScreenDismissed=${shouldShowScreen()}" +
                    " permissionScreenPending=${isStartupComplete()}" +
                    " registered=$registered"
        )

        onConnectionStateChanged(true)
        onDisconnected(false)
        onReady(false)

        if (registered) {
            navigation.navigateToStartScreen()
        } else {
            activationUseCase.navigateToSignOutScreen(activationViewModel)
        }
    }

    /** The keypad activity is the main activity of its UI, as PttActivity2 is of the touch UI. */
    override fun isMainActivity(): Boolean = true

    /** Brings the toolbar and its drawer menu in line with the screen on top. */
    override fun initViews() {
        navigation.getCurrentScreen()?.let {
            toolbarController.updateToolbarForScreen(it)
            toolbarController.updateOptionsMenuForScreen(it)
        }
    }

    /**
     * The keypad's screens sit in the nav host, where BaseActivity's check never finds the onboarding over the
     * activation screen, so it stays here as on touch while requests are queued (its screen shows the next one).
     */
    override fun processPermissionResult(event: PermissionResultState, f: Fragment?) {
        // The base class handles the result unless the Permission screen is shown and a request is
        // still queued.
        if (!navigation.isScreenShown(ESChatScreen.Permission) || PermissionQueueUseCase.getCurrentRequest() == null) {
            super.processPermissionResult(event, f)
        }
    }

    /**
     * If the Permission screen is already shown and not dismissed, only permissionScreenPending is
     * set. Otherwise both flags are cleared and navigation opens the Permission screen.
     */
    override fun showPermissionsScreen() {
        val navigation = this.navigation
        val isShown = navigation.isScreenShown(ESChatScreen.Permission)
        com.google.gson.internal.a_2.q(
            "DPTT",
            "showPermissionScreen: permissionScreenDismissed=${shouldShowScreen()}" +
                    " isPermissionScreenShown=$isShown"
        )

        if (isShown && !shouldShowScreen()) {
            onDisconnected(true)
        } else {
            onConnectionStateChanged(false)
            onDisconnected(false)
            navigation.navigateTo(ESChatScreen.Permission)
        }
    }
}
