package com.milalia.eptt.android

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.service.events.ErrorInfo
import app.state.CallRepository
import activity.ActivityListener
import app.call.CallEndedEvent
import app.call.CallMessageEvent
import app.call.ErrorEvent
import com.milalia.eptt.android.intents.IntentEvent
import ui.chat.ChatWidgetPresenter
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.showCallDroppedOrNotRespondingState as showCallDroppedSnackBar
import com.milalia.eptt.android.showNetworkOfflineSnackBar as showOfflineSnackBar
import com.milalia.eptt.android.processAmrCommand as showAmrSnackBar
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.InitActivityHelper
import com.milalia.eptt.android.domain.UseCaseRunner
import com.milalia.eptt.android.domain.WakeLockUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase
import com.milalia.eptt.android.fragment.AboutFragment
import com.milalia.eptt.android.fragment.ActFragment
import com.milalia.eptt.android.fragment.AddContactToGroupFragment
import com.milalia.eptt.android.fragment.CreateGroupFragment
import com.milalia.eptt.android.fragment.EmailSupportFragment
import com.milalia.eptt.android.fragment.MessageComposeFragment
import com.milalia.eptt.android.fragment.OauthFragment
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment
import com.milalia.eptt.android.fragment.PermissionFragment
import com.milalia.eptt.android.fragment.PermissionListFragment
import com.milalia.eptt.android.fragment.SplashFragment
import com.milalia.eptt.android.fragment.TabFragment
import com.milalia.eptt.android.fragment.ViewImageFragment
import com.milalia.eptt.android.managers.AppOrientationManager
import com.milalia.eptt.android.managers.FeatureManagerListener as SessionStateManager
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.model.CallWidgetBackground
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.util.SnackBarUtil
import com.milalia.eptt.android.util.TabMode
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel
import com.milalia.eptt.android.viewmodel.CallDetailViewModel
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel
import com.milalia.eptt.android.viewmodel.ChannelListViewModel
import com.milalia.eptt.android.viewmodel.InitViewModel
import com.milalia.eptt.android.viewmodel.PttActivityViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.Helpers
import com.milalia.eptt.core.common.Participant
import com.milalia.eptt.core.common.SessionState
import com.milalia.eptt.jcommon.Debugger
import app.databinding.SurveillanceOverlayBinding as PttActBinding
import dispatch.Dispatcher
import ui.WindowUtil
import com.milalia.eptt.android.viewmodel.InitViewModel.InitState
import intents.IntentCallbacks
import intents.IntentMessageData
import intents.IntentProcessor
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.messaging.MessagingEvent
import app.viewstate.ComposeViewState as ComposeMessageScreen
import ui.tab.OrientationManager
import ptt.EsChatWidgetListener
import app.injection.ServiceHolder
import app.injection.PermissionDialogController
import app.injection.ChatServiceConnection
import app.navigation.OrientationListener
import app.navigation.InCallNavigator
import app.state.CheckPermissionsWithRescan
import com.milalia.eptt.android.di.base.collectPermissionEvents
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.permissions.ActivityResumedEvent
import app.snackbar.events.EmergencyOfflineSnackBarType
import app.snackbar.events.EmergencyRetrySnackBarType
import app.snackbar.events.NetworkOfflineSnackBarType
import app.state.ActivationScreenController
import app.state.FlagStates
import app.state.CachedCallHolder
import app.state.CallManager
import app.state.CoreStateAccessor
import app.state.GroupActions
import com.milalia.eptt.android.domain.MessageUseCase
import app.state.NetworkUseCase
import app.state.OauthChecker
import app.state.PermissionResultState
import usecase.PostRegistrationUseCase
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

/**
 * Implements IntentCallbacks so intentProcessor can call back the on...Requested, onActivate,
 * onStartCall, onComposeMessage and onViewMessage methods here. It implements OrientationListener
 * so appOrienMng can report the desired orientation, and CoroutineScope so the unqualified launch
 * calls run in the scope that coroutineContext builds.
 */
abstract class PttActivity2 : BaseActivity(), IntentCallbacks, ActivityListener, OrientationListener, CoroutineScope {

    /**
     * Added as a lifecycle observer at the start of onCreate and removed first thing in onDestroy,
     * so it follows this activity's lifecycle events.
     */
    @Inject
    lateinit var backgroundUseCase: BackgroundUseCase

    /**
     * Its session points at this activity from onCreate until onDestroy. Several methods read
     * state.snackBarType to tell which snackbar is showing before they hide or replace it.
     */
    @Inject
    lateinit var snackbarUtil: SnackBarUtil

    /**
     * Read only in setSignedOut, where its configuration decides whether recent calls are deleted.
     */
    @Inject
    lateinit var activationUseCase: ActivationScreenController

    /**
     * Handles the auth dialogs, permission requests and call intents. onActivate also uses its
     * dialogFactory to close the offline, EID failure and error dialogs before it looks at a new
     * code.
     */
    @Inject
    lateinit var intentUsc: PermissionDialogController

    /**
     * Reset, then asked to wake the display, near the end of onCreate.
     */
    @Inject
    lateinit var wakeLockUseCase: WakeLockUseCase

    /**
     * Network availability decides whether the OAuth path may start the core, and whether
     * onResumeCompleted shows the offline snackbar.
     */
    @Inject
    lateinit var networkUseCase: NetworkUseCase

    /**
     * isOauthActive decides whether the signed-out and unregistered flows go to the OAuth screen
     * rather than the activation screen.
     */
    @Inject
    lateinit var oauthUseCase: OauthChecker

    @Inject
    lateinit var emergencyUseCase: EmergencyUseCase

    @Inject
    lateinit var sdkListener: CallManagerEventListener

    @Inject
    lateinit var sessionStateManager: SessionStateManager

    /**
     * onCreate collects its five flows, which keep drawerOpened, memberScreen, createGroupScreen,
     * inCallScreen and the off-tab-navigation flag current for onBackPressed and tab navigation.
     */
    @Inject
    lateinit var backPressUseCase: FlagStates

    /**
     * Supplies cachedCallId when an emergency call ends without a group, so the message list still
     * has an id to open.
     */
    @Inject
    lateinit var callEndedUseCase: CachedCallHolder

    /**
     * Mirrors backPressUseCase.isActive. While it is true, onBackPressed passes the press to the
     * default handling instead of moving the task to the back.
     */
    @JvmField
    var drawerOpened: Boolean = false

    /**
     * Written both by the isConnected collector and by setInCallEnabled, and the later write wins.
     * onBackPressed reads it.
     */
    @JvmField
    protected var inCallScreen: Boolean = false

    // Flag to track channel members screen
    @JvmField
    protected var memberScreen: Boolean = false

    // Flag to track create group screen
    @JvmField
    protected var createGroupScreen: Boolean = false

    var currentTabIndex: Int = 0

    /**
     * Assigned by DataBindingUtil.setContentView in onCreate, so code that touches the widget, the
     * overlay or the snackbar anchor must not run before that. onDestroy unbinds it.
     */
    lateinit var binding: PttActBinding

    /**
     * False while the permission screen should stay up. processPermissionResult and showMainScreen
     * set it true and showPermissionScreen sets it false; getHasTabs, shouldShowScreen and
     * showTabFragment read it.
     */
    @JvmField
    var permissionScreenDismissed: Boolean = false

    /**
     * onCreate makes this activity its listener. onNewIntent and onResume both hand it an intent,
     * which leads back into the IntentCallbacks methods here.
     */
    @Inject
    lateinit var intentProcessor: IntentProcessor

    /**
     * Turns the recipient uids of a compose intent into contact entries.
     */
    @Inject
    lateinit var contactListUseCase: ContactListUseCase

    @Inject
    lateinit var groupListUseCase: GroupActions

    /**
     * Looks up call info by message id and turns it into the message item that onViewMessage
     * opens.
     */
    @Inject
    lateinit var messageUseCase: MessageUseCase

    @Inject
    lateinit var callManager: CallManager

    /**
     * Supplies the allowed orientations in onCreate and reports the resulting orientation back
     * through its listener, which is this activity.
     */
    @Inject
    lateinit var appOrienMng: AppOrientationManager

    /**
     * Sets up the call widget, colours it and decides whether it is visible for a given view
     * state.
     */
    @Inject
    lateinit var callWidgetHelper: ChatWidgetPresenter

    /**
     * Its io dispatcher is the default context of this activity's own coroutine scope.
     */
    @Inject
    lateinit var dispatcher: Dispatcher

    /**
     * Wraps the requestedOrientation change in setOrientation and places the compose screen.
     * showTabFragment treats its isFixed flag as portrait.
     */
    @Inject
    lateinit var orientationManager: OrientationManager

    /**
     * Marked unloaded and cleared on sign-out when feature 23 is enabled.
     */
    @Inject
    lateinit var channelListUseCase: ChannelListUseCase

    @Inject
    lateinit var uiEventHandler: InCallNavigator

    /**
     * Paging is switched off on sign-out.
     */
    @Inject
    lateinit var vpm: ViewPagerManager

    /**
     * onCreate observes its event flow as LiveData, and each event goes to a new
     * ESChatEventHandler.
     */
    @Inject
    lateinit var eschatEventListener: ESChatEventListener

    /**
     * Activity-scoped and created through PttActivityViewModelLambda. It holds the tab navigation
     * events, widget state and list-manager results that onCreate observes.
     */
    val viewModel: PttActivityViewModel by viewModels(factoryProducer = PttActivityViewModelLambda(this))

    /**
     * Gets onStarted in onCreate. Its userSortEnabled value switches off-tab navigation.
     */
    private val channelViewModel: ChannelListViewModel by viewModels { viewModelFactory }

    /**
     * Built through its own factory lambda. It supplies the widget background, state and events
     * that updateCallWidgetBackground and the widget observers use.
     */
    val widgetViewModel: CallWidgetViewModel by viewModels(factoryProducer = PttActivityWidgetViewModelLambda(this))

    /**
     * Starts listening in onCreate and emits the unlock-screen event observed there.
     */
    private val callDetailViewModel: CallDetailViewModel by viewModels { viewModelFactory }

    /**
     * Holds the text and image handed over by compose and share intents. Its conversations are
     * cleared on sign-out.
     */
    val messageViewModel: SharedMessagingViewModel by viewModels { viewModelFactory }

    /**
     * Int.MIN_VALUE means no code is stored. onActivate allows reactivating the current code only
     * when this is 20, 59, 50 or 45. It sets this back to Int.MIN_VALUE when it starts an
     * activation that has no configuration.
     */
    var reactivationCode: Int = Int.MIN_VALUE

    /**
     * Built at construction time with this activity. setupInitState makes it observe
     * initViewModel.state, and handleRegisteredState removes those observers again.
     */
    private val initStateHandler = InitActivityHelper(this, ServiceHolder(this))

    /**
     * Kept as a single instance so onDestroy removes the same listener that onCreate added to the
     * widget.
     */
    private val widgetListener = EsChatWidgetListener(this)

    /**
     * Holds the collector of initStateEvents so setupInitState can cancel it before starting a new
     * one. setupInitState runs from onCreate, from the bound callback and from setSignedOut, and
     * without the cancel each run would add another collector.
     */
    private var initStateJob: Job? = null

    /** Hides whichever snackbar is showing (the init-state handler clears it before the signed-out screen). */
    fun dismissSnackBar() {
        // The scope's default context is dispatcher.io, so the hider is started on
        // Dispatchers.Main, where it can touch the snackbar.
        launch(Dispatchers.Main) { RegisteredStateSnackBarHider(snackbarUtil).hide() }
    }

    fun dismissEmergencySnackBarIfNeeded() {
        // Other snackbar types, such as the network offline one, stay on screen.
        if (snackbarUtil.state.snackBarType is EmergencyRetrySnackBarType || snackbarUtil.state.snackBarType is EmergencyOfflineSnackBarType) {
            launch(Dispatchers.Main) { EmergencySnackBarDismisser(this@PttActivity2).dismiss() }
        }
    }

    /**
     * Called by the widget visibility, events, mode, call and enabled observers and after a barge
     * call ends, so the widget's colour and background follow the latest call state.
     */
    internal fun updateCallWidgetBackground() {
        callWidgetHelper.updateColor(binding.eschatWidget, widgetViewModel)
        val pttBinding = binding
        val drawable = ContextCompat.getDrawable(
            baseContext,
            if (CallManager.hasTransmittingCall()) CallWidgetBackground.Granted.id else widgetViewModel.widgetBackground.id
        )
        pttBinding.eschatWidgetContent.background = drawable
    }

    fun showNetworkOfflineEmergencySnackBar() {
        Debugger.i(TAG, "showNwOffLineEmgSnackBar isNetworkOfflineShown=${snackbarUtil.state.snackBarType is NetworkOfflineSnackBarType} ")
        // The snackbar check above only goes into the log; the emergency snackbar is shown either
        // way, on the main dispatcher.
        launch(Dispatchers.Main) { showNwOffLineEmgSnackBar() }
    }

    /**
     * Rebuilds the whole surveillance look on each call. The three surveillance observers can
     * therefore call it with the current active flag whenever any one of their values changes.
     */
    internal fun showSurveillanceView(show: Boolean) {
        Debugger.i(TAG, "showSurveillanceView $show")
        val pttBinding = binding
        // blankScreen is false when show is false. It is true when the view model already asks for
        // a blank screen. Otherwise it comes from an emergency sound profile: the initiator
        // profile when an emergency call is mobile originated, the receiver profile otherwise, and
        // false when CallManager has no call list.
        val blankScreen = if (show) {
            if (callViewModel.surveillanceBlankScreen.value != true) {
                val callVm = callViewModel
                // A null call list gives null here and so no blank screen. An empty list is not
                // null and has no initiator, so it falls through to the receiver profile.
                val emergencySessions = CallManager.getCalls()?.filter { it.isEmergency() }
                val isInitiator = emergencySessions != null && emergencySessions.any { it.isMobileOriginated }
                val core = callVm.commonUseCase
                if (isInitiator) {
                    core.getConfiguration()?.emergencyInitiatorSoundProfile?.blankScreen?.use == true
                } else if (emergencySessions == null) {
                    false
                } else {
                    core.getConfiguration()?.emergencyReceiverSoundProfile?.blankScreen?.use == true
                }
            } else {
                true
            }
        } else {
            false
        }
        // Outside a blank screen the brightness stays at MAX_BRIGHTNESS, which gives the overlay
        // below an alpha of 0.
        var brightness = MAX_BRIGHTNESS
        if (blankScreen) {
            // A stored brightness above MAX_BRIGHTNESS is ignored, and a null value counts as
            // MAX_BRIGHTNESS. Values at or below it, zero included, are used as they are.
            if (((callViewModel.surveillanceBrightnessLiveData.value as Int?) ?: MAX_BRIGHTNESS) <= MAX_BRIGHTNESS) {
                brightness = (callViewModel.surveillanceBrightnessLiveData.value as Int?) ?: MAX_BRIGHTNESS
            }
        }
        val attributes = window.attributes
        if (blankScreen) {
            // level = brightness × 2.55 / 255, which works out to brightness / 100, for example
            // 40 gives 0.4f. A level of zero or below maps to a screen
            // brightness of 0.004f rather than 0, with the buttons at 0.
            val level = brightness * 2.55f / 255.0f
            attributes.screenBrightness = if (level <= 0.0f) 0.004f else level
            attributes.buttonBrightness = if (level <= 0.0f) 0.0f else level
        } else {
            // -1 is WindowManager's BRIGHTNESS_OVERRIDE_NONE, so the screen and the buttons go
            // back to the system brightness.
            attributes.screenBrightness = -1.0f
            attributes.buttonBrightness = -1.0f
        }
        // Black overlay whose alpha grows as the brightness goes down
        val overlayColor = (255 - brightness * 2.55f).toInt() * 16777216
        val overlay = pttBinding.surveillanceOverlay
        overlay.setBackgroundColor(overlayColor)
        // The overlay is visible whenever surveillance is on, even when the screen is not blanked;
        // in that case its brightness is MAX_BRIGHTNESS and it is transparent.
        overlay.visibility = if (!show) View.GONE else View.VISIBLE
        // The system bars are hidden only while the screen is blanked.
        WindowUtil.setSystemBarsVisible(window, !blankScreen)
    }

    internal fun showNetworkOfflineSnackBar(sessionState: Int, message: String = "") {
        // Switches to the main dispatcher for the snackbar. message defaults to an empty string.
        launch(Dispatchers.Main) { showOfflineSnackBar(sessionState, message) }
    }

    /**
     * Returns false when the service is not bound or has no core manager. Otherwise it returns the
     * manager's own readiness.
     */
    override fun isCoreRunning(): Boolean {
        if (ChatServiceConnection.bound) {
            val manager = ChatServiceConnection.serviceCore?.service?.coreManager
            if (manager != null) {
                return manager.isCoreReady()
            }
        }
        return false
    }

    override fun onContactsRequested() {
        // Tab index 0. postValue may be called off the main thread, and the tab observer sees the
        // value on a later main-thread pass.
        viewModel.navigateToTabEvent.postValue(0)
    }

    override fun reconnect() {
        Debugger.w(TAG, "reconnect")
        // Starts two separate coroutines: the call manager reconnect runs on the default io
        // context and the snackbar runs on Main. Nothing orders one against the other.
        launch { reconnectCallManager() }
        launch(Dispatchers.Main) { reshowSnackBarAfterReconnect() }
    }

    fun prepareForActivation(code: String) {
        // Stores the code in both view models so the init flow and the activation screen can each
        // pick it up.
        initViewModel.setIntentCode(code)
        activationViewModel.activationCode = code
        val useCase = intentUsc
        // && binds tighter than ||. reactivate is true when the service is not bound, or when the
        // state read through commonUseCase is not 1 and the core state is not 0.
        activationViewModel.reactivate = !ChatServiceConnection.bound ||
            CoreStateAccessor.getCoreStateOrDefault(useCase.commonUseCase) != 1 && CoreStateAccessor.getCoreState(-1) != 0
        val reactivate = activationViewModel.reactivate
        com.google.gson.internal.a_2.q(
            TAG,
            "prepareForActivation: reactivate=$reactivate,sessionState=${SessionState.getName(CoreStateAccessor.getCoreState(-1))},activationPending=${activationViewModel.activationPending}"
        )
        // In core state 4 the activity signs out first, with the signing-out dialog, and then
        // shows the auth dialogs.
        if (CoreStateAccessor.getCoreState(-1) == 4) {
            setSignedOut(true)
        }
        intentUsc.showAuthDialogs(true)
    }

    override fun onPermissionsRequested(permissions: Array<String>, requestCode: Int) {
        // Passes lifecycleScope, which is cancelled when the activity is destroyed.
        intentUsc.requestPermissionIntent(permissions, requestCode, baseContext, lifecycleScope)
    }

    fun reactivate(skipIdleCheck: Boolean) {
        // Clears the pending flag first, then closes the reactivate and signing dialogs. With
        // skipIdleCheck the auth-failure and untrusted dialogs close as well.
        activationViewModel.activationPending = false
        intentUsc.showAuthDialogs(skipIdleCheck)
        dialogFactory.dismissDialogs("REACTIVATE_DIALOG", "SIGNING_IN", "SIGNING_OUT")
        if (skipIdleCheck) {
            dialogFactory.dismissDialogs("AUTH_FAILURE_DIALOG", "DEVICE_UNTRUSTED_DIALOG", "SERVER_UNTRUSTED_DIALOG")
        }
    }

    override fun intentNavigateToEmailSupport() {
        Debugger.w(TAG, "navigateToEmailSupport")
        FragmentActivityExtKt.showEmailSupport(this@PttActivity2)
    }

    fun doReactivation(code: String) {
        com.google.gson.internal.a_2.C(TAG, "doReactivation code=$code")
        // Shows the signing-in dialog, which handleRegisteredState later closes by its
        // "SIGNING_IN" tag once the core registers.
        dialogFactory.showProgressDialog(
            getString(R.string.signing_in_title),
            getString(R.string.signing_in_message),
            "SIGNING_IN",
            true
        )
        // The pending code is cleared before this code is set, so only one of the two is held when
        // prepareForActivation runs.
        initViewModel.setPendingIntentCode(null)
        prepareForActivation(code)
        initViewModel.setIntentCode(code)
        // Marks the init view model inactive last; onResume sets it active again.
        initViewModel.isActive = false
    }

    /**
     * Snackbars anchor to the TabFragment's tab container when that fragment is current and is not
     * being removed. Any other fragment, or none, uses the activity's own anchor.
     */
    val snackbarAnchor: LinearLayout get() {
        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val fragment = if (current != null && !current.isRemoving) {
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        } else {
            null
        }
        return if (fragment is TabFragment) {
            fragment.tabBinder.tabContainer
        } else {
            binding.snackbarAnchorActivity
        }
    }

    /**
     * onResume calls this when the init state is REGISTERED. The sign-in steps run only in the
     * SIGNED_IN sign-out state, while the snackbar and activation-button steps run in every state.
     */
    fun handleRegisteredState() {
        Debugger.i(TAG, "handleRegisteredState signingOut=${initViewModel.signOutState}")
        if (initViewModel.signOutState == InitViewModel.SignOutStateEnum.SIGNED_IN) {
            dialogFactory.dismissDialog("SIGNING_IN")
            intentUsc.showAuthDialogs(true)
            initViewModel.setIntentCode(null)
            val activation = activationViewModel
            activation.activationPending = false
            activation.activationCode = null
            activation.reactivate = false
            // When the permission fragment is on top, the tab screen is not pushed over it.
            val newestFragment = FragmentActivityExtKt.getTopFragment(this@PttActivity2)
            val permissionWasLastSeen = newestFragment?.tag == "permission"
            Debugger.i(TAG, "handleRegisteredState newestFragment=$newestFragment")
            if (!permissionWasLastSeen) {
                showTabFragment()
            }
            // Removes the init-state observers because registration is done; setupInitState adds
            // them back after a sign-out.
            initStateHandler.activity.initViewModel.state.removeObservers(this)
            // onServiceReady runs its steps once per activity instance, so a later registered
            // resume does not repeat them.
            onServiceReady()
            // The post-registration use case, by contrast, runs in lifecycleScope on each
            // registered pass through here.
            UseCaseRunner.execute(PostRegistrationUseCase(baseContext), lifecycleScope)
        }
        val snackbar = snackbarUtil
        // An offline snackbar left over from before registration is hidden, and the last AMR
        // command held in callStateEvent is shown again.
        if (snackbar.state.snackBarType is NetworkOfflineSnackBarType) {
            launch(Dispatchers.Main) { RegisteredStateSnackBarHider(snackbar).hide() }
            val command = viewModel.callStateEvent.value as ErrorInfo?
            if (command != null) {
                processAmrCommand(command)
            }
        }
        // Re-enables the activation button with a REGISTERED state.
        activationViewModel.enableActivationButton(InitState(InitViewModel.InitState.State.REGISTERED))
    }

    fun isDefaultTabOn(): Boolean {
        // Returns true exactly when the first feature key is not 5; the two TabMode values only
        // name the two outcomes.
        return (if (ESChatNavigation.getFirstFeatureKey() != 5) TabMode.DEFAULT else TabMode.CURRENT) == TabMode.DEFAULT
    }

    fun navigateToTabFragment() {
        // The back stack is cleared and the replace is not added to it, so a back press from the
        // tabs reaches the moveTaskToBack branch of onBackPressed.
        FragmentActivityExtKt.clearBackStack(this@PttActivity2)
        val fragment: Fragment = TabFragment()
        val bundle = Bundle()
        bundle.putString("TABFRGINSTANCE", "TABFRGINSTANCE")
        fragment.arguments = bundle
        // The "tabs" tag is what showTabFragment searches for to tell whether a tab fragment
        // exists.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "tabs")
            .commit()
    }

    /**
     * Acts only for an ACTIVATING state or when forced. With OAuth active and no configuration
     * yet, it may start core registration and then shows the OAuth fragment.
     */
    fun navigateToOauthScreenOnActivatingIfApplicable(initState: InitState?, force: Boolean) {
        Debugger.i(
            TAG,
            "navigateToOauthScreenOnActivatingIfApplicable initState=$initState force=$force oathFailure=${activationViewModel.oauthFailure}"
        )
        if (initState?.state == InitViewModel.InitState.State.ACTIVATING || force) {
            val oauthActive = oauthUseCase.isOauthActive()
            val coreRunning = isCoreRunning()
            val atOauthScreen = FragmentActivityExtKt.isFragmentShown(this@PttActivity2, "oauth")
            val hasConfig = commonUseCase.getConfiguration() != null
            Debugger.i(
                TAG,
                "navigateToOauthScreenOnActivatingIfApplicable oauthActive=$oauthActive isCoreRunning=$coreRunning atOauthScreen=$atOauthScreen hasConfig=$hasConfig"
            )
            // With a configuration present, or with OAuth off, the method only logs a skip.
            if (oauthActive && !hasConfig) {
                // The core is started only when it is not running, the network is up, the service
                // is bound, and the manager is not ready but has provision info.
                if (!coreRunning) {
                    if (networkUseCase.isNetworkAvailable()) {
                        if (ChatServiceConnection.bound) {
                            val manager = ChatServiceConnection.serviceCore?.service?.coreManager
                            if (manager != null) {
                                Debugger.i(
                                    TAG,
                                    "startCoreWithProvisionConfig isCoreRunning=${manager.isCoreReady()} provisionConfig=${manager.configFileManager.getProvisionInfo()}"
                                )
                                if (!manager.isCoreReady() && manager.configFileManager.getProvisionInfo() != null) {
                                    // Registration runs while holding the manager's monitor, so
                                    // other code that synchronizes on the same manager waits for
                                    // it.
                                    synchronized(manager) {
                                        Debugger.i("ESCMan", "startCore with provisionConfig")
                                        manager.fileLogger.storeLogcatFile("logcat-startcore.txt")
                                        // Waits for the service helper's init, when there is a
                                        // helper, before registering.
                                        manager.serviceHelper?.waitForInit()
                                        manager.configFileManager.getProvisionInfo()
                                        manager.doRegister()
                                    }
                                }
                            }
                        }
                    } else {
                        Debugger.w(TAG, "startCoreWithProvisionConfig skip: lowerLayerDown")
                    }
                }
                // The fragment is not shown again when it is already on screen or after an OAuth
                // failure.
                if (!atOauthScreen && !activationViewModel.oauthFailure) {
                    Debugger.i(TAG, "navigateToOauthScreenOnActivatingIfApplicable show")
                    // pendingName and pendingCode are passed to OauthFragment as method and url.
                    // Both must be non-empty; otherwise only a warning is logged and nothing is
                    // shown.
                    val method = if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.pendingName
                    } else {
                        null
                    }
                    val url = if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.pendingCode
                    } else {
                        null
                    }
                    if (!method.isNullOrEmpty() && !url.isNullOrEmpty()) {
                        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                        val existing = if (current != null && !current.isRemoving) {
                            supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OauthFragment
                        } else {
                            null
                        }
                        // An OauthFragment already in the container is reused. Otherwise a new one
                        // is built from the pending values.
                        val fragment = existing ?: OauthFragment(url, method)
                        FragmentActivityExtKt.replace(this@PttActivity2, fragment, "oauth")
                    } else {
                        Debugger.w(TAG, "Fail navigateToOauthScreenOnActivatingIfApplicable oauthUrl=$url oauthMethod=$method")
                    }
                }
            } else {
                Debugger.w(TAG, "Skip navigateToOauthScreenOnActivatingIfApplicable")
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState, previousViewState: ViewState) {
        super.onViewStateChanged(viewState, previousViewState)
        // Only a widget whose mode shows on active calls follows view-state changes; any other
        // widget keeps its visibility.
        if (binding.eschatWidget.mode.showOnActiveCalls == true) {
            Debugger.i("EWT", viewState.name)
            val pttBinding = binding
            val visible = callWidgetHelper.shouldShowWidget(binding.eschatWidget, viewState)
            pttBinding.eschatWidget.setVisibilityForReason("onAppViewStateChange ${viewState.name}", visible)
        }
    }

    override fun onDesiredOrientationChanged(orientation: Int) {
        Debugger.i(TAG, "onDesiredOrientationChanged orientation=$orientation,state=${lifecycle.currentState.name}")
        // Applied at once when the activity is resumed. Otherwise whenResumed suspends until
        // RESUMED, which is the path taken when onCreate reports the starting orientation.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            setOrientation(orientation)
        } else {
            lifecycleScope.launch { whenResumed { setOrientation(orientation) } }
        }
    }

    fun processAmrCommand(command: ErrorInfo) {
        // Runs the AMR snackbar on Main because callers may be on the io scope.
        launch(Dispatchers.Main) { showAmrSnackBar(command) }
    }

    override fun onMessagesRequested() {
        Debugger.i(TAG, "onIntentViewMessages")
        // intentNavEvent is set before tab index 2 is posted, so the tab observer sees both
        // together.
        viewModel.intentNavEvent = true
        viewModel.navigateToTabEvent.postValue(2)
    }

    fun setOffTabNavigation(offTabNav: Boolean) {
        Debugger.i(TAG, "setOffTabNavigation: offTabNav=$offTabNav navigateToTab=${viewModel.navigateToTabEvent.value}")
        // Uses setValue, so calls must come from the main thread. The lifecycleScope collectors,
        // the sort observer and onDestroy all call it from there.
        viewModel.offTabNavigation.value = offTabNav
    }

    override fun onCallEnded(event: CallEndedEvent) {
        // Emergency calls open the message list by group id, falling back to the cached call id.
        // Other calls open it with their participants and no id.
        if (event.call?.isEmergency == true) {
            viewModel.navToMessageListAfterCallEnds.value = CallMessageEvent(null, event.group?.id ?: callEndedUseCase.cachedCallId)
        } else {
            @Suppress("UNCHECKED_CAST")
            viewModel.navToMessageListAfterCallEnds.value = CallMessageEvent((event.participantsArray as List<Participant>?)?.toTypedArray(), null)
        }
        Debugger.w(TAG, "callEnded: send message")
    }

    fun setOrientation(orientation: Int) {
        // orientationManager is told before and after requestedOrientation changes, so it can
        // process the new orientation around the change.
        orientationManager.beforeOrientationChange()
        requestedOrientation = orientation
        orientationManager.processOrientation()
    }

    fun setupInitState() {
        // Resets the init state, replaces the collector, then swaps the observers. Removing the
        // observers first keeps observe from stacking duplicates when this runs again.
        initViewModel.resetInitState()
        initStateJob?.cancel()
        initStateJob = lifecycleScope.launch {
            initViewModel.initStateEvents.collect { state ->
                navigateToOauthScreenOnActivatingIfApplicable(state, false)
            }
        }
        initViewModel.state.removeObservers(this)
        initStateHandler.observe(this)
    }

    fun showCallDroppedOrNotRespondingState(event: CallEndedEvent) {
        // In state 1, a missing network shows the offline snackbar as state 11. States 11, 12 and
        // 13 show it with the current state. Any other state shows the dropped snackbar unless the
        // end reason is 2 or 25.
        val sessionState = CoreStateAccessor.getCoreState(-1)
        if (sessionState != 1) {
            when (sessionState) {
                11, 12, 13 -> showNetworkOfflineSnackBar(CoreStateAccessor.getCoreState(-1))
                else -> {
                    val reason = event.reason
                    if (reason != 2 && reason != 25) {
                        launch(Dispatchers.Main) { showCallDroppedSnackBar(event) }
                    }
                }
            }
        } else {
            if (!NetworkUseCase.isNetworkAvailable(true)) {
                showNetworkOfflineSnackBar(11)
            }
        }
    }

    fun showSignedOutScreen() {
        // Read before anything changes, so a permission screen that is already up wins over the
        // other two outcomes.
        val isPermissionScreenShown = FragmentActivityExtKt.isFragmentShown(this@PttActivity2, "permission")
        dialogFactory.dismissDialog("SIGNING_OUT")
        Debugger.i(TAG, "showSignedOutScreen isOauthActive=${oauthUseCase.isOauthActive()} isOauthFailureActive=${activationViewModel.oauthFailure} isPermissionScreenShown=$isPermissionScreenShown permissionScreenDismissed=$permissionScreenDismissed permissionScreenPending=$startupComplete")
        // Refreshes the permission scope from the registration state first.
        updatePermissionState()
        when {
            isPermissionScreenShown && !permissionScreenDismissed -> Debugger.i(TAG, "showSignedOutScreen permissionScreen")
            // With OAuth active and no recorded OAuth failure, the OAuth screen takes the
            // activation screen's place.
            oauthUseCase.isOauthActive() && !activationViewModel.oauthFailure -> {
                featureReady = false
                navigateToOauthScreenOnActivatingIfApplicable(null, true)
            }
            else -> {
                featureReady = false
                // The back stack is cleared so the activation screen is the only screen left.
                FragmentActivityExtKt.clearBackStack(this@PttActivity2)
                FragmentActivityExtKt.showActivation(this@PttActivity2)
                // Once they are done, a queued permission request (the onboarding) shows over the activation screen again
                mainHandler.post { onResumeFlow() }
            }
        }
    }

    /**
     * Chooses what to show once the core is ready: the pending permission screen, a fragment worth
     * keeping on top, or the tab fragment. featureReady is reset unless the permission screen is
     * the result.
     */
    fun showTabFragment() {
        val newestFragment = FragmentActivityExtKt.getTopFragment(this@PttActivity2)
        val permissionWasLastSeen = newestFragment?.tag == "permission"
        // isFixed is taken as portrait; the landscape-only checks below run when it is false.
        val isPortrait = orientationManager.isFixed
        val inCall = CallManager.isMicMuted()
        // The first check looks for a fragment tagged "tabs" anywhere in the manager; the second
        // asks whether the last added fragment is a TabFragment.
        val tabFragmentExist = supportFragmentManager.fragments.firstOrNull { it.tag == "tabs" } != null
        val tabFragmentIsTopOfStack = supportFragmentManager.fragments.lastOrNull() is TabFragment
        // In landscape, an email support, permission list or PTT button setting screen on top is
        // shown again, and so is the permission screen while it has not been dismissed. Any of
        // these makes this value true.
        val resumeNonMainLandscapeFrag = if (!isPortrait) {
            val fragment = FragmentActivityExtKt.getTopFragment(this@PttActivity2)
            if (fragment != null) {
                Debugger.i(TAG, "resumeCurrentNonMainLandscapeFragment f=$fragment permissionScreenDismissed=$permissionScreenDismissed")
                when {
                    fragment is EmailSupportFragment -> {
                        intentNavigateToEmailSupport()
                        true
                    }
                    fragment is PermissionListFragment -> {
                        FragmentActivityExtKt.showPermissionList(this@PttActivity2)
                        true
                    }
                    fragment is PTTButtonSettingFragment -> {
                        FragmentActivityExtKt.showPttButtonSetting(this@PttActivity2)
                        true
                    }
                    // A PermissionFragment is resumed only while the permission screen has not
                    // been dismissed.
                    fragment !is PermissionFragment || permissionScreenDismissed -> false
                    else -> {
                        FragmentActivityExtKt.showPermission(this@PttActivity2)
                        true
                    }
                }
            } else {
                false
            }
        } else {
            false
        }
        // In default tab mode, these screens stay in place when they are on top instead of being
        // replaced by the tabs.
        val resumeCurrentFragment = newestFragment != null && (
            newestFragment is MessageComposeFragment ||
                newestFragment is ViewImageFragment ||
                newestFragment is SupportRequestManagerFragment ||
                newestFragment is EmailSupportFragment ||
                newestFragment is CreateGroupFragment ||
                newestFragment is AddContactToGroupFragment ||
                newestFragment is PTTButtonSettingFragment ||
                newestFragment is ActFragment ||
                newestFragment is PermissionListFragment ||
                newestFragment is PermissionFragment && !permissionScreenDismissed
            )
        // In landscape an About fragment on top is shown again, but it counts as a resume only
        // when default tab mode is off.
        val resumeAboutInLandscape = if (!isPortrait) {
            val fragment = FragmentActivityExtKt.getTopFragment(this@PttActivity2)
            val resumed = if (fragment != null) {
                Debugger.i(TAG, "resumeAboutScreenInLandScape f=$fragment")
                if (fragment is AboutFragment) {
                    FragmentActivityExtKt.showAbout(this@PttActivity2)
                    true
                } else {
                    false
                }
            } else {
                false
            }
            resumed && !isDefaultTabOn()
        } else {
            false
        }
        // atPermissionScreen stays true only when the permission screen is kept (last seen and not
        // dismissed) or has just been shown for a pending startup.
        var atPermissionScreen = true
        if (!permissionWasLastSeen || permissionScreenDismissed) {
            // startupComplete marks a permission screen requested while one was already up. It is
            // shown here once and the flag is cleared.
            if (startupComplete) {
                FragmentActivityExtKt.showPermission(this@PttActivity2)
                startupComplete = false
            } else {
                if (!resumeNonMainLandscapeFrag && !resumeAboutInLandscape) {
                    // Example: default tab mode, not in call, with a top fragment that is neither
                    // a TabFragment nor in the keep list, leads to navigateToTabFragment. With
                    // default mode off, tabs are added only when none exist yet.
                    if (resumeCurrentFragment && isDefaultTabOn()) {
                        Debugger.i(TAG, "showTabFragment resumeCurrentFragment in Default tab mode")
                    } else if (!tabFragmentIsTopOfStack && isDefaultTabOn() && !inCall) {
                        Debugger.i(TAG, "showTabFragment nav to Default tab")
                        navigateToTabFragment()
                    } else if (!tabFragmentExist) {
                        Debugger.i(TAG, "showTabFragment nav to tab fragment")
                        navigateToTabFragment()
                    }
                } else {
                    // Records on the view model that a non-main landscape screen was resumed
                    // instead of the tabs.
                    viewModel.resumingNonMainLandScapeFrag = true
                    Debugger.i(TAG, "showTabFragment resumeCurrentNonMainLandscapeFragment")
                }
                atPermissionScreen = false
            }
        }
        if (!atPermissionScreen) {
            // featureReady falls back to false whenever the tab path ran, so the main screen does
            // not count as ready until onReady sets it again.
            featureReady = false
        }
        Debugger.i(
            TAG,
            "showTabFragment tabFragmentExist=$tabFragmentExist tabFragmentIsTopOfStack=$tabFragmentIsTopOfStack resumeCurrentFragment=$resumeCurrentFragment newestFragment=$newestFragment inCall=$inCall isPortrait=$isPortrait isDefaultTabOn=${isDefaultTabOn()} resumeNonMainLandscapeFrag=$resumeNonMainLandscapeFrag resumeAboutInLandscape=$resumeAboutInLandscape permissionWasLastSeen=$permissionWasLastSeen permissionScreenDismissed=$permissionScreenDismissed permissionScreenPending=$startupComplete atPermissionScreen=$atPermissionScreen"
        )
    }

    /**
     * The getter runs on each access, so each launch gets a fresh SupervisorJob with
     * dispatcher.io. A failure in one coroutine does not cancel the others, and none of them is a
     * child of lifecycleScope.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + dispatcher.io

    override fun onChannelsRequested() {
        // Posts tab index 3.
        viewModel.navigateToTabEvent.postValue(3)
    }

    override fun onMapRequested() {
        // 3 is the map tab's id in ViewPagerManager's tab definitions.
        viewModel.navigateToTabEvent.postValue(3)
    }

    override fun getHasTabs(): Boolean {
        // Tabs count as available once the permission screen has been dismissed.
        return permissionScreenDismissed
    }

    fun setSignedOut(showSigningOutDialog: Boolean) {
        val signingOut = InitViewModel.SignOutStateEnum.SIGNING_OUT
        // A second call while already signing out returns at once. The SIGNING_OUT state that arms
        // this guard is set further down, after the UI reset steps.
        if (initViewModel.signOutState == signingOut) {
            return
        }
        Debugger.i(TAG, "signOut showSigningOutDialog=$showSigningOutDialog cfg=${commonUseCase.getConfiguration()}")
        // Clears the call view model's selections 0 and 1.
        callViewModel.clearSelection(0)
        callViewModel.clearSelection(1)
        orientationManager.reset()
        // Any signing dialog still open is closed before the optional signing-out dialog is shown.
        dialogFactory.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
        if (showSigningOutDialog) {
            dialogFactory.showProgressDialog(
                getString(R.string.signing_out_title),
                getString(R.string.signing_in_message),
                "SIGNING_OUT",
                true
            )
        }
        if (commonUseCase.isFeature23Enabled()) {
            channelListUseCase.setChannelsLoaded(false)
            channelListUseCase.clear()
        }
        Debugger.i(TAG, "resetLastSeenUiState:resetting UI state")
        // Writing -1 clears the last seen group, view and call id, so the next session starts with
        // no saved position.
        com.google.gson.internal.bind.a_2.putIntPreference(-1, this, "LAST_SEEN_GROUP_ID")
        com.google.gson.internal.bind.a_2.putIntPreference(-1, this, "LAST_SEEN_VIEW")
        com.google.gson.internal.bind.a_2.putIntPreference(-1, this, "SAVE_LAST_CALL_ID")
        vpm.setPagingEnabled(false)
        val useCase = activationUseCase
        val recents = recentsListViewModel
        // Recents are deleted only when signing out of an OAuth session
        val validOAuthConfig = Helpers.isValidOAuthConfig(useCase.commonUseCase.getConfiguration())
        Debugger.i("AUC", "deleteRecentsOnSigningOutOfOauthSession signingOutOfOauthSession=$validOAuthConfig")
        if (validOAuthConfig) {
            recents.deleteAllRecentCalls()
        }
        // Order: mark the core inactive, clear the session state, set SIGNING_OUT, restart the
        // init-state handling, mark the init view model inactive, then clear the back stack and
        // show the signed-out screen.
        commonUseCase.setActive(false)
        activationViewModel.sessionState.postValue(null)
        initViewModel.setSignOutState(signingOut)
        setupInitState()
        initViewModel.isActive = false
        FragmentActivityExtKt.clearBackStack(this@PttActivity2)
        showSignedOutScreen()
        binding.eschatWidget.reset()
        // The remaining sign-out work runs on Main through PttActivitySignOutAction.
        launch(Dispatchers.Main) { PttActivitySignOutAction(this@PttActivity2).run() }
        // Removes each AutoCallTesterViewModel config key from the default shared preferences.
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        for (key in AutoCallTesterViewModel.configKeys) {
            editor.remove(key).apply()
        }
        messageViewModel.clearConversations(true)
    }

    override fun onActivate(activationCode: String) {
        var currentCode: String? = null
        // Clears the activity's intent, so later getIntent calls, including
        // intentProcessor.process(intent) in onResume, see null instead of the activation intent.
        setIntent(null)
        intentUsc.dialogFactory.dismissDialogs("NETWORK_OFFLINE", "EID_FAILURE_DIALOG", "ERROR")
        if (ChatServiceConnection.bound) {
            val manager = ChatServiceConnection.serviceCore?.service?.coreManager
            if (manager != null) {
                // The current code is read only when the service is bound with a core manager.
                // Otherwise it stays null and any incoming code counts as different.
                currentCode = manager.getActivationCode()
            }
        }
        com.google.gson.internal.a_2.C(TAG, "onIntentActivate code=$activationCode, curCode=$currentCode")
        val sessionStopped = intentUsc.isCallManagerReady()
        // Reactivation is allowed only after one of these error codes
        val reactivationAllowed = when (reactivationCode) {
            20, 59, 50, 45 -> true
            else -> false
        }
        com.google.gson.internal.a_2.q(
            TAG,
            "onIntentActivate sessionState=${SessionState.getName(CoreStateAccessor.getCoreState(-1))}, sessionStopped=$sessionStopped reactivationAllowed=$reactivationAllowed bound=${ChatServiceConnection.bound} cfg=${initViewModel.getConfiguration()}"
        )
        // The branches are tried in order. Unbound, or stopped with no configuration, starts
        // activation now. A code different from the current one becomes the pending code. The same
        // code reactivates when stopped after an allowed error. Anything else is a repeat and only
        // resets dialogs; for example, bound and configured, an equal code and reactivationCode
        // Int.MIN_VALUE go to reactivate(true).
        if (!ChatServiceConnection.bound) {
            activationViewModel.activationPending = true
            prepareForActivation(activationCode)
        } else if (sessionStopped && initViewModel.getConfiguration() == null) {
            reactivationCode = Int.MIN_VALUE
            activationViewModel.activationPending = true
            prepareForActivation(activationCode)
        } else if (activationCode != currentCode) {
            // A different code is not started here; it is kept as the pending code with the
            // activation flag set.
            initViewModel.setPendingIntentCode(activationCode)
            activationViewModel.activationCode = activationCode
            activationViewModel.activationPending = true
        } else if (sessionStopped && reactivationAllowed) {
            // Sets the intent code, which onResume's reactivation check then picks up.
            initViewModel.setIntentCode(activationCode)
            activationViewModel.activationCode = activationCode
            activationViewModel.activationPending = true
        } else {
            Debugger.w(TAG, "onIntentActivate ignored identical activation")
            reactivate(true)
        }
    }

    override fun onStartCall(data: IntentMessageData) {
        Debugger.s(TAG, "onIntentStartCall $data")
        // The intent's requestCode also serves as the id of the notification to cancel.
        NotificationManagerCompat.from(this).cancel(data.requestCode)
        intentUsc.handleIntentData(data)
    }

    override fun shouldShowScreen(): Boolean = permissionScreenDismissed

    override fun onComposeMessage(data: IntentMessageData) {
        NotificationManagerCompat.from(this).cancel(data.requestCode)
        val groupReceiver = data.group
        // A group uid above zero takes the group path even when users are present. An unknown
        // group id opens nothing.
        if (groupReceiver != null && groupReceiver.uid > 0) {
            Debugger.w(TAG, "onIntentComposeMessage group")
            val entry: GroupList.Entry? = GroupActions.getGroupByGid(groupReceiver.uid)
            if (entry != null) {
                messageViewModel.intentText.value = data.text
                messageViewModel.intentImage.value = data.imageUri
                orientationManager.applyRightFragment(
                    ComposeMessageScreen,
                    true,
                    messageViewModel.setMessagingGroup(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, entry))
                )
            }
        } else {
            val recipients = data.users
            if (!recipients.isNullOrEmpty()) {
                Debugger.w(TAG, "onIntentComposeMessage adhoc")
                val selectedContacts = ArrayList<ContactList.Entry>()
                for (receiver in recipients) {
                    // Null receivers and uids with no contact entry are skipped. If none remain,
                    // nothing is opened.
                    val entry = if (receiver != null) contactListUseCase.getContactEntry(receiver.uid) else null
                    if (entry != null) {
                        selectedContacts.add(entry)
                    }
                }
                if (selectedContacts.isNotEmpty()) {
                    messageViewModel.intentText.value = data.text
                    messageViewModel.intentImage.value = data.imageUri
                    orientationManager.applyRightFragment(
                        ComposeMessageScreen,
                        true,
                        messageViewModel.setMessagingContacts(
                            MessagingEvent(MessagingDestination.CONTACT_LIST, ArrayList(selectedContacts))
                        )
                    )
                }
            } else {
                // With no group and no users, the shared text or image waits in the view model,
                // the messages tab opens, and a long toast explains how to send it.
                Debugger.w(TAG, "onIntentComposeMessage external share")
                messageViewModel.intentText.value = data.text
                messageViewModel.intentImage.value = data.imageUri
                onMessagesRequested()
                val message = getString(R.string.share_message_instructions)
                FragmentActivityExtKt.showToast(Toast.LENGTH_LONG, this@PttActivity2, message)
            }
        }
    }

    override fun onGroupsRequested() {
        viewModel.navigateToTabEvent.postValue(1)
    }

    override fun onBackPressed() {
        Debugger.i(TAG, "onBackPressed state=${viewStateManager.currentState.name} drawerOpened=$drawerOpened inCallScreen=$inCallScreen memberScreen=$memberScreen addContactScreen=false createGroupScrn=$createGroupScreen")
        // Any open-screen flag or a non-empty back stack lets the default back handling run.
        // Otherwise the task moves to the back instead of finishing, so the activity stays alive.
        when {
            drawerOpened -> {
                super.onBackPressed()
            }
            inCallScreen -> {
                super.onBackPressed()
            }
            // Channel Members screen back press
            memberScreen -> {
                super.onBackPressed()
            }
            // Create Group screen back press
            createGroupScreen -> {
                super.onBackPressed()
            }
            supportFragmentManager.backStackEntryCount > 0 -> {
                super.onBackPressed()
            }
            else -> {
                moveTaskToBack(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        Debugger.i(TAG, "onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        // After super, the orientation manager re-reads the new configuration.
        orientationManager.processOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.google.gson.internal.a_2.q(TAG, "onCreate state=$savedInstanceState this=$this")
        // installSplashScreen has to come before super.onCreate, as the AndroidX splash screen
        // library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(backgroundUseCase)

        // Apply the orientation chosen in the settings
        val orientationMng = appOrienMng
        // Setting the listener first makes the onDesiredOrientationChanged call below reach this
        // activity.
        orientationMng.listener = this
        val appOrientation = resources.configuration.orientation
        // The allowed orientations are validated, then combined with flags into the final
        // orientation. The log calls SCREEN_ORIENTATION_LANDSCAPE and USER_LANDSCAPE landscape and
        // every other value portrait.
        val desiredOrientation = AppOrientationManager.validateOrientation(orientationMng.getAllowedScreenOrientations())
        orientationMng.appOrientation = appOrientation
        val finalOrientation = orientationMng.getOrientationForFlags(desiredOrientation)
        Debugger.i(
            "AOM",
            "setDesiredOrientation : appOrientation=$appOrientation -> finalOrientation=$finalOrientation = ${if (finalOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && finalOrientation != ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) "portrait" else "landscape"} listener=${orientationMng.listener}"
        )
        // The activity is not resumed yet, so this call defers setOrientation until it is.
        orientationMng.listener?.onDesiredOrientationChanged(finalOrientation)
        orientationManager.setActivity(this)

        // Every later use of binding relies on this assignment.
        binding = DataBindingUtil.setContentView(this, R.layout.ptt_act)
        // The callback is keyed by hashCode so onDestroy can remove it. Each bind runs
        // setupInitState again.
        ChatServiceConnection.addBoundCallback(hashCode(), 0) { setupInitState() }
        // On a fresh start a splash fragment is added, reusing one already in the container. After
        // a restore, the fragment manager brings back the earlier fragments instead.
        if (savedInstanceState == null) {
            val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            val fragment = if (current != null && !current.isRemoving) {
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SplashFragment
            } else {
                null
            }
            FragmentActivityExtKt.add(this@PttActivity2, fragment ?: SplashFragment(), "splash")
        }
        snackbarUtil.session = this
        intentProcessor.listener = this
        lifecycle.addObserver(application as PttAppMain)
        lifecycle.addObserver(binding.eschatWidget)
        // Registered recursively, so view-state changes in child fragment managers also reach
        // viewStateManager.
        supportFragmentManager.registerFragmentLifecycleCallbacks(viewStateManager.stateHandler, true)

        val activityViewModel = viewModel
        activityViewModel.showApwManager.apwDialogQueue.register(activityViewModel)
        activityViewModel.registerListeners(true)
        callDetailViewModel.startListening()
        channelViewModel.onStarted()
        callViewModel.onStarted()

        val callWidgetVm = widgetViewModel
        Debugger.i("CWVM", "init in CallWidgetVm")
        // The widget's channel mode is set up only when feature 23 is on, and before its listeners
        // go active.
        if (callWidgetVm.common.isFeature23Enabled()) {
            callWidgetVm.setupChannelMode()
        }
        callWidgetVm.updateListeners(true)
        callWidgetVm.setActive(true)

        messageViewModel.onStarted()

        // Each connection state is shown as an audio-path toast.
        viewModel.connectedEvent.observe(this) { apwState -> PttActivityShowApwToast1(this).invoke(apwState as Boolean) }

        // Int.MIN_VALUE marks "no result". Seeding it before the observers below keeps them from
        // showing a list-management dialog for the initial value, and it resets reactivationCode.
        val resultsViewModel = viewModel
        resultsViewModel.listEventLiveData.value = ErrorEvent(Int.MIN_VALUE, null)
        resultsViewModel.listErrorLiveData.value = ErrorEvent(Int.MIN_VALUE, null)
        resultsViewModel.listResultLiveData.value = ErrorEvent(Int.MIN_VALUE, null)
        viewModel.listEventLiveData.observe(this) { result -> ErrorEventHandler(this).invoke(result) }
        callViewModel.callStateLiveData.observe(this) { event -> CallEndedHandler(this).invoke(event as CallEndedEvent) }
        // A true value means the list work completed, and the tab choice is made again.
        viewModel.errorLiveData.observe(this) { completed ->
            if (completed) {
                showTabFragment()
            }
        }

        Debugger.v(TAG, "initEmergencySnackbarHandler")
        // Two separate collectors handle emergency snackbar events side by side in lifecycleScope.
        lifecycleScope.launch { observeEmergencySnackbarEvents() }
        lifecycleScope.launch { EmergencySnackbarCollector(this@PttActivity2).collect() }

        // Makes this activity the host for dialogs; onDestroy detaches it by passing null.
        dialogFactory.attachHost(this)
        // The dialogs' "send message" and "answer" buttons act through this activity; onDestroy
        // resets them.
        dialogUseCase.setDialogOps(PttActivityAlertCalleeRef(this), PttActivityOnSendMessageRef(this), PttActivityAcceptCallRef(this))
        observePermissionEvents()
        // The bound callback may run this again later; each run cancels and replaces the previous
        // collector.
        setupInitState()

        viewModel.listErrorLiveData.observe(this) { error -> ListManagerErrorHandler(this).invoke(error) }
        viewModel.listResultLiveData.observe(this) { result -> ListManagerResultHandler(this).invoke(result) }
        // Each backPressUseCase flow is collected in lifecycleScope and writes one flag. The
        // collections end when the activity is destroyed.
        lifecycleScope.launch {
            backPressUseCase.isActive.collect { drawerOpened = it }
        }
        lifecycleScope.launch {
            backPressUseCase.isVisible.collect { memberScreen = it }
        }
        lifecycleScope.launch {
            // isBusy drives off-tab navigation.
            backPressUseCase.isBusy.collect { setOffTabNavigation(it) }
        }
        lifecycleScope.launch {
            backPressUseCase.isEnabled.collect { createGroupScreen = it }
        }

        Debugger.i("EVL", "collect PTT observeESChatEvents")
        eschatEventListener.eventFlow.asLiveData().observe(this) { event -> ESChatEventHandler(this).invoke(event) }
        lifecycleScope.launch {
            backPressUseCase.isConnected.collect { inCallScreen = it }
        }

        val wakeLock = wakeLockUseCase
        wakeLock.reset()
        wakeLock.wakeDeviceDisplay()

        // The user-sort flag switches off-tab navigation as well.
        channelViewModel.userSortEnabled.observe(this) { enabled -> setOffTabNavigation(enabled) }

        Debugger.i("PTT.EWT", "setupESChatWidget")
        // Registers for view-state dispatch, which arrives in onViewStateChanged; onDestroy
        // unregisters it.
        viewStateManager.dispatcher.register(this)
        callWidgetHelper.setup(binding.eschatWidget)
        // This observer and the events, mode, call and enabled observers below redraw the widget
        // background on each change.
        viewModel.widgetVisible.observe(this) { updateCallWidgetBackground() }
        val widgetState = widgetViewModel.widgetState.asLiveData().value
        if (widgetState != null) {
            PttActivitySetupESChatWidget3(this).invoke(widgetState)
        }
        widgetViewModel.widgetState.asLiveData().observe(this) { state ->
            PttActivitySetupESChatWidget3(this).invoke(state)
        }
        widgetViewModel.widgetEvents.asLiveData().observe(this) { updateCallWidgetBackground() }
        // ApwManager.refresh (the audio path buttons) shows the audio path widget
        viewModel.resetEvent.observe(this) { PttActivitySetupESChatWidget6(this).invoke(Unit) }
        viewModel.widgetMode.observe(this) { updateCallWidgetBackground() }
        viewModel.widgetCall.observe(this) { updateCallWidgetBackground() }
        viewModel.widgetEnabled.observe(this) { updateCallWidgetBackground() }
        // Adds the listener kept in widgetListener so onDestroy can remove the same instance.
        binding.eschatWidget.listeners.add(widgetListener)

        // Each call-state value is shown as an AMR snackbar through processAmrCommand.
        viewModel.callStateEvent.observe(this) { command -> processAmrCommand(command as ErrorInfo) }
        viewModel.intentEventLiveData.observe(this) { event -> IntentEventHandler(this).invoke(event as IntentEvent) }
        // An unlock event lets the lock screen come back over the activity.
        callDetailViewModel.unlockScreenEvent().observe(this) { unlock ->
            if (unlock) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        }
        // Call view-state changes become viewStateManager's current state.
        callViewModel.viewStateLiveData.observe(this) { state -> viewStateManager.currentState = state as ViewState }

        val surveillanceViewModel = callViewModel
        // All three surveillance values redraw through showSurveillanceView with the current
        // active flag, so a brightness or blank-screen change during surveillance takes effect at
        // once.
        surveillanceViewModel.surveillanceLiveData.observe(this) { active -> showSurveillanceView(active == true) }
        surveillanceViewModel.surveillanceBrightnessLiveData.observe(this) {
            showSurveillanceView(callViewModel.surveillanceLiveData.value == true)
        }
        surveillanceViewModel.surveillanceBlankScreen.observe(this) {
            showSurveillanceView(callViewModel.surveillanceLiveData.value == true)
        }

        lifecycleScope.launch {
            // Feature events rebuild the options menu.
            viewModel.featureEvents.collect { invalidateOptionsMenu() }
        }
        updatePermissionState()
        // The callbacks are set before start, so the startup flow can reach the main, permission
        // or signed-out screen.
        permissionUseCase.setCallbacks({ showMainScreen() }, { showPermissionScreen() }, { showSignedOutScreen() })
        startupUseCase.start()
        com.google.gson.internal.a_2.q(TAG, "onCreate end")
    }

    override fun onDestroy() {
        com.google.gson.internal.a_2.q(TAG, "onDestroy")
        // Undoes onCreate's registrations, in roughly reverse order.
        lifecycle.removeObserver(backgroundUseCase)
        // Turns off-tab navigation on before teardown.
        setOffTabNavigation(true)
        snackbarUtil.session = null
        dialogFactory.attachHost(null)
        binding.eschatWidget.listeners.remove(widgetListener)
        viewStateManager.dispatcher.unregister(this)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(viewStateManager.stateHandler)
        lifecycle.removeObserver(binding.eschatWidget)
        lifecycle.removeObserver(application as PttAppMain)
        binding.unbind()
        closeContextMenu()
        closeOptionsMenu()
        // Removes the bound callback that onCreate added under the same hashCode key.
        ChatServiceConnection.removeCallbacks(hashCode())
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // getIntent keeps the earlier intent because setIntent is not called here; only this call
        // hands the new intent to the processor.
        super.onNewIntent(intent)
        intentProcessor.process(intent)
    }

    override fun onPause() {
        com.google.gson.internal.a_2.q(TAG, "onPause")
        // The pause state is saved in a coroutine, so saving may finish after onPause returns.
        lifecycleScope.launch { savePauseState() }
        CoreStateAccessor.enterBackground()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        com.google.gson.internal.a_2.q(TAG, "onResume bound=${ChatServiceConnection.bound}")
        com.google.gson.internal.a_2.C(TAG, "onResume intent=$intent")
        // The order matters: permissions are rechecked, the registered path runs, the intent is
        // processed, then a stored intent code is handled and, without one, the OAuth screen is
        // considered.
        checkPermissions()
        updatePermissionState()
        val state = (initViewModel.state.value as InitState?)?.state
        val registered = InitViewModel.InitState.State.REGISTERED
        // After a sign-out, a registered core is moved back to SIGNED_IN so handleRegisteredState
        // runs its full sign-in steps.
        if (state == registered) {
            if (initViewModel.signOutState == InitViewModel.SignOutStateEnum.SIGNED_OUT) {
                initViewModel.setSignOutState(InitViewModel.SignOutStateEnum.SIGNED_IN)
            }
            handleRegisteredState()
        } else if (ChatServiceConnection.bound) {
            val binder = ChatServiceConnection.serviceCore
            if (binder != null && binder.service.coreManager != null) {
                onServiceReady()
                UseCaseRunner.execute(PostRegistrationUseCase(baseContext), lifecycleScope)
            }
        }
        initViewModel.isActive = true
        // Missed calls are marked seen only when all calls are idle.
        if (CallManager.areAllCallsIdle()) {
            recentsListViewModel.markMissedCallsSeen()
        }
        CoreStateAccessor.leaveBackground()
        // The volume keys control the stream that the core mode reports.
        volumeControlStream = CoreStateAccessor.getCoreMode()
        // Processes getIntent, which onNewIntent does not update and onActivate may have set to
        // null.
        intentProcessor.process(intent)

        com.google.gson.internal.a_2.C(TAG, "checkForReactivation check acode=${activationViewModel.activationCode},icode=${initViewModel.intentCode}")
        // A stored intent code means reactivation. Dialogs are reset first. With the session
        // running, the user confirms in a yes/no dialog; with it stopped (state 1 or 0),
        // reactivation starts directly.
        val code = initViewModel.intentCode
        val reactivationHandled = if (code != null) {
            reactivate(true)
            val sessionStopped = CoreStateAccessor.getCoreState(-1) == 1 || CoreStateAccessor.getCoreState(-1) == 0
            com.google.gson.internal.a_2.C(TAG, "checkForReactivation code=$code,sessionStopped=$sessionStopped,state=${CoreStateAccessor.getCoreState(-1)}")
            if (!sessionStopped) {
                DialogFactory.showYesNoDialog(
                    dialogFactory,
                    getString(R.string.alert),
                    getString(R.string.reactivate_msg, getString(com.sonimtech.csmlib.R.string.app_name)),
                    getString(R.string.ok),
                    ReactivationCallback(this, code),
                    getString(R.string.cancel),
                    ReactivationResetCallback(this),
                    "REACTIVATE_DIALOG",
                    0
                )
            } else {
                doReactivation(code)
            }
            // Unit and null only record whether a code was handled.
            Unit
        } else {
            null
        }
        if (reactivationHandled == null) {
            // Without a code, an unregistered session goes to the OAuth check unless the email
            // support screen is up.
            if ((initViewModel.state.value as InitState?)?.state != registered && !FragmentActivityExtKt.isFragmentShown(this@PttActivity2, "email_support")) {
                navigateToOauthScreenOnActivatingIfApplicable(null, true)
            }
        }
        recentsListViewModel.refreshRecents()
        // The offline check comes last, after the recents refresh.
        onResumeCompleted()
    }

    override fun onViewMessage(mid: Long) {
        Debugger.i(TAG, "onIntentViewMessageByMid: $mid")
        // Cancels notification id 2 before opening the thread.
        NotificationManagerCompat.from(applicationContext).cancel(2)
        val metaData = CallRepository.findCallInfo(messageUseCase, mid)
        val opened = if (metaData != null) {
            // A group id above zero opens the thread under the group list destination, otherwise
            // under the contact list.
            val destination = if (metaData.gid > 0) MessagingDestination.GROUP_CHANNEL_LIST else MessagingDestination.CONTACT_LIST
            orientationManager.applyRightFragment(
                ComposeMessageScreen,
                true,
                messageViewModel.setMessagingThreadId(destination, messageUseCase.toMessageItem(metaData))
            )
            Unit
        } else {
            null
        }
        // A message id with no call info falls back to the messages tab.
        if (opened == null) {
            onMessagesRequested()
        }
    }

    override fun onLaunchService(finishActivity: Boolean) {
        Debugger.i(TAG, "onIntentLaunchService finishActivity=$finishActivity")
        processIntentLaunchService(finishActivity)
    }

    override fun quitApp() {
        Debugger.w(TAG, "quitApp")
        // Marks the core inactive, then signs out without the signing-out dialog.
        commonUseCase.setActive(false)
        setSignedOut(false)
    }

    override fun processPermissionResult(event: PermissionResultState, fragment: Fragment?) {
        Debugger.i(TAG, "processPermissionResult: dismissed=${event.data.dismissed} permissionScreenDismissed=$permissionScreenDismissed")
        // Any permission result counts as dismissing the screen, and is recorded before the base
        // class handles the result.
        setPermissionScreenDismissed(true)
        super.processPermissionResult(event, fragment)
    }

    override fun onRecentsRequested() {
        // Missed calls are marked seen before tab index 4 is posted.
        recentsListViewModel.markMissedCallsSeen()
        viewModel.navigateToTabEvent.postValue(4)
    }

    override fun setPermissionScreenDismissed(permissionScreenDismissed: Boolean) {
        Debugger.i(TAG, "permissionScreenDismissed: ${this.permissionScreenDismissed} -> $permissionScreenDismissed")
        this.permissionScreenDismissed = permissionScreenDismissed
    }

    override fun showMainScreen() {
        val registered = CoreStateAccessor.isRegistered()
        Debugger.i(TAG, "showMainScreen: permissionScreenDismissed=$permissionScreenDismissed permissionScreenPending=$startupComplete registered=$registered")
        // Dismisses the permission screen and clears the pending flag and readiness. It then picks
        // the tabs when registered, the OAuth screen when OAuth is active without a failure, or
        // else the activation screen.
        setPermissionScreenDismissed(true)
        startupComplete = false
        featureReady = false
        if (registered) {
            navigateToTabFragment()
        } else if (oauthUseCase.isOauthActive() && !activationViewModel.oauthFailure) {
            navigateToOauthScreenOnActivatingIfApplicable(null, true)
        } else {
            FragmentActivityExtKt.clearBackStack(this@PttActivity2)
            FragmentActivityExtKt.showActivation(this@PttActivity2)
        }
    }

    override fun showPermissionScreen() {
        val isPermissionScreenShown = FragmentActivityExtKt.isFragmentShown(this@PttActivity2, "permission")
        Debugger.i(TAG, "showPermissionScreen: permissionScreenDismissed=$permissionScreenDismissed isPermissionScreenShown=$isPermissionScreenShown")
        // A permission screen that is already up is not added again. startupComplete is set
        // instead, so the next showTabFragment shows it.
        if (!isPermissionScreenShown) {
            setPermissionScreenDismissed(false)
            startupComplete = false
            FragmentActivityExtKt.showPermission(this@PttActivity2)
        } else {
            startupComplete = true
        }
    }

    /** The startup flow runs through the permission use case, which holds the screens it leads to. */
    private val startupUseCase get() = permissionUseCase

    /** Set once the service-ready steps have run for this activity instance. */
    private var serviceReadyHandled = false

    /** The touch activity is the main screen's host. */
    override fun isMainActivity(): Boolean = true

    /** Redraws the call widget background and the surveillance overlay from the view models. */
    override fun initViews() {
        // Redraws the widget first, then the overlay from the current surveillance flag.
        updateCallWidgetBackground()
        showSurveillanceView(callViewModel.surveillanceLiveData.value == true)
    }

    /** isMainScreenReady reads the value this sets. */
    override fun onReady(ready: Boolean) {
        Debugger.i(TAG, "showMainScreen: $featureReady -> $ready")
        featureReady = ready
    }

    /** Permission prompts, denials and results reach this activity while it is started. */
    private fun observePermissionEvents() {
        lifecycleScope.launch { collectPermissionEvents(this@PttActivity2) }
    }

    /**
     * Queues a permission check over the default scope, with a rescan; the permission screens
     * refresh, since settings may have changed while the activity was away.
     */
    private fun checkPermissions() {
        // The resume event goes out before the rescan is queued.
        PermissionStateEnum.output(ActivityResumedEvent, lifecycleScope)
        PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(baseContext, null, 6), lifecycleScope)
    }

    /** The permission checks use the provisioned scope only while the core is registered. */
    private fun updatePermissionState() {
        // Refreshed in onCreate, onResume, showSignedOutScreen and onSessionUnregistered.
        PermissionStateEnum.connectedToServer = CoreStateAccessor.isRegistered()
    }

    /** Runs the bind steps once the service's core is there; later calls do nothing. */
    private fun onServiceReady() {
        // Nothing in this class clears the flag, so a later sign-in on the same instance does not
        // repeat the steps.
        if (!serviceReadyHandled) {
            serviceReadyHandled = true
            PttActivityOnCreateLambda2(this).invoke()
        }
    }

    /** A resume without network shows the offline snackbar again. */
    private fun onResumeCompleted() {
        // Runs at the end of onResume, so the offline snackbar comes after the other resume steps.
        if (!networkUseCase.isNetworkAvailable()) {
            showNetworkOfflineSnackBar(11)
        }
    }

    /** Tells the user that the BLE PTT button reported an error. */
    fun handleBleError() {
        FragmentActivityExtKt.showToastWhenStarted(this, getString(R.string.ble_error_client_state), Toast.LENGTH_SHORT)
    }

    /** A barge call that ended no longer colours the call widget. */
    fun onBargeCallEnded() {
        updateCallWidgetBackground()
    }

    /** Unregistered, the permission checks fall back to the necessary scope. */
    fun onSessionUnregistered() {
        updatePermissionState()
    }

    /** Offline, the menus that act on the server close. */
    fun onSessionOffline() {
        closeOptionsMenu()
        closeContextMenu()
    }

    /** A new server configuration can change the call widget's mode and the options menu. */
    fun updateConfiguration() {
        // Runs widget setup again with the current configuration, then rebuilds the options menu.
        PttActivitySetupEsChatWidgetLambda(this).invoke(commonUseCase.getConfiguration())
        invalidateOptionsMenu()
    }

    /** Once the call has ended the activity no longer shows over the lock screen. */
    fun handleCallEnded() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }

    /**
     * The isConnected collector writes the same flag; the later write wins.
     */
    fun setInCallEnabled(enabled: Boolean) {
        inCallScreen = enabled
    }

    /**
     * The isVisible collector writes the same flag; the later write wins.
     */
    fun setMembersEnabled(enabled: Boolean) {
        memberScreen = enabled
    }

    companion object {
        /** The activity's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        const val REQUEST_CODE_NONE = 0
        private const val TAG = "PTT"
        /**
         * The top of the brightness scale: 100 maps to a window level of 1.0 and an overlay alpha
         * of 0.
         */
        private const val MAX_BRIGHTNESS = 100
    }
}
