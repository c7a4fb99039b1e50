/*
 * Runs the push-to-talk core inside an Android service and manages its whole lifetime. The static
 * helpers decide whether the app may start at all. They hold back the start behind a
 * ContextCleanupTask while local encryption is on, and they look in ActivityManager to learn
 * whether the service already runs. onCreate loads the optional resources object and the notifier
 * by reflection, builds the PttService and IntentSender, and queues start-up tasks on the core's
 * handler. onStartCommand rebuilds the core if it was torn down. onDestroy releases the core's
 * helpers one by one, quits its looper and sets coreManager to null, which the other methods test
 * to see whether a core exists.
 */
package com.milalia.eptt.android.service;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.audio.VoiceAudioController;
import app.tasks.CallTask;
import localbroadcast.LocalBroadcaster;
import app.messages.AndroidLogObserver;
import util.AlertUtils;

import com.milalia.eptt.android.common.ManagedService;
import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.android.common.IntentChannelSelector;
import com.milalia.eptt.android.common.ChannelCandidate;
import com.milalia.eptt.android.common.ContextEventReceiver;
import com.milalia.eptt.android.common.PttBroadcastReceiver;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.common.bluebird.BluebirdRockerSwitchReceiver;
import com.milalia.eptt.android.common.sonim.SonimChannelSelector;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.ui.ServiceResourcesReal;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Android service that hosts the chat core. onCreate builds the PttService and its helpers,
 * onDestroy releases them, and every core event is posted to the manager's handler instead of
 * running on the caller's thread.
 */
public class ESChatService extends Service {
    /**
     * The core instance. It is null before onCreate and again after onDestroy, and onStartCommand
     * and requestPermissions test for that before they use it.
     */
    public PttService coreManager;
    /**
     * Loaded in onCreate from the class name returned for the "resources" key. It stays null when
     * no name is given or loading fails, and is then passed as null to the PttService constructor.
     */
    public ServiceResourcesReal serviceResources;
    /**
     * Loaded by reflection in onCreate like serviceResources. While it is null, forwardPttCall and
     * updateFloorStatus do nothing.
     */
    public ServiceCallback serviceNotifier; //integration notification interface
    /**
     * Created in onCreate right after coreManager, which it receives.
     */
    public IntentSender serviceHelper; //app-level intent helper interface
    public long lastStartTime;
    /**
     * Read by isReadyToUse together with the core's coreReady flag. This class never writes it.
     */
    public boolean managerChecked;
    public boolean serviceStarted;
    /** Set once the service has been started in the foreground; the status notification is then only refreshed. */
    public boolean hasStartedForeground;
    /** When the status notification last ran the core's periodic refresh (feature key 27). */
    public long lastPeriodicRefresh;

    /**
     * onBind returns this one binder to every client. It wraps this service instance.
     */
    public final LocalBinder binder = new LocalBinder(this);

    /**
     * Process-wide guard that makes checkKeyStoreAndStart ignore calls while a start is in
     * progress. Within this class only startEsChatService clears it.
     */
    public static boolean checkingKeyStore = false;

    /**
     * Starts the service, first creating the key store if there is none yet.
     * @param context the context
     * @param onBoot whether the start was triggered at boot
     */
    public static void checkKeyStoreAndStart(final Context context, final boolean onBoot) {
        Log.i(AndroidLogObserver.logTag, "checkKeyStoreAndStartService, onBoot=" + onBoot);

        if (checkingKeyStore) { //if already running, don't start another
            Log.w(AndroidLogObserver.logTag, "already checking key store");
            return;
        }
        // Set before branching, so a second call made while the ContextCleanupTask is still
        // working returns at the check above.
        checkingKeyStore = true;

        // With local encryption enabled, the start goes to a ContextCleanupTask that carries a
        // CoreStartCallback built from the same context and onBoot. With encryption disabled, the
        // service starts at once.
        if (!PttService.isLocalEncryptionDisabled()) {
            Log.w(AndroidLogObserver.logTag, "No key store yet. Create it");
            ContextCleanupTask cleanupTask = new ContextCleanupTask(context, new CoreStartCallback(context, onBoot));
            cleanupTask.execute("");
        } else {
            startEsChatService(context, onBoot);
        }
    }

    /**
     * Clears the guard first, so a later checkKeyStoreAndStart can run again. Starts made at boot
     * also get FLAG_RECEIVER_FOREGROUND and FLAG_INCLUDE_STOPPED_PACKAGES on the explicit service
     * intent.
     */
    public static void startEsChatService(Context context, boolean onBoot) {
        Log.w(AndroidLogObserver.logTag, "Start ESChatService");
        checkingKeyStore = false;
        final Intent serviceIntent = new Intent(context, ESChatService.class);
        if (onBoot) {
            serviceIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        // From Android O on, the intent goes to b1_2.r. Below O, a plain startService is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android R and later, if metaDataClass returns a class for the
            // "uiMicPermissionClass" key, that activity is started as a new task before the
            // service intent is issued.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Class<?> uiClass = com.google.gson.internal.a_2.metaDataClass(context, "uiMicPermissionClass");
                Debugger.i("ESCSERV", "foregroundUi uiClass=" + uiClass);
                if (uiClass != null) {
                    Intent permIntent = new Intent(context, uiClass)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND)
                            .setAction(Intent.ACTION_VIEW);
                    context.startActivity(permIntent);
                }
            }
            androidx.appcompat.widget.b1_2.r(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Checks whether this service is among the running services.
     *
     * @param context the context
     * @param expectForeground Makes sense to pass false for broadcast initiated alarm,
     *                         where state of our service may change if user switches too fast.
     * @return true if the service is running (and in the foreground, if expected)
     */
    public static boolean isServiceRunning(Context context, boolean expectForeground) {

        PttService.applyDebugTag(context);

        boolean running = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE asks for the whole list. Since Android O, getRunningServices lists
            // only the caller's own services, and this service is one of them.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (ESChatService.class.getName().equals(service.service.getClassName())) {
                    Log.i(AndroidLogObserver.logTag, "ESCSERV It's running." +
                            " askedToRunAsForeground=" + service.foreground + ", flags=0x" + Integer.toHexString(service.flags) +
                            ", activeSince=" + service.activeSince +
                            ", now=" + SystemClock.elapsedRealtime() +
                            ", clientCount=" + service.clientCount);

                    // Example: with expectForeground=true, an entry with foreground=false returns
                    // false at once. With expectForeground=false, the same entry counts as
                    // running.
                    if (expectForeground && !service.foreground) {
                        return running;
                    }

                    running = true;
                    break;
                }
            }
        }

        return running;
    }

    /**
     * Returns true only when the service is not running and one of two holds: config.enc exists in
     * the app's private files and local encryption is disabled, or the tunable hasNoWayToStartApp
     * is set. A running service always gives false.
     */
    public static boolean canStartApp(Context context) {
        boolean ok = false;
        if (!isServiceRunning(context, false)) {
            boolean haveConfig = false;
            try {
                // When the file is missing, openFileInput throws FileNotFoundException, which the
                // catch logs and treats as no config.
                InputStream fis = context.openFileInput("config.enc");
                if (fis != null) {
                    fis.close();
                    haveConfig = true;
                }
            } catch (Exception ex) {
                Log.e(AndroidLogObserver.logTag, "error opening config file: " + ex.getMessage());
            }

            if ((haveConfig && PttService.isLocalEncryptionDisabled()) ||
                    PlatformTunablesHelper.tunables().hasNoWayToStartApp) {
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Ready requires both managerChecked and the core's coreReady. With coreManager null, ready
     * stays false, so the result is false.
     */
    public final boolean isReadyToUse() {
        boolean ready = false;

        if (coreManager != null) {
            Debugger.w("ESCMan", "checkReady ready=" + coreManager.coreReady);
            ready = coreManager.coreReady;
        }

        Debugger.i("ESCSERV", "checkReady checkManager=true ready=" + managerChecked +
                " managerReady=" + ready);

        if (managerChecked && ready) {
            return true;
        }

        return false;
    }

    /**
     * Reads coreManager directly, so it may only be called while a core exists, after onCreate and
     * before onDestroy.
     */
    public final Configuration getCoreConfiguration() { return coreManager.getConfiguration(); }

    @Override
    public final IBinder onBind(Intent intent) {
        Debugger.i("ESCSERV", "onBind: " + intent);
        return binder;
    }

    @Override
    public final void onConfigurationChanged(android.content.res.Configuration newConfig) {
        Debugger.i("ESCSERV", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);

        PttService cm = coreManager;
        // connectionState holds the last hardKeyboardHidden value here. Only a change of that
        // value does anything, so other configuration changes such as rotation leave it equal and
        // post nothing.
        int current = cm.connectionState;
        int newState = newConfig.hardKeyboardHidden;
        if (current != newState) {
            cm.connectionState = newState;
            // Closed (HARDKEYBOARDHIDDEN_YES) posts task code 0 and open (HARDKEYBOARDHIDDEN_NO)
            // posts code 1, each 250 ms later on the core handler. HARDKEYBOARDHIDDEN_UNDEFINED is
            // stored but posts nothing.
            if (newState == android.content.res.Configuration.HARDKEYBOARDHIDDEN_YES) {
                Debugger.i("ESCMan", "Flip is closed");
                cm.handler.postDelayed(new ServiceTaskRunnable(cm, 0), 250);
            } else if (newState == android.content.res.Configuration.HARDKEYBOARDHIDDEN_NO) {
                Debugger.i("ESCMan", "Flip is open");
                cm.handler.postDelayed(new ServiceTaskRunnable(cm, 1), 250);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.w(AndroidLogObserver.logTag, "ESCSERV onCreate");
        Debugger.i("ESCSERV", "attempt to load manager resources");
        // Each reflective load sits in its own try. A failure, such as ClassNotFoundException or a
        // ClassCastException from a wrong type, leaves only that field null and still lets the
        // other load and the core be built.
        try {
            String managerResourcesName = com.google.gson.internal.a_2.k(this, "resources");
            if (managerResourcesName != null) {
                // The named class needs a public no-argument constructor and must be a
                // ServiceResourcesReal. It gets this service as its context.
                serviceResources = (ServiceResourcesReal) Class.forName(managerResourcesName).getConstructor().newInstance();
                serviceResources.setContext(this);
            }
        } catch (Exception e) {
            Debugger.e("ESCSERV", "Failed to load service resources: ", e);
        }
        Debugger.i("ESCSERV", "attempt to load service notifier");
        try {
            String notifierName = com.google.gson.internal.a_2.k(this, "serviceNotification");
            if (notifierName != null) {
                // The named class must implement ServiceCallback and receives this service through
                // setCoreService.
                serviceNotifier = (ServiceCallback) Class.forName(notifierName).getConstructor().newInstance();
                serviceNotifier.setCoreService(this);
            }
        } catch (Exception e) {
            Debugger.e("ESCSERV", "Failed to load service notifier ", e);
        }

        // Built after both loads, so it receives the resources object or null. coreService is
        // assigned before any task is posted to the handler.
        coreManager = new PttService(this, serviceResources);
        coreManager.coreService = this;
        serviceHelper = new IntentSender(this, coreManager);

        Debugger.i("ESCMan", "init");
        // Messages on one handler run in the order they are posted, so the init task (code 2) runs
        // before the start event 17 posted below.
        coreManager.handler.post(new ServiceTaskRunnable(coreManager, 2));

        PttService cm = coreManager;
        androidx.activity.b_2 startEvent = new androidx.activity.b_2(17, this);
        // post returns false when the handler's looper is quitting. The event is then dropped with
        // only a warning.
        if (!cm.handler.post(startEvent)) {
            Debugger.w("ESCMan", "postEvent fail event=" + startEvent);
        }

    }

    @Override
    public final void onDestroy() {
        Debugger.i("ESCSERV", "onDestroy");

        DebugLogger.event("APP_EXIT");

        // Teardown runs only if a core exists, so a repeated onDestroy goes straight to
        // super.onDestroy.
        PttService cm = coreManager;
        if (cm != null) {
            Debugger.i("ESCMan", "cleanup");

            // Each helper below is released and its PttService field set to null, so nothing
            // reached later through the core touches a released helper.
            AudioRouteManager audioDeviceManager = cm.bluetoothHelper;
            if (audioDeviceManager != null) {
                VoiceAudioController ac = audioDeviceManager.audioState;
                ac.audioManager.unregisterAudioDeviceCallback(null);
                ac.burstRecorder = null;
                audioDeviceManager.bluetoothAdapter = null;
                cm.bluetoothHelper = null;
            }

            LocationTracker locationTracker = cm.locationTracker;
            if (locationTracker != null) {
                locationTracker.stopLocationService();
                cm.locationTracker = null;
            }

            // cm.serviceHelper is the core's VoiceAudioController, not this service's IntentSender
            // field of the same name.
            VoiceAudioController audioController = cm.serviceHelper;
            if (audioController != null) {
                audioController.cleanupAudio();
                cm.serviceHelper = null;
            }

            RxBleManager bleManager = cm.bleButton;
            if (bleManager != null) {
                Debugger.i("ESCBLE", "cleanup");

                // The state subscription is disposed first, so its callbacks stop before
                // registeredButtons is emptied and scanFilters dropped.
                if (bleManager.stateSubscription != null) {
                    // dispose state observer
                    Debugger.i("ESCBLE", "cleanup: dispose ble client state observer");
                    bleManager.stateSubscription.dispose();
                    bleManager.stateSubscription = null;
                }

                bleManager.registeredButtons.clear();
                bleManager.scanFilters = null;
            }

            cm.scheduler.cancelAll();

            Debugger.i("ESCMan", "unregisterReceivers");
            PhoneNetworkMonitor networkState = cm.networkMonitor;
            if (networkState != null) {
                Context context = networkState.context;
                Debugger.i("SNM", "unregisterReceivers");
                // TelephonyCallback exists from API 31, the first level above R. Only there are
                // the callback and its executor released; older releases only unregister the
                // receivers below.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    TelephonyManager telephonyManager = networkState.telephonyManager;
                    if (telephonyManager != null && networkState.telephonyCallback != null) {
                        // unregisterTelephonyCallback can throw IllegalStateException. It is
                        // ignored so the receivers below are still unregistered.
                        try {
                            telephonyManager.unregisterTelephonyCallback(networkState.telephonyCallback);
                            networkState.telephonyCallback = null;
                        } catch (IllegalStateException ignored) {
                        }
                    }
                    ExecutorService executor = networkState.executor;
                    if (executor != null) {
                        executor.shutdown();
                    }
                }

                // Context.unregisterReceiver throws IllegalArgumentException for a receiver that
                // is not registered. Each call has its own try, so one failure does not skip the
                // rest.
                try {
                    if (networkState.connectionListener != null) {
                        context.unregisterReceiver(networkState.connectionListener);
                    }
                } catch (IllegalArgumentException ignored) {
                }

                try {
                    if (networkState.phoneStateReceiver != null) {
                        context.unregisterReceiver(networkState.phoneStateReceiver);
                    }
                } catch (IllegalArgumentException ignored) {
                }

                try {
                    if (networkState.callReceiver != null) {
                        context.unregisterReceiver(networkState.callReceiver);
                    }
                } catch (IllegalArgumentException ignored) {
                }

                try {
                    context.unregisterReceiver(networkState.networkReceiver);
                } catch (IllegalArgumentException ignored) {
                }

                try {
                    context.unregisterReceiver(networkState.callTracker);
                } catch (IllegalArgumentException ignored) {
                }

                cm.networkMonitor = null;
            }

            androidx.appcompat.widget.x_2 buttonHelper = cm.bluetoothButton;
            if (buttonHelper != null) {
                Debugger.i("SBRM", "unregisterReceivers");

                // d, read as a ManagedService, is stopped and then cleared before the receivers
                // are unregistered.
                ManagedService beptMonitor = (ManagedService) buttonHelper.d;
                if (beptMonitor != null) {
                    beptMonitor.stop();
                    buttonHelper.d = null;
                }

                HashSet<ContextEventReceiver> contextEventReceivers = (HashSet<ContextEventReceiver>) buttonHelper.f;
                Context context = (Context) buttonHelper.a;
                if (contextEventReceivers != null) {
                    // iterator.remove is used because removing through the set while looping would
                    // throw ConcurrentModificationException. Receivers that fail to unregister are
                    // logged and stay in the set, which is then set to null anyway.
                    for (Iterator<ContextEventReceiver> iterator = contextEventReceivers.iterator();
                         iterator.hasNext(); ) {
                        ContextEventReceiver contextEventReceiver = iterator.next();
                        try {
                            if (contextEventReceiver != null) {
                                context.unregisterReceiver(contextEventReceiver);
                                iterator.remove();
                            }
                        } catch (IllegalArgumentException e) {
                            Debugger.w("SBRM",
                                    "Fail unregisterDeviceAdminGenericButtonReceivers: " + contextEventReceiver, e);
                        }
                    }
                    buttonHelper.f = null;
                }

                HashSet<ButtonEventReceiver> buttonReceivers = (HashSet<ButtonEventReceiver>) buttonHelper.e;
                if (buttonReceivers != null) {
                    for (Iterator<ButtonEventReceiver> iterator = buttonReceivers.iterator();
                         iterator.hasNext(); ) {
                        ButtonEventReceiver buttonEventReceiver = iterator.next();
                        try {
                            if (buttonEventReceiver != null) {
                                context.unregisterReceiver(buttonEventReceiver);
                                iterator.remove();
                            }
                        } catch (IllegalArgumentException e) {
                            Debugger.w("SBRM", "Fail unregisterGenericButtonReceivers: " + buttonEventReceiver, e);
                        }
                    }
                    buttonHelper.e = null;
                }

                try {
                    // This receiver was registered through LocalBroadcaster, so it is unregistered
                    // there, with the same context taken from a.
                    LocalBroadcaster.getInstance(context).unregisterReceiver((PttBroadcastReceiver) buttonHelper.c);
                    buttonHelper.c = null;
                } catch (IllegalArgumentException ignored) {
                }

                cm.bluetoothButton = null;
            }

            ChannelSelectorManager deviceCounter = cm.deviceCounter;
            if (deviceCounter != null) {
                HashSet<ChannelCandidate> channelSources = deviceCounter.channelSources;
                if (channelSources != null) {
                    // Only IntentChannelSelector entries are unregistered as receivers and removed
                    // from the set. Entries of the other listener type are deregistered through
                    // service.spccManager and left in the set, which is set to null afterwards.
                    for (Iterator<ChannelCandidate> iterator = channelSources.iterator();
                         iterator.hasNext(); ) {
                        ChannelCandidate rec = iterator.next();

                        try {
                            if (rec instanceof IntentChannelSelector) {
                                deviceCounter.context.unregisterReceiver((IntentChannelSelector) rec);
                                iterator.remove();
                            } else {
                                if (rec instanceof SonimChannelSelector) {
                                    deviceCounter.service.spccManager.deregisterListener((SonimChannelSelector) rec);
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            Debugger.w("ESCCSM", "Fail unregisterGenericChannelReceivers: " + rec, e);
                        }
                    }
                    deviceCounter.channelSources = null;
                }

                cm.deviceCounter = null;
            }

            ServiceStateManager settingsManager = cm.settingsManager;
            if (settingsManager != null) {
                try {
                    // zenModeReceiver is unregistered on the context that settingsManager holds.
                    settingsManager.context.unregisterReceiver(settingsManager.zenModeReceiver);
                } catch (IllegalArgumentException ignored) {
                }
                cm.settingsManager = null;
            }

            android.support.v4.media.session.n_2 mediaButton = cm.mediaSession;
            if (mediaButton != null) {
                try {
                    BluebirdRockerSwitchReceiver rockerSwitchReceiver = (BluebirdRockerSwitchReceiver) mediaButton.d;
                    if (rockerSwitchReceiver instanceof BluebirdRockerSwitchReceiver) {
                        Context context = (Context) mediaButton.b;
                        context.unregisterReceiver(rockerSwitchReceiver);
                    }
                } catch (IllegalArgumentException ignored) {
                }
                cm.mediaSession = null;
            }

            Context context = cm.context;
            if (context != null) {
                UserUnlockedReceiver.unregister(context);
            }

            Debugger.destroy();

            // After quit, messages still queued on this looper are discarded, and posts to a
            // handler bound to it return false.
            cm.looper.quit();

            // A null coreManager is what makes onStartCommand rebuild the core by calling
            // onCreate.
            coreManager = null;
        }

        super.onDestroy();
    }

    /**
     * Passes the call update to the notifier loaded by reflection. Without a notifier, the update
     * is dropped.
     */
    public final void forwardPttCall(int calltype, int calltypeSpecific, String groupName, boolean isFromHeadset,
            boolean isRebroadcast) {
        if (serviceNotifier != null) {
            serviceNotifier.updatePttCall(calltype, calltypeSpecific, groupName, isFromHeadset, isRebroadcast);
        }
    }

    /**
     * A floor change of a call (floor idle or revoked: floorState 0, no talker) goes to the
     * integration notifier like the other call updates. Nobody talks, so nothing stops the
     * user from talking.
     */
    public final void updateFloorStatus(int callType, int floorState, String talker, String title, boolean emergency) {
        Debugger.i("ESCSERV", "updateFloorStatus: " + title + ", type=" + callType + ", fs=" + floorState);
        // The floor state goes in the calltypeSpecific slot, the talker in groupName and the
        // emergency flag in isRebroadcast. isFromHeadset is always false here.
        forwardPttCall(callType, floorState, talker, false, emergency);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final Debugger debugger = Debugger.getInstance();

        // The Debugger singleton may not exist yet, so this start is logged through
        // android.util.Log, with a null intent shown as "null".
        if (debugger == null) {
            PttService.applyDebugTag(this);
            Log.w(AndroidLogObserver.logTag,
                    "onStartCommand: Intent: " + (intent == null ? "null" : intent.getPackage() + "/" + intent.getAction()));
        } else {
            Debugger.i("ESCSERV",
                    "onStartCommand: Intent: " + (intent == null ? "null" : intent.getPackage() + "/" + intent.getAction()));
        }

        // If onDestroy already ran but the system delivers another start, onCreate is called
        // directly to rebuild the core before anything is posted to it.
        if (coreManager == null) {
            if (Debugger.getInstance() == null) {
                Log.e(AndroidLogObserver.logTag, "onStartCommand: coreManager null");
            } else {
                Debugger.e("ESCSERV", "onStartCommand: coreManager null");
            }
            onCreate();
        }

        PttService cm = coreManager;
        // The intent, which may be null, goes to a CallTask with event 17. It is handled on the
        // core handler, not in this call.
        CallTask startCommandEvent = new CallTask(this, 17, intent);
        if (!cm.handler.post(startCommandEvent)) {
            Debugger.w("ESCMan", "postEvent fail event=" + startCommandEvent);
        }

        // START_REDELIVER_INTENT - we want the system to bring us
        // back the same exact intent
        return START_REDELIVER_INTENT;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        Debugger.i("ESCSERV", "onUnbind: " + intent);
        return super.onUnbind(intent);
    }

    /**
     * Launches a permission activity for the permissions in perms that are still missing. It
     * returns at once while no core exists.
     */
    public final void requestPermissions(String[] perms, int requestCode) {
        if (coreManager == null) {
            Debugger.i("ESCSERV", "Skip requestPermission: coreManager null");
            return;
        }

        Class<?> uiClass = com.google.gson.internal.a_2.metaDataClass(this, "uiPermissionsClass");

        boolean messagingAllowed = coreManager.eventBridge.isMessagingFeature();
        boolean locationOrMapAllowed = coreManager.eventBridge.isLocationOrMapFeature(true);

        final List<String> missingPermissions = new ArrayList<>(0);

        // The checks run with the calling identity cleared, so they test this app's own grants
        // even when the call comes through a binder. The identity is restored after the loop.
        long token = Binder.clearCallingIdentity();

        if (perms != null) {
            for (String permission : perms) {
                // Storage is only needed when messaging is allowed
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && !messagingAllowed) {
                    continue;
                }

                // Fine location is only needed when location or map is allowed
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) && !locationOrMapAllowed) {
                    continue;
                }

                // If the OS says its good, consider it good.
                if (AlertUtils.hasPermission(ESChatService.this, permission)) {
                    continue;
                }

                missingPermissions.add(permission);
            }
        }

        Binder.restoreCallingIdentity(token);

        // Example: perms = {RECORD_AUDIO, ACCESS_FINE_LOCATION}, with location and map off and
        // audio not granted, gives missingArray = {RECORD_AUDIO}.
        final String[] missingArray = missingPermissions.toArray(new String[0]);

        Debugger.i("ESCSERV", "requestPermission: " + missingArray.length +
                ", messaging=" + messagingAllowed +
                ", locOrMap=" + locationOrMapAllowed +
                ", uiClass=" + uiClass
        );

        if (missingArray.length > 0) {

            // A missing RECORD_AUDIO first tells the core's bluetoothHelper that recording is not
            // allowed. If it is the only one missing, the mic permission activity is used when one
            // is found and the request code becomes 13, as in the example above.
            for (String permission : missingArray) {
                if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    coreManager.bluetoothHelper.setRecordPermissionAllowed(false);
                    if (missingArray.length == 1) {
                        Class<?> micPermClass = com.google.gson.internal.a_2.metaDataClass(this, "uiMicPermissionClass");
                        Debugger.i("ESCSERV", "requestPermission: micPermClass=" + micPermClass);
                        if (micPermClass != null) {
                            uiClass = micPermClass;
                        }
                        requestCode = 13;
                    }
                    break;
                }
            }

            // With no activity class found, nothing is launched. The extras carry the whole perms
            // array passed in, not just the missing ones.
            if (uiClass != null) {
                Debugger.i("ESCSERV", "requestPermission: requestPerm " + uiClass);
                Intent permIntent = new Intent(this, uiClass)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND)
                        .setAction(Intent.ACTION_VIEW)
                        .putExtra("com.milalia.eptt.android.REQUEST_PERMISSION", true)
                        .putExtra("com.milalia.eptt.android.EXTRA_PERMISSIONS", perms)
                        .putExtra("com.milalia.eptt.android.EXTRA_PERMISSIONS_REQUEST_CODE", requestCode);
                startActivity(permIntent);
            }
        }
    }

    /**
     * Builds a line break, a space and "permission: true" or "false", so several calls can be
     * appended one line per permission.
     */
    public final String describePermission(String permission) {
        return new StringBuilder()
                .append("\n ")
                .append(permission)
                .append(": ")
                .append(AlertUtils.hasPermission(this, permission))
                .toString();
    }
}
