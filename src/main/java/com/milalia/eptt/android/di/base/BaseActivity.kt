/*
 * Base activity that wires injected permission, dialog, crash-report and call components into the
 * Android lifecycle, and decides when to start and bind the chat service. onCreate registers
 * observers, system broadcast receivers and the two result launchers with the permission
 * controller. It then starts a coroutine that feeds each permission result into
 * processPermissionResult, which may call the subclass's showMainScreen; onDestroy undoes each of
 * these registrations. Service start runs from processIntentLaunchService to either finishIfNeeded
 * or launchService and then startChatService, with a key store callback in between when local
 * encryption is on. Volume keys are routed to the service's volume helper, and each resume checks
 * for a saved fatal crash report.
 */
package com.milalia.eptt.android.di.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.call2.CallEventTask
import app.call2.CallInstance

import app.calls.util.CallUtilsKt

import com.bumptech.glide.e_2
import com.google.gson.internal.a_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.domain.DialogUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.android.domain.FatalCrashUseCase
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.fragment.ActivationFragment
import com.milalia.eptt.android.fragment.EmailSupportFragment
import com.milalia.eptt.android.fragment.OauthFragment
import com.milalia.eptt.android.fragment.PermissionFragment
import com.milalia.eptt.android.fragment.SplashFragment
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.android.permissions.PermissionStateEnum
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.android.service.ESChatService
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.ActivationViewModel
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.InitViewModel
import com.milalia.eptt.android.viewmodel.RecentsListViewModel
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger

import androidx.activity.result.contract.ActivityResultContracts

import kotlinx.coroutines.launch

import app.tasks.AppCompatActivityBase

import app.viewstate.ViewStateListener

import app.permission.PermissionController
import app.permissions.PermissionResultHandler

import app.injection.ChatServiceConnection
import app.injection.VolumeSettingsObserver

import app.uiconfig.UiClassConfigurator

import app.ui.tunable.PlatformFlags

import app.state.CallManager
import app.state.CheckPermissionsWithRescan
import app.state.CoreStateAccessor
import app.state.EventLoggerUseCase
import app.state.PermissionResultState
import app.state.PermissionUseCase
import app.snackbar.events.NamedDialogEvent
import app.snackbar.events.UserSortAction

import app.messages.TimerService

import util.GoogleMapUtils.injectActivity

import java.io.File

import javax.inject.Inject
import androidx.preference.PreferenceManager
import androidx.core.content.ContextCompat

/**
 * Subclasses supply the main-screen and view hooks; onKeyDown is final here, so every key press
 * goes through handleVolumeKey.
 */
abstract class BaseActivity : AppCompatActivityBase(), ViewStateListener, kb.c_2 {

    @Inject
    lateinit var androidInjector: com.bumptech.glide.i_2<Any>

    @Inject
    lateinit var launcher: UiClassConfigurator

    @Inject
    lateinit var eschatFactory: ViewModelProvider.Factory
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var permissionCallbacks: PermissionController
    @Inject
    lateinit var permissionUseCase: PermissionUseCase
    @Inject
    lateinit var permissionQueueUseCase: PermissionQueueUseCase
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var commonUseCase: CoreStateAccessor
    @Inject
    lateinit var callManagerUseCase: CallManager
    @Inject
    lateinit var dialogUseCase: DialogUseCase
    @Inject
    lateinit var uiTunables: PlatformFlags
    @Inject
    lateinit var fatalCrashUseCase: FatalCrashUseCase

    @Inject
    lateinit var navigation: ESChatNavigation
    @Inject
    lateinit var viewStateManager: AppViewStateManager
    @Inject
    lateinit var eventLogger: EventLoggerUseCase

    /**
     * Reset to false by onConnectionStateChanged whatever its argument; read through
     * isStartupComplete.
     */
    @JvmField
    var startupComplete = false
    /**
     * Set to true by onDisconnected; isMainScreenReady returns it, and processPermissionResult
     * uses it to decide whether the main screen appears.
     */
    @JvmField
    var featureReady = false

    val callViewModel: CallViewModel by viewModels { eschatFactory }

    val initViewModel: InitViewModel by viewModels { eschatFactory }

    val activationViewModel: ActivationViewModel by viewModels { eschatFactory }

    val recentsListViewModel: RecentsListViewModel by viewModels { eschatFactory }

    /**
     * Set by processIntentLaunchService only when the caller asks to finish and the service is not
     * running; finishIfNeeded consumes and clears it.
     */
    var needFinish: Boolean = false
    /**
     * Guards onFeatureSupported so its permission rescan is queued at most once per activity
     * instance.
     */
    var featureSupportedHandled = false

    /**
     * Main-thread handler handed to the volume settings observer created in onCreate.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned in onCreate only when a content resolver exists; onDestroy unregisters it.
     */
    lateinit var eschatContentObserver: VolumeSettingsObserver

    /**
     * Result handler kind 0 receives multiple-permission results; onCreate hands this launcher to
     * the permission controller and onDestroy unregisters it.
     */
    val permissionLauncher = registerForResult({ result ->
        PermissionResultHandler(this, 0).a(result)
    }, ActivityResultContracts.RequestMultiplePermissions())
    /**
     * Result handler kind 1 receives results of activities started for a result; the controller
     * gets it as its settings launcher.
     */
    val secondaryPermissionLauncher = registerForResult({ result ->
        PermissionResultHandler(this, 1).a(result)
    }, ActivityResultContracts.StartActivityForResult())

    /**
     * Starts alert handling for an incoming emergency call: the endless alert is started on the
     * call's audio controller, and an event task with code 0 is posted to the call's own task
     * runner. For an adhoc alert the adhoc channel, when one exists, is selected for transmit;
     * with no adhoc channel the transmit selection is left as is.
     */
    fun onAlertCall(call: EmergencyCall) {
        val viewModel = callViewModel
        CallUtilsKt.clearPending()
        e_2.P()
        call.manager.audioController.startEndlessAlert(false, false)

        // Throws ClassCastException if the call is not a CallInstance, and then no channel is
        // selected.
        val callInstance = call.call as CallInstance
        callInstance.taskRunner.post(CallEventTask(callInstance, 0))

        if (viewModel.alertUseCase.isAdhocAlert()) {
            val channelListUseCase = viewModel.channels
            channelListUseCase.adhocChannel?.let { adhoc ->
                channelListUseCase.selectTx(
                    adhoc,
                    TxSelectionType.APP,
                    "select incoming (alert) adhoc channel for TX"
                )
            }
        }
    }

    /**
     * Marks the main screen as ready regardless of the argument.
     */
    open fun onDisconnected(state: Boolean) {
        featureReady = true
    }

    /**
     * Looks for a saved crash report and, when sharing is allowed, offers to send it through a
     * three-button dialog.
     */
    fun checkFatalFileAndPromptUser() {
        a_2.q(TAG, "checkFatalFileAndPromptUser: UI checking file system")

        // Only this exact name in the app's private files directory is checked; a directory with
        // that name counts as no report.
        val fatalFile = File(applicationContext.filesDir, "fatal-crash-")

        if (fatalFile.exists() && fatalFile.isFile) {
            a_2.q(TAG, "checkFatalFileAndPromptUser: file exists ")
            DebugLogger.event("CRASH DETECTED")

            val useCase = fatalCrashUseCase
            a_2.q("FCUC", "getFatalReportPromptStatus")
            // The preference defaults to true, so without a stored answer the user is asked.
            // Example: preference false but appUpgraded true still gives shareFatalReport true.
            val promptUser = PreferenceManager.getDefaultSharedPreferences(useCase.context).getBoolean("SEND_FATAL_REPORT", true)
            val appUpgrade = useCase.appUpgraded
            val shareFatalReport = appUpgrade || promptUser
            a_2.q(
                "FCUC",
                "canShareFatalReport shareFatalReport=$shareFatalReport fatalFileExists=true cachedPromptStatus=$promptUser appUpGrade=$appUpgrade promptUser=$promptUser"
            )
            if (shareFatalReport) {
                // onResume calls this on every resume, so the tag check keeps a second copy of the
                // dialog from stacking on one already shown.
                if (!dialogFactory.isDialogShowing("TAG_REPORT_FATAL_CRUSH")) {
                    a_2.q(TAG, "showSendFatalDialog display fatal dialog")
                    val title = getString(R.string.fatal_crash_title)
                    val message = getString(R.string.fatal_crash_message)
                    val yes = getString(R.string.yes)
                    val never = getString(R.string.never)
                    dialogFactory.showYesNoNeutralDialog(
                        title,
                        message,
                        yes,
                        never,
                        getString(R.string.no),
                        ShowSendFatalDialogAction1(this),
                        ShowSendFatalDialogAction2(this),
                        ShowSendFatalDialogAction3(this)
                    )
                }
            } else {
                a_2.q(TAG, "checkFatalFileAndPromptUser cannot share fatal file")
            }
        } else {
            a_2.q(TAG, "checkFatalFileAndPromptUser: Hurray!! no fatal file")
        }
    }

    /**
     * Records the server connection state globally and queues a permission rescan with code 4 in
     * this activity's lifecycle scope: PROVISIONED scope when connected, NECESSARY scope when not.
     */
    fun onConnectionChanged(connected: Boolean) {
        PermissionStateEnum.connectedToServer = connected

        val baseContext = baseContext
        val scope = if (connected) PermissionScopeEnum.PROVISIONED else PermissionScopeEnum.NECESSARY
        PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(baseContext, scope, 4), lifecycleScope)
    }

    /**
     * serviceRunning is only read for the log line; the decision rests on needFinish alone.
     * Clearing the flag first makes a repeated call do nothing. moveTaskToBack(true) sends the
     * whole task back even when this activity is not its root, and does not finish it.
     */
    fun finishIfNeeded() {
        val serviceRunning = ESChatService.isServiceRunning(this, false)
        a_2.q(TAG, "finishIfNeeded?=$needFinish serviceRunning=$serviceRunning")
        if (needFinish) {
            needFinish = false
            moveTaskToBack(true)
        }
    }

    override fun onViewStateChanged(viewState: ViewState, previousViewState: ViewState) {
        Debugger.i(TAG, "onAppViewStateChange ${viewState.name} <- ${previousViewState.name}")
        // The work runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        // The callee receives the previous state before the new one, the reverse of this
        // callback's parameter order.
        lifecycleScope.launch {
            onAppViewStateChange(previousViewState, viewState, this@BaseActivity)
        }
    }

    /**
     * Returns the injected androidInjector.
     */
    override fun f(): kb.b_2<Any> = androidInjector

    open fun isStartupComplete(): Boolean = startupComplete

    open fun isMainScreenReady(): Boolean = featureReady

    /**
     * Only the value 1 acts, and only the first time: it queues a rescan with no scope and code 6.
     * Other values, and repeats of 1, are ignored.
     */
    fun onFeatureSupported(featureSupport: Int) {
        if (featureSupport == 1 && !featureSupportedHandled) {
            Debugger.v(TAG, "onFeatureSupported=$featureSupport")
            featureSupportedHandled = true
            val baseContext = baseContext
            PermissionQueueUseCase.handleInput(CheckPermissionsWithRescan(baseContext, null, 6), lifecycleScope)
        }
    }

    abstract fun onReady(ready: Boolean)

    /**
     * Clears startupComplete whatever the argument.
     */
    open fun onConnectionStateChanged(state: Boolean) {
        startupComplete = false
    }

    /**
     * A subclass that overrides this skips the service start path unless it calls super.
     */
    open fun onLaunchService(finish: Boolean) {
        processIntentLaunchService(finish)
    }

    /**
     * Hides the soft keyboard of the focused view; without a focused view there is no window token
     * and nothing happens.
     */
    fun hideKeyboard() {
        currentFocus?.let { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.RESULT_UNCHANGED_SHOWN,
            )
        }
    }

    /**
     * Lists supportFragmentManager's fragments in list order; processPermissionResult calls it
     * before reading the same list.
     */
    fun printFragmentStack() {
        for (frag in supportFragmentManager.fragments) {
            Debugger.i(TAG, "printFragmentStack $frag")
        }
    }

    /**
     * Decides whether to start the service or send the task back. Example: finish=true with no
     * service running sets needFinish; a locked user then has the task moved back, while an
     * unlocked user gets launchService and needFinish stays true until a later finishIfNeeded.
     */
    fun processIntentLaunchService(finish: Boolean) {
        val serviceRunning = ESChatService.isServiceRunning(this, false)
        a_2.q(TAG, "processIntentLaunchService finish=$finish  needFinish=$needFinish serviceRunning=$serviceRunning")
        // Overwritten on every call, so a call with finish=false clears any earlier request.
        needFinish = finish && !serviceRunning

        val isUserUnlocked = TimerService.isUserUnlocked2(baseContext)
        // the connection never reports a pending service start here
        Debugger.i("ESC", "get startingService=false")
        val isMyServiceRunning = ESChatService.isServiceRunning(this, false)
        a_2.q(
            TAG,
            "shouldLaunchService isUserUnlocked=$isUserUnlocked startingService=false isMyServiceRunning=$isMyServiceRunning"
        )
        // Finishing runs when the user is still locked or the service is already running. Because
        // `needFinish` was just set only when the service is not running, the task is moved back
        // only for a locked user with no service running. An unlocked user with no service
        // running gets the service launched.
        if (!(isUserUnlocked && !isMyServiceRunning)) {
            finishIfNeeded()
        } else {
            launchService()
        }
    }

    /**
     * Runs for each permission result collected in onCreate. It first records which screen sits
     * under the top fragment. Then, for non-contextual permissions, it shows the main screen
     * unless permissions are still pending or the main screen is not ready while the current
     * screen suits the registration state.
     */
    open fun processPermissionResult(event: PermissionResultState, f: Fragment?) {
        Debugger.i(TAG, "processPermissionResult: event=$event f=$f fSize=${supportFragmentManager.fragments.size}")

        printFragmentStack() // debug

        // update fragment tag
        val queueSize = PermissionStateEnum.queue.size
        // With one fragment or none, permissionKey keeps its previous value.
        if (supportFragmentManager.fragments.size > SIZE_THRESHOLD) {
            // The second fragment from the top; its tag is kept only if it is one of the six
            // listed screens, otherwise the key is cleared to null.
            val fPrev = supportFragmentManager.fragments[supportFragmentManager.fragments.size - 2]
            val fPrevTag = fPrev.tag
            Debugger.i(TAG, "processPermissionResult: fPrevTag=$fPrevTag queueSize=$queueSize")

            permissionQueueUseCase.permissionKey = when (fPrevTag) {
                "view_image",
                "email_support",
                "map",
                "compose",
                "bluetooth_fragment",
                "activation" -> fPrevTag
                else -> null
            }
        }

        // Contextual permission results never lead to the main screen here.
        if (event.data.permissionId.scope != PermissionScopeEnum.CONTEXTUAL) {
            val pendingCount = PermissionStateEnum.queue.size
            val connected = CoreStateAccessor.isRegistered()
            Debugger.i(TAG, "screenMatchesRegisteredState connected=$connected f=$f")

            // True when f suits the current registration state: activation and OAuth screens match
            // only while not registered, the email support screen always matches, the splash
            // screen and a null f never match, and any other screen matches only while registered.
            val screenMatchesState =
                when (f) {
                    null -> false
                    is SplashFragment -> false
                    is ActivationFragment,
                    is OauthFragment -> !connected
                    is EmailSupportFragment -> true
                    is PermissionFragment -> {
                        // A permission screen is judged by the screen below it. With fewer than
                        // two fragments pf stays null and the result is false.
                        var pf: Fragment? = null
                        if (supportFragmentManager.fragments.size > SIZE_THRESHOLD) {
                            var pIdx = supportFragmentManager.fragments.size - 2
                            // walk back to the first fragment below the permission screens
                            while (true) {
                                // The walk stops at the first non-permission fragment or at index
                                // 0; if index 0 is also a permission screen, pf stays that screen
                                // and is judged like any other screen.
                                pf = supportFragmentManager.fragments[pIdx]
                                if (pf !is PermissionFragment) break
                                if (pIdx <= 0) break
                                pIdx--
                            }
                        }
                        // Example: pf is ActivationFragment and connected is false, so (true ==
                        // false) is false and the result is true; the same fragment with connected
                        // true gives false.
                        !(pf == null || (pf is ActivationFragment || pf is OauthFragment) == connected)
                    }
                    else -> connected
                }

            Debugger.i(
                TAG,
                "shouldShowMainScreen queueSize=$pendingCount showMainScreen=${isMainScreenReady()} screenMatchesState=$screenMatchesState"
            )
            // The main screen is shown when the screen does not match the state, or when the queue
            // is empty and isMainScreenReady is true. Example: pendingCount 2 with a matching
            // screen shows nothing; pendingCount 0, ready, with a matching screen shows it.
            if (!((pendingCount > 0 || !isMainScreenReady()) && screenMatchesState)) {
                Debugger.i(TAG, "processPermissionResult: showMainScreen")
                showMainScreen()
            }
        }
    }

    fun handleVolumeKey(keyCode: Int, event: KeyEvent?): Boolean {
        // With absolute volume control the default key handling is used unchanged.
        if (uiTunables.tunables.hasAbsoluteVolumeControl) return super.onKeyDown(keyCode, event)

        var currentStream: Int? = null
        if (ChatServiceConnection.bound) {
            currentStream = ChatServiceConnection.serviceCore?.service?.coreManager?.serviceHelper?.getVolumeStreamType()
        }
        // An unbound service yields 0, the value of AudioManager.STREAM_VOICE_CALL, so volume keys
        // are still consumed even though nothing can be adjusted.
        val volumeStreamType = currentStream ?: 0
        // Keeps the activity's volume control stream in line with the stream the service reports.
        if (volumeStreamType != volumeControlStream) {
            Debugger.w(TAG, "volume control stream changed from $volumeControlStream to $volumeStreamType")
            volumeControlStream = volumeStreamType
        }

        var keyCodeHandled = true
        // 6 is the Bluetooth SCO stream
        if (volumeStreamType == AudioManager.STREAM_VOICE_CALL || volumeStreamType == AudioManager.STREAM_MUSIC || volumeStreamType == 6) {
            // Both the press and the release of a volume key return true, so the system never
            // adjusts these streams itself; the adjustment happens only on ACTION_DOWN and only
            // while bound.
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> if (event != null && event.action == KeyEvent.ACTION_DOWN && ChatServiceConnection.bound) {
                    ChatServiceConnection.serviceCore?.service?.coreManager?.serviceHelper?.adjustVolume(true)
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> if (event != null && event.action == KeyEvent.ACTION_DOWN && ChatServiceConnection.bound) {
                    ChatServiceConnection.serviceCore?.service?.coreManager?.serviceHelper?.adjustVolume(false)
                }
                else -> keyCodeHandled = super.onKeyDown(keyCode, event)
            }
        } else {
            keyCodeHandled = super.onKeyDown(keyCode, event)
        }

        return keyCodeHandled
    }

    /**
     * Resolves the main class for the current unlock state, then starts the service directly or
     * after the key store is ready.
     */
    fun launchService() {
        val isUserUnlocked = TimerService.isUserUnlocked2(baseContext)
        a_2.q(TAG, "launchService isUserUnlocked=$isUserUnlocked")
        launcher.resolveMainClass(baseContext, isUserUnlocked)
        // `launcher.resolveMainClass` always runs first. With local encryption on, the service
        // itself starts only when the key store task calls back (PermissionResultHandler kind 2).
        if (!PttService.isLocalEncryptionDisabled()) {
            a_2.q(TAG, "launchService keystore not ready")
            PttService.createKeyStoreAsync(this, PermissionResultHandler(this, 2))
        } else {
            startChatService(this)
        }
    }

    /**
     * Registers everything onDestroy later removes, keeps super.onCreate after that setup, and
     * runs the launch check after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // If injection fails the activity finishes, and super.onCreate is still called because
        // Android requires it. Nothing else is registered, which onDestroy detects because
        // permissionUseCase is not initialized.
        try {
            injectActivity()
        } catch (e: RuntimeException) {
            Debugger.e(TAG, "Fail onCreate inject: $e")
            finish()
            super.onCreate(savedInstanceState)
            return
        }
        // Before onResume checks for a fatal report: after an update the old one goes, the prompt is on again
        fatalCrashUseCase.cacheAppVersionCode()

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Each call event is cast to NamedDialogEvent, and any other type throws
        // ClassCastException. Observation tied to this lifecycle owner ends at destroy.
        callViewModel.callEvents.observe(this) { dialogEvent ->
            ShowDialogEventHandler(this).invoke(dialogEvent as NamedDialogEvent)
        }

        contentResolver?.let { cr ->
            val xr = VolumeSettingsObserver(uiTunables, mainHandler)
            eschatContentObserver = xr
            // Watches the whole system settings tree, descendants included.
            cr.registerContentObserver(Settings.System.CONTENT_URI, true, xr)
        }

        // Use the dialog use case as a lifecycle observer
        lifecycle.addObserver(dialogUseCase)

        // The controller holds this activity and both launchers until onDestroy clears them.
        val controller = permissionUseCase.factory
        controller.activity = this
        controller.hostActivity = this
        controller.permissionLauncher = permissionLauncher
        controller.settingsLauncher = secondaryPermissionLauncher

        // receivers are registered as not exported (flag 4)
        val baseContext = baseContext
        val receivers = permissionUseCase.receivers
        // Receivers are registered on the application context, which outlives this activity, so
        // onDestroy must unregister each one.
        ContextCompat.registerReceiver(
            baseContext.applicationContext,
            receivers.dataSaverReceiver,
            IntentFilter("android.net.conn.RESTRICT_BACKGROUND_CHANGED"),
            4
        )
        ContextCompat.registerReceiver(
            baseContext.applicationContext,
            receivers.ignoreBatteryReceiver,
            IntentFilter("android.os.action.POWER_SAVE_WHITELIST_CHANGED"),
            4
        )
        val notificationFilter = IntentFilter()
        notificationFilter.addAction("android.app.action.NOTIFICATION_POLICY_CHANGED")
        notificationFilter.addAction("android.app.action.NOTIFICATION_POLICY_ACCESS_GRANTED_CHANGED")
        // The channel block-state actions are added only from Android Q on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationFilter.addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED")
            notificationFilter.addAction("android.app.action.NOTIFICATION_CHANNEL_GROUP_BLOCK_STATE_CHANGED")
        }
        ContextCompat.registerReceiver(baseContext.applicationContext, receivers.postNotificationsReceiver, notificationFilter, 4)
        ContextCompat.registerReceiver(
            baseContext.applicationContext,
            receivers.gpsStateReceiver,
            IntentFilter("android.location.MODE_CHANGED"),
            4
        )
        ContextCompat.registerReceiver(
            baseContext.applicationContext,
            receivers.bluetoothReceiver,
            IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"),
            4
        )
        // Registered only on Android S and later; on older versions its unregister in onDestroy
        // throws and is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.registerReceiver(
                baseContext.applicationContext,
                receivers.exactAlarmReceiver,
                IntentFilter("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"),
                4
            )
        }

        // Each emitted pair holds a permission result and the fragment it concerns; collection
        // stops when lifecycleScope is cancelled.
        lifecycleScope.launch {
            permissionUseCase.permissionEvents.collect { result ->
                processPermissionResult(result.first, result.second)
            }
        }

        super.onCreate(savedInstanceState)
        // A start without the LAUNCH_SERVICE extra (the launcher's) launches the service as well, and stays shown
        if (intent?.hasExtra("com.milalia.eptt.android.LAUNCH_SERVICE") != true) processIntentLaunchService(false)
    }

    /** After a crash, each resume offers to share its report until the user has answered. */
    override fun onResume() {
        super.onResume()
        checkFatalFileAndPromptUser()
    }

    /**
     * When onCreate stopped at injection nothing was registered, so only super.onDestroy runs.
     */
    override fun onDestroy() {
        if (!::permissionUseCase.isInitialized) {
            super.onDestroy()
            return
        }
        val baseContext = baseContext
        val receivers = permissionUseCase.receivers
        // receivers that were never registered throw IllegalArgumentException
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.dataSaverReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.ignoreBatteryReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.postNotificationsReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.gpsStateReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.bluetoothReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            baseContext.applicationContext.unregisterReceiver(receivers.exactAlarmReceiver)
        } catch (e: IllegalArgumentException) {
        }

        // Dropping these references keeps the controller from holding a destroyed activity or its
        // launchers.
        val controller = permissionUseCase.factory
        controller.activity = null
        controller.hostActivity = null
        controller.permissionLauncher = null
        controller.settingsLauncher = null
        permissionLauncher.unregister()
        secondaryPermissionLauncher?.unregister()

        // stop the dialog use case
        dialogUseCase.resetDialogOps()
        lifecycle.removeObserver(dialogUseCase)

        // unregister content observer
        contentResolver?.let {
            it.unregisterContentObserver(eschatContentObserver)
        }

        super.onDestroy()
    }

    /**
     * Final, so subclasses cannot bypass the volume routing.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = handleVolumeKey(keyCode, event)

    /** Detect a user selecting a recent list item. */
    fun observeRecentListViewActions() {
        // Each call adds another observer, so repeated calls handle each action more than once;
        // each action is cast to UserSortAction.
        recentsListViewModel.getUiStateData().observe(this) { recentListAction ->
            RecentListViewActionHandler(this).invoke(recentListAction as UserSortAction)
        }
    }

    /** A queued permission request brings up the permission screen. */
    fun onResumeFlow() {
        permissionUseCase.showPendingPermission()
    }

    /** True while the service still has to be started. */
    fun needsServiceLaunch(): Boolean = !ESChatService.isServiceRunning(this, false)

    /**
     * Called by processPermissionResult when its check decides the main screen should appear.
     */
    abstract fun showMainScreen()

    abstract fun shouldShowScreen(): Boolean

    abstract fun isMainActivity(): Boolean

    abstract fun initViews()

    companion object {
        private const val TAG = "BA"
        private const val SIZE_THRESHOLD = 1

        /**
         * start service and bind to it as client
         */
        @JvmStatic
        fun startChatService(act: BaseActivity) {
            // On Android O and later a service started with startForegroundService must enter the
            // foreground soon after, or the system stops it.
            val intent = Intent(act, ESChatService::class.java)

            // Holds the ComponentName returned by the start call, used only in the log.
            val serviceName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    a_2.q(TAG, "launchService startForegroundService")
                    act.startForegroundService(intent)
                } else {
                    a_2.q(TAG, "launchService startService")
                    act.startService(intent)
                }

            a_2.q(TAG, "launchService bind serviceName=$serviceName")

            a_2.q("ESC", "act.bind: bound=${ChatServiceConnection.bound}")
            // The bound flag prevents a second binding; BIND_AUTO_CREATE creates the service if
            // the start above has not yet done so.
            if (!ChatServiceConnection.bound) {
                a_2.q(
                    "ESC",
                    "act.bind result=" + act.bindService(
                        Intent(act.applicationContext, ESChatService::class.java),
                        ChatServiceConnection.instance,
                        Context.BIND_AUTO_CREATE
                    )
                )
            }
        }
    }
}
