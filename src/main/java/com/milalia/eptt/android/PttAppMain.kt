/*
 * Process-wide Application that connects the PTT user interface to the chat service and routes the
 * SDK's listeners and events. onCreate runs the dependency-injection hook first, starts crash
 * reporting and logs why the previous process exited. The rest of startup runs on an IO coroutine:
 * it queues the permission setup, starts one collector that feeds chat events to EventDispatcher,
 * and registers callbacks on ChatServiceConnection that attach or detach the SDK listeners through
 * registerSdkListeners. It then starts and binds the chat service, or creates the keystore
 * instead, once the user is unlocked and the service is allowed to start. The lateinit fields are
 * read only after configureDependencyInjection returns, so an override must assign them, because
 * reading an unassigned lateinit throws.
 */
package com.milalia.eptt.android

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import base.BaseApplication
import app.inputmethod.MultiCallback
import com.bumptech.glide.i_2
import com.google.gson.internal.a_2
import com.milalia.eptt.android.domain.AcraInitUseCase
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import com.milalia.eptt.android.domain.channels.PttStartCallHandler
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.ESChatVoiceEventListener
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.android.service.ESChatService
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import app.config.ConfigManager
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.uiconfig.UiClassConfigurator
import app.injection.ChatServiceConnection
import app.injection.EventDispatcher
import app.events2.LocationManagerAvailableEvent
import app.state.InitPermission
import app.state.ListenerRegistry
import app.messages.TimerService
import androidx.preference.PreferenceManager

/**
 * Open so a subclass can override configureDependencyInjection; the lifecycle overrides here are
 * final and cannot be replaced.
 */
open class PttAppMain : BaseApplication(), DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    companion object {
        /** The application's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        @JvmField
        val instanceIndex: Int = 0

        /**
         * register=true attaches the chat listener and flushes queued AMR and state events into
         * the call and channel-selector listeners, so events raised before binding are still
         * delivered. register=false detaches the same listeners in the same order.
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        public fun registerSdkListeners(app: PttAppMain, register: Boolean) {
            Debugger.i("PTTAPP", "registerSdkListeners register=$register")
            a_2.q("PTTAPP", "registerSdkListeners register=$register")
            val useCase = app.listenerUseCase
            if (register) {
                ListenerRegistry.addChatListener(app.eschatEventListener)
                ListenerRegistry.flushPendingAmrEvents(app.callManagerEventListener)
                ListenerRegistry.flushPendingStateEvents(app.channelSelectorEventListener)
                // A list manager that came up before the chat listener was added told no one of it
                // (ListManagerAvailableEvent): its listener is registered here, as unbinding removes it
                ListenerRegistry.registerListManagerListener(app.listManagerEventListener)
                // So does a map manager (LocationManagerAvailableEvent): it is told again, and the event's
                // collector registers the location listener that unbinding removes
                ChatServiceConnection.serviceCore?.service?.coreManager?.mapManager?.let { app.eschatEventListener.send(LocationManagerAvailableEvent(it)) }
                // The voice listener becomes the Bluetooth path listener only if the service is
                // bound, its binder is present and coreManager is not null; if any of these is
                // missing, this step is skipped without a log.
                val listener = app.voiceEventListener
                if (ChatServiceConnection.bound) {
                    val binder = ChatServiceConnection.serviceCore
                    if (binder != null) {
                        val chatCore = binder.service.coreManager
                        if (chatCore != null) {
                            chatCore.bluetoothHelper.pathListener = listener
                        }
                    }
                }
            } else {
                ListenerRegistry.removeChatListener(app.eschatEventListener)
                ListenerRegistry.removeAmrListener(app.callManagerEventListener)
                ListenerRegistry.removeStateListener(app.channelSelectorEventListener)
                ListenerRegistry.unregisterListManagerListener(app.listManagerEventListener)
                val location = app.locationManagerEventListener
                if (ChatServiceConnection.bound) {
                    val binder = ChatServiceConnection.serviceCore
                    if (binder != null) {
                        val chatCore = binder.service.coreManager
                        if (chatCore != null) {
                            val mapManager = chatCore.mapManager
                            // The location listener is looked up in the map manager's dispatcher,
                            // not in ListenerRegistry; it is removed only when the dispatcher
                            // holds it.
                            val hasLis: Boolean = mapManager != null
                                    && mapManager.mediaSessionCallback.dispatcher.containsItem(location)
                            if (hasLis) {
                                val currentMapManager = chatCore.mapManager
                                // The default location callback is restored only when removeItem
                                // reports that it removed the listener; if removeItem returns
                                // false, the current callback stays.
                                if (currentMapManager != null
                                    && currentMapManager.mediaSessionCallback.dispatcher.removeItem(location)
                                ) {
                                    val locationManager = currentMapManager.manager.coreClient.locationManager
                                    if (locationManager != null) {
                                        // The location manager goes back to its default
                                        // callback once the location listener is gone.
                                        locationManager.callback = locationManager.defaultCallback
                                    }
                                }
                            }
                        }
                    }
                }
                ListenerRegistry.removeMessageListener(app.messageManagerManagerEventListener)
            } // end else
        } // end function

        /**
         * Calls the chat service helpers in this order: start the service, then bind to it. On
         * Android O and later it starts as a foreground service, which requires the service itself
         * to call startForeground soon after it starts.
         */
        @Suppress("SameParameterValue")
        @JvmStatic
        fun startChatService(app: PttAppMain) {
            val mActivityIntent = Intent(app, ESChatService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("PTTAPP", "init startForegroundService")
                app.startForegroundService(mActivityIntent)
            } else {
                Log.i("PTTAPP", "init startService")
                app.startService(mActivityIntent)
            }
            Log.i("PTTAPP", "init bind")
            val conn: ChatServiceConnection = ChatServiceConnection.instance
            a_2.q("ESC", "app.bind: bound=${ChatServiceConnection.bound}")
            // The bound flag blocks a second bind while a connection exists; the result of
            // bindService is only logged, and a false result is not retried.
            if (!ChatServiceConnection.bound) {
                var opt = 0
                // BIND_AUTO_CREATE makes the bind create the service if it is not already running.
                opt = opt or Context.BIND_AUTO_CREATE
                val bindRes = app.bindService(
                    Intent(
                        app.applicationContext,
                        ESChatService::class.java
                    ), conn, opt
                )
                a_2.q("ESC", "app.bind result=$bindRes")
            }
        }
    } // ~companion

    /**
     * Chooses the main class in onCreate from the user-unlocked state.
     */
    lateinit var launcher: UiClassConfigurator

    lateinit var glideRequestManager: i_2<Any>

    /**
     * Receives each configuration the SDK reports, including a null one.
     */
    internal lateinit var configurationManager: ConfigManager

    /**
     * Its listeners are registered or torn down on each configuration change, depending on one
     * feature key.
     */
    lateinit var channelCoreUseCase: PttStartCallHandler

    internal lateinit var listenerUseCase: ListenerRegistry

    lateinit var permissionQueueUseCase: PermissionQueueUseCase

    /**
     * This listener does three jobs: it supplies the flow that onCreate collects, it is added to
     * ListenerRegistry, and it sends LocationManagerAvailableEvent.
     */
    lateinit var eschatEventListener: ESChatEventListener

    internal lateinit var callManagerEventListener: CallManagerEventListener

    internal lateinit var channelSelectorEventListener: ChannelSelectorEventListener

    internal lateinit var listManagerEventListener: ListManagerEventListener

    internal lateinit var locationManagerEventListener: LocationManagerEventListener

    internal lateinit var messageManagerManagerEventListener: MessageManagerEventListener

    internal lateinit var voiceEventListener: ESChatVoiceEventListener

    lateinit var acraUsc: AcraInitUseCase

    /**
     * Runs before onCreate. The isInitialized check prevents a throw when acraUsc has not been
     * assigned yet; if it has been assigned, initializeAcra runs here and again in onCreate.
     */
    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        if (this::acraUsc.isInitialized) {
            acraUsc.initializeAcra()
        } else {
            a_2.q("PTTAPP", "attachBaseContext acraUsc not init")
        }
    }

    /**
     * Hook called first in onCreate. The base version only logs and assigns none of the lateinit
     * fields.
     */
    open fun configureDependencyInjection() {
        Log.i("PTTAPP", "configureDependencyInjection")
    }

    /**
     * Stores the configuration and then reads featureKeys entry 23. Only exactly true registers
     * the channel listeners. A null config, null featureKeys, a missing entry or false all take
     * the teardown branch; for example, config=null gives null, which is not true.
     */
    fun onSdkConfigurationChanged(
        config: Configuration?
    ) {
        a_2.q("PTTAPP", "onSdkConfigurationChanged")
        configurationManager.storeConfig(config)

        val channelSelectorEnabled = config?.featureKeys?.get(23)
        if (channelSelectorEnabled == true) {
            channelCoreUseCase.registerListeners()
        } else {
            // Teardown in three steps: remove the use case from the chat listener's subscriptions,
            // clean up the channel list, then stop the UI observer's collection.
            a_2.q("CHLCUC", "unregisterListeners")
            channelCoreUseCase.eschatEventListener.subscriptions.unsubscribe(channelCoreUseCase)
            channelCoreUseCase.channelListUseCase.cleanup()
            channelCoreUseCase.uiChannelSelectorObserver.collectEvents(false)
        }
    }

    /**
     * Ensures the event flow is collected once. It stays null until the first launch and is never
     * cleared here.
     */
    private var collectEventsJob: Job? = null

    /**
     * application instance initialized once per process
     */
    final override fun onCreate() {
        a_2.q("PTTAPP", "onCreate " + hashCode() + " -1924491983")
        // Must run first, because every later step reads lateinit fields that it may assign.
        configureDependencyInjection()
        // attachBaseContext ran before the component set acraUsc, so crash reporting starts here.
        acraUsc.initializeAcra()

        // Once registered, the activity callbacks below receive events, but they only log.
        registerActivityLifecycleCallbacks(this)

        // Log previous process exit status and reason as app starts.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Exit reasons exist only from API 30. A null package means this app, pid 0 means any
        // process, and maxNum 1 returns at most the latest exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val list = activityManager.getHistoricalProcessExitReasons(null, 0, 1)
            if (list.isNotEmpty()) {
                for (info: ApplicationExitInfo in list) {
                    val timestamp = info.timestamp
                    // format(Object) accepts the Long milliseconds as a Number and renders them in
                    // the device's default time zone.
                    val s = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(timestamp)
                    a_2.L("PTTAPP", "Previous app process exit: time=" + s +
                            " exitStatus=" + info.status
                        + " reasonCode=" + info.reason
                        + " desc=" + info.description
                        + " " + "")
                }
            }
        }

        // This work does not block onCreate, so the super.onCreate call at the end can run before
        // or while this block runs.
        CoroutineScope(Dispatchers.IO).launch {
            PermissionQueueUseCase.handleInput(InitPermission(baseContext), CoroutineScope(Dispatchers.Main))

            a_2.q("PTTAPP", "collectEvents " + collectEventsJob)
            if (collectEventsJob == null) {
                // collect suspends for as long as the flow lives, so it runs in its own child job
                // and the rest of this block continues.
                collectEventsJob = launch {
                    a_2.q("PTTAPP", "collect PTTAPP onStarted")
                    eschatEventListener.eventFlow
                        .collect(EventDispatcher(0, this@PttAppMain))
                }
            }

            // On each bind notification: clear the stored selection, dump the manifest metadata,
            // attach the listeners, and then replay the current configuration.
            ChatServiceConnection
                .addBoundCallback(-1924491983, 0) {
                    a_2.q("PTTAPP", "bound with service")

                    val prefs: SharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(baseContext)
                    Debugger.i("PTTAPP", "reset instance only prefs")

                    // The contains check skips the edit when the key is absent; apply writes
                    // asynchronously.
                    if (prefs.contains("SELECTED_ITEM_ID")) {
                        val editor: SharedPreferences.Editor = prefs.edit()
                        Debugger.i("PTTAPP", "clear selected recent pref")
                        editor.remove("SELECTED_ITEM_ID")
                        editor.apply()
                    }

                    val thisApp = this@PttAppMain
                    // ApplicationInfo.metaData is null when the manifest declares no meta-data, so
                    // keySet throws; the catch turns that into a warning and startup continues.
                    try {
                        val appInfo = thisApp.packageManager.getApplicationInfo(
                            thisApp.packageName,
                            PackageManager.GET_META_DATA
                        )
                        val keys: MutableSet<String> = appInfo.metaData.keySet()
                        Debugger.i("MDH", "Dump metadata key count=${keys.size}")
                        for (key in keys) {
                            val value: Any? = appInfo.metaData.get(key)
                            Debugger.s("MDH", "Metadata: $key=${value.toString()}")
                        }
                    } catch (e: Exception) {
                        Debugger.w("MDH", "Fail dumpMetaData: $e")
                    }

                    // Listeners are attached before updateNotificationStatus and before the
                    // configuration is replayed.
                    registerSdkListeners(this@PttAppMain, true)
                    // Emulate initial SDK config callback.
                    if (ChatServiceConnection.bound) {
                        val binder = ChatServiceConnection.serviceCore
                        if (binder != null) {
                            val chatCore = binder.service.coreManager
                            if (chatCore != null) {
                                chatCore.updateNotificationStatus()
                                val config = chatCore.configuration
                                if (config != null) {
                                    onSdkConfigurationChanged(config)
                                }
                            }
                        }
                    }
                }
            // Detaches what the bound callback attached, including the location listener.
            ChatServiceConnection
                .addUnboundCallback(-1924491983) {
                    a_2.q("PTTAPP", "unbound from service")
                    registerSdkListeners(this@PttAppMain, false)
                }

            val isUserUnlocked2 = TimerService.isUserUnlocked2(baseContext)
            Log.i("PTTAPP", "onCreate isUserUnlocked=$isUserUnlocked2")
            // The service starts only when the user is unlocked and canStartApp agrees; otherwise
            // startup only logs and stops here.
            if (isUserUnlocked2) {
                Debugger.i("ESC", "get startingService=false")
                if (ESChatService.canStartApp(this@PttAppMain)) {
                    Log.i("PTTAPP", "start service now shouldAutoStartService=true")

                    val isUserUnlocked2 = TimerService.isUserUnlocked2(baseContext)
                    Log.i("PTTAPP", "init isUserUnlocked=$isUserUnlocked2")

                    launcher.resolveMainClass(baseContext, isUserUnlocked2)

                    // startChatService is called here only when local encryption is disabled;
                    // otherwise keystore creation is started with the callback.
                    if (!PttService.isLocalEncryptionDisabled()) {
                        Log.i("PTTAPP", "init keystore not ready")
                        PttService.createKeyStoreAsync(
                            this@PttAppMain,
                            MultiCallback(5, this@PttAppMain)
                        )
                    } else {
                        startChatService(this@PttAppMain)
                    }
                } else {
                    Log.i("PTTAPP", "wait to start service")
                }
            } else {
                Log.i("PTTAPP", "wait to start service")
            }
        }

        // The base onCreate runs last, after the IO coroutine has been launched.
        super<BaseApplication>.onCreate()
    }

    final override fun onActivityDestroyed(activity: Activity) {
        Log.i("PTTAPP", "onActivityDestroyed a=$activity")
    }

    final override fun onActivityPaused(activity: Activity) {
        Log.i("PTTAPP", "onActivityPaused a=$activity")
    }

    final override fun onActivityPreResumed(activity: Activity) {
    }

    final override fun onActivityResumed(activity: Activity) {
        Log.i("PTTAPP", "onActivityResumed a=$activity")
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    final override fun onActivityStarted(activity: Activity) {
        Log.i("PTTAPP", "onActivityStarted a=$activity")
    }

    final override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Only logs. startingService is a fixed false, and it is passed to isServiceRunning as well as
     * logged.
     */
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val isUserUnlocked2 = TimerService.isUserUnlocked2(baseContext)

        val activityName = activity.toString()

        val startingService = false
        Debugger.i("ESC", "get startingService=$startingService")

        Debugger.i(
            "PTTAPP", "onActivityCreated a=$activityName" +
                    " isUserUnlocked=$isUserUnlocked2 startingService=$startingService" +
                    " serviceRunning=" + ESChatService.isServiceRunning(
                    this,
                    startingService
                )
        )
    }
}
