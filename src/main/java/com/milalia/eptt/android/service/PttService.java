/*
 * Acts as the hub of a push-to-talk client service. It holds the managers for calls, audio routes,
 * location, settings, network and stored data, and turns requests from the UI and SDK callers into
 * tasks posted on the core client's event queue. Activation goes through startCore, which stores
 * the code and then either calls doRegister, when provisioning is already stored, or posts a
 * provisioning task; doRegister applies the configuration and posts a register task. signOut tears
 * state down and posts a shutdown task, and when asked to die it lets shutdownIfStopping stop the
 * service. The notification icon is derived from serverError, errorBits, displayErrors, network
 * reachability and the DND states, and the methods that change those values refresh it.
 */
package com.milalia.eptt.android.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;

import util.AlertUtils;
import app.fragment.listeners.AppHelperBase;
import app.audio.VoiceAudioController;
import callback.ResultCallback;
import com.android.internal.telephony.ITelephony;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.google.android.gms.common.GoogleApiAvailability;
import com.milalia.eptt.android.aosp.location.RealLocationProvider;
import com.milalia.eptt.android.common.ManagedService;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.common.StartupMonitor;
import com.milalia.eptt.android.common.sonim.SonimSpccManager;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SiyataSD7;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.android.common.tunable.platforms.SonimXP5S;
import com.milalia.eptt.android.common.ui.ServiceResourcesReal;
import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.android.googlemap.domain.LocationListener;
import com.milalia.eptt.android.gps.location.BackgroundLocationClient;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.RealJsonParser;
import compat.NotificationManagerWrapper;
import compat.NotificationsCompat;
import app.callmanager.CallEventHandler;
import app.callmanager.CallManager;
import app.callmanager.ProvisionTask;
import app.callmanager.ServiceTask;
import app.callmanager.SetEntryDndTask;
import coreclient.ProvisionRegisterTask;
import coreclient.RegisterTask;
import app.callmanager.ShutdownTask;
import app.dispatch.TaggedDispatcher;
import app.menu2.CallEventHub;
import app.messages.EcDsaKeyStore;
import app.snackbar.Dispatcher;
import app.audio2.HeadsetButtonHandler;
import app.state.ListenerRegistry;
import androidx.core.net.ConnectivityManagerCompat;
import remote.DeviceService;
import app.keystore.KeyStoreHelper;
import sonim.SonimTelephonyService;
import spcc.DeviceServiceWrapper;
import app.messages.TimerService;
import app.tasks.CallTask;
import logging.Logger2;
import util.LogTag;
import app.messages.RecentsDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Every field is public, so the helper classes that are handed this instance (settings, network
 * monitor, tasks) read and set them directly. The constructor returns only after the background
 * ESChatSDK thread has published handler, unless that wait is interrupted.
 */
public final class PttService {
    /**
     * Holds the activeCalls list, which is read and cleared only while synchronized on the list
     * itself. Set to null by signOut when dying and by shutdownIfStopping, so callers null-check
     * it.
     */
    public EmergencyCallManager callManager;
    /**
     * The Bluetooth LE button manager used by doBluetoothLeButtonConnect: it supplies the
     * preferred button address and the device currently connecting or connected.
     */
    public RxBleManager bleButton;
    /**
     * Receives the location tracker as its UI listener in updateLocationService. Set to null by
     * signOut and stopCore.
     */
    public LocationUseCase mapDomain;
    public SupportReporter fileLogger;
    public ServiceListener serviceListener;
    /**
     * Its group channel count decides, in postNetworkStatus, whether a headless device is treated
     * as having no channels.
     */
    public ChannelSelectorManager deviceCounter;
    public ServiceModule serviceModule;
    /**
     * Created and dropped by createPlaybackManager; its recorder, or null when there is no
     * manager, is handed to the core client.
     */
    public CallRecordingManager playbackManager;
    public ESChatService coreService;
    // EPTT event queue handler
    public Looper looper;
    /**
     * Published by the CallTask thread started in the constructor; the constructor waits on a
     * semaphore until this is non-null.
     */
    public Handler handler;
    public boolean coreReady;
    /**
     * A PTT press reaches it as a PttDebounceTask posted on its own handler (see
     * postNetworkStatus), while a release runs directly in handlePttRelease.
     */
    public PttState pttState;
    /**
     * Created lazily by mainScreenTurnOn. Each acquire, release or isHeld check made in this class
     * happens while synchronized on the lock object.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Reports errors, such as an invalid activation code, and tracks listeners. signOut resets it
     * to its starting flags, and notifyAllListeners dispatches its pending entries.
     */
    public ManagerCallbacks messageQueue;
    /** The same ManagerCallbacks as messageQueue, told the phone's call state. */
    public CallStateNotifier callStateNotifier;
    public SonimSpccManager spccManager;
    public CallEventHub locationService;
    /**
     * Runs delayed work: the emergency hold timer, the screen wake timers and the shutdown
     * fallback timer. shutdownIfStopping cancels everything pending on it.
     */
    public TimerService scheduler;
    public ListenerRegistry listenerRegistry;
    /**
     * Must finish initialising before startCore stores an activation code. shutdownIfStopping
     * cleans it up and sets it to null, and several checks (headless mode, forced network type,
     * implicit DND) depend on it being non-null.
     */
    public VoiceAudioController serviceHelper;
    /** The audio route (device list, Bluetooth retries) manager; set when the core starts. */
    public AudioRouteManager bluetoothHelper;
    /**
     * Used here only as a debug filter: applyConfiguration sets it from the configuration and
     * signOut resets it to 31, in step with DebugLogger.
     */
    public EcDsaKeyStore logFilter;
    public RealJsonParser jsonParser;
    public LocationTracker locationTracker;
    public ConfigFileManager configFileManager;
    /**
     * Passed into every register and provision task; when it is null, those tasks are not posted.
     */
    public PlatformInfo platformInfo;
    /** The configuration's screen feature flags, as the D-pad navigation reads them; null until a configuration is applied. */
    public app.dpad.ConfigFlags featureFlags;
    public PhoneNetworkMonitor networkMonitor;
    public android.support.v4.media.session.n_2 mediaSession;
    public androidx.appcompat.widget.x_2 bluetoothButton;
    /**
     * Holds serviceStates (dnd, silent, dutyMode, location), the user's location choice in
     * userLocation, and the two SharedPreferences stores that buildDebugReport dumps.
     */
    public ServiceStateManager settingsManager;
    /**
     * Its primary object is the HeadsetButtonHandler whose buttonState applyConfiguration sets to
     * the configured headset type.
     */
    public TaggedDispatcher headsetSettings;
    public PowerManager powerManager;
    public FeatureChecks featureChecker;
    /** Set by ServiceTaskRunnable when the core starts, with the feature gate, DND setter, key store and dispatcher its readers name. */
    public FeatureGate eventBridge;
    public DndSetter ioScheduler;
    public EcDsaKeyStore emergencyTimer;
    public Dispatcher sessionCollection;
    /** Checks, a while after each start command, whether the core came up (set with the network monitor at init). */
    public StartupMonitor startupMonitor;
    /** The core client's call owner; closed when the provisioned config URL changes. Set with the core client. */
    public CallEventHandler activeCallHandler;
    // SDK interfaces
    public CallManager coreClient = null;
    public ContactList contactList = null;
    public GroupList groups = null;
    public GroupMemberList groupMembers = null;
    public boolean hasSession = false;
    /**
     * Gates createMessageManager; no message store is created while this is false.
     */
    public boolean messagesAllowed = false;
    /**
     * Gates updateLocationService; while false, no location tracker is created there.
     */
    public boolean locationSupported = false;
    public MessageStore messageManager = null;
    public ListManagementDispatcher conversationManager = null;
    public MediaSessionBinder mapManager = null;
    public TaggedDispatcher recentsManager = null;
    /**
     * Set to true when a Bluetooth button connection is skipped because a Bluetooth permission is
     * missing.
     */
    public boolean blockedByPermission = false;
    /**
     * serverError starts true and errorBits starts at 4, so while displayErrors is true the
     * notification shows the error state until the core reports otherwise. signOut restores both
     * of these starting values.
     */
    public boolean serverError = true;
    public int errorBits = 4;
    /** Set while a voice call on a network without simultaneous voice and data holds data back. */
    public boolean dataSuspended = false;
    /**
     * Set by serviceFailureNotify. When false, updateNotificationStatus hides the error state and
     * lets the DND state show instead.
     */
    public boolean displayErrors = true;
    /**
     * Set from the die argument of signOut and read by shutdownIfStopping, which performs the full
     * teardown and then clears it.
     */
    public boolean coreServiceStopping = false;
    public int connectionState = 1;
    public String pendingCode = null;
    public String pendingName = null;
    /**
     * Recomputed by checkIsOauth from each non-null configuration.
     */
    public boolean oauthEnabled = false;
    public final Context context;
    // This may be null if we're running w/o UI
    public final ServiceResourcesReal resources;

    /**
     * context and resources are assigned only after the wait below, so the CallTask thread must
     * not rely on them until the constructor has returned.
     */
    public PttService(Context context, ServiceResourcesReal resources) {
        // Thread running the PttService internals; it sets the handler and then notifies
        Object semaphore = new Object();
        Thread thread = new Thread(new CallTask(this, 16, semaphore));
        thread.setName("ESChatSDK");
        thread.start();
        // handler is tested inside the lock, so if the thread published it and notified before
        // this block was entered, the wait is skipped instead of hanging.
        synchronized (semaphore) {
            if (handler == null) {
                try {
                    semaphore.wait();
                } catch (InterruptedException e) {
                    // no op
                }
            }
        }
        this.context = context;
        this.resources = resources;
    }

    /**
     * When a value is found under appDebugTag, it replaces LogTag.value, which later serves as the
     * log tag in createKeyStoreAsync and as the label of the second SharedPreferences dump in
     * buildDebugReport.
     */
    public static void applyDebugTag(Context context) {
        String debugTag = com.google.gson.internal.a_2.k(context, "appDebugTag");
        if (debugTag != null) {
            LogTag.value = debugTag;
        }
    }

    /**
     * Returns true when the platform tunables disable local encryption, or when the same condition
     * that isKeyStoreReady checks holds.
     */
    public static boolean isLocalEncryptionDisabled() {
        androidx.security.crypto.a_2 masterKey = KeyStoreHelper.secretPrefs;
        return PlatformTunablesHelper.tunables().disableLocalEncryption
                || !KeyStoreHelper.initializing && KeyStoreHelper.secretPrefs != null;
    }

    /** The key store is ready once KeyStoreHelper has opened its encrypted preferences. */
    public static boolean isKeyStoreReady() {
        return !KeyStoreHelper.initializing && KeyStoreHelper.secretPrefs != null;
    }

    /**
     * Runs a KeyStoreTask with the caller's callback wrapped in a ResultCallback (code 17); the
     * task is given a single empty-string argument.
     */
    public static void createKeyStoreAsync(Context context, SelectorCallbacks callback) {
        Log.e(LogTag.value, "createKeyStoreAsync");
        new KeyStoreTask(context, new ResultCallback(17, callback)).execute(new String[]{""});
    }

    /**
     * False when there is no core client; otherwise the client's registered state. signOut and
     * serviceFailureNotify base their choices on this.
     */
    public final boolean isCoreRegistered() {
        CallManager client = coreClient;
        return client != null && client.updateReadyState();
    }

    /**
     * Synchronized on this instance, as startCore and shutdownIfStopping are, so it reads
     * coreClient either before or after a teardown in shutdownIfStopping, never partway through
     * one.
     */
    public final synchronized boolean isCoreReady() {
        CallManager client = coreClient;
        return client != null && client.hasStartupEvent();
    }

    /**
     * Clears both the user DND and the implicit silent state. Both values are read first, so the
     * final test still sees the originals: for example, stored DND 1 and silent 0 clears and saves
     * dnd, then calls updateCoreServiceStates once here. When silent is 1, the settings' own
     * service is told as well before this object's updateCoreServiceStates runs.
     */
    public final void disableDnd() {
        int storedDnd = this.settingsManager.getStoredDnd();
        int silent = this.settingsManager.serviceStates.silent;
        Debugger.i("ESCMan", "disableDnd: " + storedDnd + ", " + silent);
        if (storedDnd == 1) {
            ServiceStateManager settings = this.settingsManager;
            com.bumptech.glide.e_2.b(0, "setUserDnd ", "SSSP");
            settings.serviceStates.dnd = 0;
            settings.saveServiceStates();
        }
        if (silent == 1) {
            ServiceStateManager settings = this.settingsManager;
            settings.serviceStates.silent = 0;
            settings.service.updateCoreServiceStates();
        }
        if (storedDnd == 1 || silent == 1) {
            updateCoreServiceStates();
        }
    }

    // UI entry point for connecting to a live Bluetooth device
    public final void doBluetoothButtonConnect() {
        // The generic button object comes from the holder; without a holder, no button, or no
        // configuration, the method does nothing and leaves blockedByPermission untouched.
        androidx.appcompat.widget.x_2 buttonHolder = this.bluetoothButton;
        ManagedService genericButton;
        if (buttonHolder != null) {
            genericButton = (ManagedService) buttonHolder.d;
        } else {
            genericButton = null;
        }
        Configuration config = configFileManager.getConfig();
        if (genericButton != null && config != null) {
            Context appContext = this.context;
            // BLUETOOTH_CONNECT is always needed; BLUETOOTH_SCAN is needed only above API 30. If
            // either check fails, control falls through to the permission warning and
            // blockedByPermission is set.
            if (AlertUtils.hasBluetoothConnectPermission(appContext)) {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk <= 30 || AlertUtils.hasPermission(appContext, "android.permission.BLUETOOTH_SCAN")) {
                    Debugger.i("ESCMan", "doBluetoothButtonConnect headsetType="
                            + config.headsetSoundProfile.headsetType.use + ", genericBluetoothButton=" + genericButton);
                    // Only headset type 3 searches for an address. For any other type the generic
                    // button is stopped at the end of this branch.
                    if (config.headsetSoundProfile.headsetType.use == 3) {
                        AudioRouteManager voice = bluetoothHelper;
                        String address;
                        // Look for a Bluetooth address, first among audio devices, then among headset devices
                        search: {
                            // From API 28, the output audio devices are checked first: the first
                            // SCO or A2DP device whose address is not all zeros is taken.
                            if (sdk >= 28) {
                                AudioDeviceInfo[] devices = voice.audioState.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                                Debugger.i("ESCVoice", new StringBuilder("Check ")
                                        .append(devices == null ? 0 : devices.length)
                                        .append(" devices for Bluetooth address").toString());
                                if (devices != null) {
                                    for (AudioDeviceInfo info : devices) {
                                        int type = info.getType();
                                        Debugger.i("ESCVoice", "Check " + info.getProductName() + ", type=" + type);
                                        if ((type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) && !"00:00:00:00:00:00".equals(info.getAddress())) {
                                            address = info.getAddress();
                                            break search;
                                        }
                                    }
                                }
                            }
                            // As a fallback, the connected devices of the headset profile proxy
                            // are checked, taking the first classic or dual-mode device; LE-only
                            // devices are passed over.
                            BluetoothHeadset headset = voice.headset;
                            PttService owner = voice.host;
                            if (headset != null) {
                                if (owner != null && AlertUtils.hasBluetoothConnectPermission(owner.context)) {
                                    List<BluetoothDevice> connectedDevices = voice.headset.getConnectedDevices();
                                    Debugger.i("ESCVoice", new StringBuilder("Check ")
                                            .append(connectedDevices == null ? 0 : connectedDevices.size())
                                            .append(" devices for Bluetooth address").toString());
                                    if (connectedDevices != null) {
                                        for (BluetoothDevice device : connectedDevices) {
                                            int type = device.getType();
                                            Debugger.i("ESCVoice", "Check " + device.getName() + ", type=" + type);
                                            if (type != BluetoothDevice.DEVICE_TYPE_CLASSIC && type != BluetoothDevice.DEVICE_TYPE_DUAL) {
                                                continue;
                                            }
                                            address = device.getAddress();
                                            break search;
                                        }
                                    }
                                } else {
                                    Debugger.w("ESCVoice",
                                            "Skip: Check devices for Bluetooth address: no BLUETOOTH_CONNECT permission");
                                }
                            } else if (voice.bluetoothAdapter != null) {
                                Debugger.i("ESCVoice", "bluetoothHeadset is null. Try to get it.");
                                voice.bluetoothAdapter.getProfileProxy(owner.context, voice, BluetoothProfile.HEADSET);
                            } else {
                                Debugger.e("ESCVoice", "bluetooth adapter is null. give up.");
                            }
                            address = null;
                        }
                        // When an address is found, the button is started on it and the method
                        // returns before the stop below.
                        if (address != null) {
                            Debugger.i("ESCMan", "Bluetooth address=".concat(address));
                            genericButton.start(address);
                            return;
                        }
                    }
                    genericButton.stop();
                    return;
                }
            }
            Debugger.w("ESCMan", "Skip doGenericBluetoothButtonConnect: permissions");
            blockedByPermission = true;
        }
    }

    /**
     * Acts only for headset type 4 and only when the configuration and the LE manager exist.
     * Unlike the classic path, it checks only BLUETOOTH_CONNECT before it sets
     * blockedByPermission.
     */
    public final void doBluetoothLeButtonConnect() {
        Configuration config = configFileManager.getConfig();
        if (config == null || bleButton == null) {
            return;
        } else if (!AlertUtils.hasBluetoothConnectPermission(this.context)) {
            Debugger.w("ESCMan", "Skip doGenericBluetoothLeButtonConnect: no BLUETOOTH_CONNECT permission");
            blockedByPermission = true;
            return;
        }
        com.bumptech.glide.c_2.b(new StringBuilder("doGenericBluetoothLeButtonConnect headsetType="),
                config.headsetSoundProfile.headsetType.use, "ESCMan");
        if (config.headsetSoundProfile.headsetType.use == 4) {
            String preferredAddress = this.bleButton.getBleButton();
            RxBleDevice pendingDevice = this.bleButton.pendingDevice;
            // A null or empty preferred address means there is nothing to connect to, so nothing
            // is done.
            if (preferredAddress == null || preferredAddress.length() <= 0) {
                // no preference
            } else {
                Debugger.s("ESCMan", "Preferred bluetooth LE button address=".concat(preferredAddress));
                // If the device already in progress has the preferred address and is connected or
                // connecting, a scan would only disturb it, so the method returns.
                if (pendingDevice != null && pendingDevice.getMacAddress().equals(preferredAddress) && (pendingDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED || pendingDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTING)) {
                    Debugger.i("ESCMan", "Preferred address matches already device " + pendingDevice.getName() + " " + pendingDevice.getConnectionState().name());
                    return;
                }
                Debugger.i("ESCMan", "scan for preferred");
                // Otherwise a scan of 10000 ms is started to find the preferred button.
                this.bleButton.scan(10000L, true);
            }
        }
    }

    /**
     * The order matters: createRecentsManager runs before createPlaybackManager because a
     * recording manager is built only when a recents manager exists. applyConfiguration also needs
     * the core client, and does nothing without it.
     */
    public final void doRegister() {
        Debugger.i("ESCMan", "doRegister");
        // Ensure create only if null
        createRecentsManager();
        applyConfiguration();
        networkMonitor.startMonitoring();
        createPlaybackManager();
        // With both a configuration and provisioning, a full RegisterTask is posted. With
        // provisioning alone, a ProvisionRegisterTask is posted. With neither, nothing is posted.
        // In every case, a missing client, platform info or service states means no task is
        // posted.
        if (configFileManager.getConfig() != null && configFileManager.getProvisionInfo() != null) {
            CallManager client = this.coreClient;
            Configuration config = configFileManager.getConfig();
            PlatformInfo info = this.platformInfo;
            ServiceStates states = this.settingsManager.serviceStates;
            Configuration.ProvisionInfo provision = configFileManager.getProvisionInfo();
            if (client != null && config != null && info != null && states != null && provision != null) {
                RegisterTask task = new RegisterTask(client, config, info, states, provision);
                client.eventQueue.post(task);
            }
        } else if (configFileManager.getProvisionInfo() != null) {
            CallManager client = this.coreClient;
            Configuration.ProvisionInfo provision = configFileManager.getProvisionInfo();
            PlatformInfo info = this.platformInfo;
            ServiceStates states = this.settingsManager.serviceStates;
            if (client != null && provision != null && info != null && states != null) {
                ProvisionRegisterTask task = new ProvisionRegisterTask(client, provision, info, states);
                client.eventQueue.post(task);
            }
        }
    }

    /**
     * Creates the wake lock on first use with SCREEN_DIM, ACQUIRE_CAUSES_WAKEUP and
     * ON_AFTER_RELEASE, so acquiring it turns the screen on.
     */
    public final void mainScreenTurnOn() {
        Debugger.i("ESCMan", "mainScreenTurnOn: " + (this.wakeLock != null ? Boolean.valueOf(this.wakeLock.isHeld()) : null));
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                // Ensure the screen comes on
                this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "eptt:CoreServiceWakeLock");
            }
        }
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null) {
            synchronized (lock) {
                // If the lock is already held, nothing is done, so repeated calls do not reset the
                // timers. Otherwise the lock is held for 1000 ms, a ServiceTimer of kind 1 is
                // scheduled at 2000 ms, and another one is stored in screenWakeEnd.
                if (!this.wakeLock.isHeld()) {
                    this.wakeLock.acquire(1000L);
                    this.scheduler.schedule(new ServiceTimer(this, 1), 2000L);
                    com.bumptech.glide.e_2.screenWakeEnd = new ServiceTimer(this, 1);
                }
            }
        }
    }

    /**
     * Keeps the screen that mainScreenTurnOn woke on for the call: a held wake lock is taken again
     * until the end timer (2000 ms) rather than only its own 1000 ms, so ON_AFTER_RELEASE counts
     * from there. Without a held wake lock nothing is done.
     */
    public final void keepScreenOn() {
        Debugger.i("ESCMan", "keepScreenOn: " + (this.wakeLock != null ? Boolean.valueOf(this.wakeLock.isHeld()) : null));
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null) {
            synchronized (lock) {
                if (lock.isHeld()) {
                    lock.acquire(2000L);
                }
            }
        }
    }

    // SDK - EMERGENCY CONTROLS
    public final void emergencyButtonPress() {
        // The SOS_PRESS broadcast goes out before any hold-time decision, so listeners see every
        // press, even one that is later skipped.
        ESChatService service = this.coreService;
        if (service != null) {
            service.serviceHelper.sendBroadcastIntent(null, "com.milalia.eptt.android.SOS_PRESS");
        }
        EmergencyCallManager manager = this.callManager;
        Debugger.i("ESCCallMan", "Emergency button press");
        boolean hasCalls;
        boolean firstCallActive;
        // Both flags are read while synchronized on the activeCalls list, so they come from one
        // consistent view of it.
        synchronized (manager.activeCalls) {
            hasCalls = manager.activeCalls.size() > 0;
            firstCallActive = hasCalls && ((EmergencyCall) manager.activeCalls.get(0)).isActive();
        }
        Configuration config = manager.context.getConfiguration();
        // The emergency runnable is only scheduled here; emergencyButtonRelease cancels that same
        // runnable. So the action fires only if the button is held longer than the delay: with
        // holdTimeStart at 3000, releasing after 1000 cancels it. An active emergency uses
        // holdTimeCancel instead.
        if (config != null && manager.isEmergencyActive()) {
            int holdTime = config.emergencyCall.holdTimeCancel.use;
            this.scheduler.schedule(manager.emergencyRunnable, holdTime);
        } else if (config != null && (manager.isEmergencyConfigValid() || firstCallActive)) {
            int holdTime = config.emergencyCall.holdTimeStart.use;
            this.scheduler.schedule(manager.emergencyRunnable, holdTime);
        } else {
            Logger2.logFlag("Skip emergencyButtonPress: ", "ESCCallMan", hasCalls);
        }
    }

    /**
     * Broadcasts SOS_RELEASE, then cancels the hold timer scheduled by emergencyButtonPress, so an
     * early release leaves the emergency state as it was.
     */
    public final void emergencyButtonRelease() {
        ESChatService service = this.coreService;
        if (service != null) {
            service.serviceHelper.sendBroadcastIntent(null, "com.milalia.eptt.android.SOS_RELEASE");
        }
        EmergencyCallManager manager = this.callManager;
        Debugger.i("ESCCallMan", "cancel emergency timer");
        EmergencyTimer timerTask = manager.emergencyRunnable;
        this.scheduler.cancel(timerTask);
    }

    /**
     * The service side of an emergency that an outside app starts (START_EMERGENCY_CALL): the
     * screen is woken and kept on, as for a new call, so the emergency and its recording show.
     */
    public final void prepareEmergency() {
        Debugger.i("ESCMan", "prepareEmergency");
        // The order matters: keepScreenOn acts only on a held lock, so mainScreenTurnOn must
        // acquire it first.
        mainScreenTurnOn();
        keepScreenOn();
    }

    /** A PTT key release, handled at once on the caller's thread (a press goes through the state's handler). */
    public final void handlePttRelease(boolean debounce) {
        new com.milalia.eptt.android.common.DeferredActionTask(4, this.pttState, debounce).run();
    }

    /**
     * Builds a plain-text diagnostic report: app name, package, signing certificate SHA1,
     * directories, manifest metadata, permission states, platform feature checks and dumps of both
     * SharedPreferences stores.
     */
    public final String buildDebugReport() {
        StringBuilder report = new StringBuilder();
        // Without UI resources, the name is given as "Unknown".
        String deviceTag = (this.resources != null) ? this.resources.getApplicationName() : "Unknown";
        report.append("\n" + deviceTag);
        String packageName = this.context.getPackageName();
        report.append("Package: ");
        report.append(packageName);
        report.append("\nFingerprint SHA1: ");
        String fingerprint;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, which makes the signatures array
            // available.
            PackageInfo packageInfo = TimerService.getPackageInfo(this.context, PttService.class, 64);
            Signature[] signatures;
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            } else {
                signatures = null;
            }
            // With no package info or no signatures, certBytes is null, the ByteArrayInputStream
            // constructor throws, and the catch appends "null" as the fingerprint.
            byte[] certBytes = signatures != null && signatures.length > 0 ? signatures[0].toByteArray() : null;
            ByteArrayInputStream stream = new ByteArrayInputStream(certBytes);
            Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X509")
                    .generateCertificate(stream);
            fingerprint = Helpers.toHexString(MessageDigest.getInstance("SHA1").digest(certificate.getEncoded()));
        } catch (Exception e) {
            e.printStackTrace();
            fingerprint = null;
        }
        report.append(fingerprint);
        report.append("\nDebugDir: ");
        Context debugContext = this.context;
        String debugDir = null;
        // The files directory is read while holding the TimerService class lock; a null context or
        // directory leaves debugDir null, which is appended as "null".
        synchronized (TimerService.class) {
            File root;
            if (debugContext == null) {
                Log.w("RU", "Fail getRootDirectory: null");
                root = null;
            } else {
                root = debugContext.getFilesDir();
                if (root == null) {
                    Log.w("RU", "Fail getRootDirectory: root: dir=null");
                }
            }
            if (root != null) {
                debugDir = root.toString();
                Log.i("RU", "getDebugDirectoryName:" + debugDir);
            }
        }
        report.append(debugDir);

        try {
            // Flag 128 is PackageManager.GET_META_DATA, needed for metaData to be filled in.
            // Failures here are logged and this section is left out.
            ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), 128);
            report.append("\nDataDir: ");
            report.append(appInfo.dataDir);
            report.append("\nSourceDir: ");
            report.append(appInfo.sourceDir);
            report.append("\n\nMetadata: ");
            BaseBundle metaData = appInfo.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    report.append("\n ");
                    report.append(key);
                    report.append(" = ");
                    report.append(appInfo.metaData.get(key));
                }
            }
        } catch (Exception e) {
            Debugger.w("ESCMan", "Fail getApkInfoAsString: ApplicationInfo: " + e);
        }

        // Permissions
        if (this.coreService != null) {
            report.append("\n\nPermissions:");
            ESChatService service = this.coreService;
            report.append(service.describePermission("android.permission.POST_NOTIFICATIONS")
                    + service.describePermission("android.permission.RECORD_AUDIO")
                    + service.describePermission("android.permission.ACCESS_COARSE_LOCATION")
                    + service.describePermission("android.permission.ACCESS_FINE_LOCATION")
                    + service.describePermission("android.permission.ACCESS_BACKGROUND_LOCATION")
                    + service.describePermission("android.permission.READ_PHONE_STATE")
                    + service.describePermission("android.permission.READ_PHONE_NUMBERS")
                    + service.describePermission("android.permission.CALL_PHONE")
                    + service.describePermission("android.permission.ANSWER_PHONE_CALLS")
                    + service.describePermission("android.permission.WRITE_EXTERNAL_STORAGE")
                    + service.describePermission("android.permission.READ_EXTERNAL_STORAGE")
                    + service.describePermission("android.permission.READ_MEDIA_IMAGES")
                    + service.describePermission("android.permission.BLUETOOTH_CONNECT")
                    + service.describePermission("android.permission.BLUETOOTH_SCAN")
                    + service.describePermission("android.permission.GET_ACCOUNTS")
                    + service.describePermission("android.permission.READ_CONTACTS")
                    + service.describePermission("android.permission.WRITE_CONTACTS"));
        }

        // Show holistic picture of device state
        FeatureChecks checks = this.featureChecker;
        int sdk = Build.VERSION.SDK_INT;
        Context checksContext = checks.context;
        StringBuilder features = new StringBuilder("\n\nAndroid App Features: api=").append(sdk)
                .append("\nisIgnoringBatteryOptimizations: ")
                .append(((PowerManager) checksContext.getSystemService("power"))
                        .isIgnoringBatteryOptimizations(checksContext.getPackageName()))
                .append("\nisDataSaver (disabled / whitelisted): ")
                .append(checks.isDataSaverDisabled()).append(" / ")
                .append(ConnectivityManagerCompat.getRestrictBackgroundStatus(
                        (ConnectivityManager) checks.context.getSystemService("connectivity")) == 2)
                .append("\nareNotificationsEnabled: ")
                .append(NotificationsCompat.areNotificationsEnabled(new NotificationManagerWrapper(checks.context).manager))
                .append("\ncanDrawOverlays (enabled / checkable / skipOverlaysCheck): ")
                .append(checks.skipOverlaysCheck || Settings.canDrawOverlays(checks.context)).append(" / ")
                .append(checks.canDrawOverlays()).append(" / ").append(checks.skipOverlaysCheck)
                .append("\ngetGpsState (normal / forBleScan / checkable / alwaysHideMap): ")
                .append(checks.getGpsState(false, true)).append(" / ").append(checks.getGpsState(true, true))
                .append(" / ").append(checks.getGpsState(false, true)).append(" / ").append(checks.alwaysHideMap)
                .append("\ngetGpsState skipping checkLocationSupported (normal / forBleScan / checkable): ")
                .append(checks.getGpsState(false, false)).append(" / ").append(checks.getGpsState(true, false))
                .append(" / ").append(checks.getGpsState(false, false))
                .append("\ncanScheduleExactAlarms: ")
                .append(sdk <= 30 || ((AlarmManager) checks.context.getSystemService("alarm")).canScheduleExactAlarms())
                .append("\nisBluetooth (enabled / checkable): ");
        // A device without a Bluetooth adapter reports false here.
        BluetoothAdapter adapter = ((BluetoothManager) checks.context.getSystemService("bluetooth")).getAdapter();
        report.append(features.append(adapter != null && adapter.isEnabled())
                .append(" / ").append(checks.isBluetoothHeadsetEnabled()).toString());
        // defaultPrefs is dumped under the "User" label and prefs under the current LogTag value.
        report.append("\n\nUser SharedPreferences:" + ServiceStateManager.dumpSharedPrefs(this.settingsManager.defaultPrefs));
        ServiceStateManager settings = this.settingsManager;
        report.append("\n\n" + LogTag.value + " SharedPreferences:" + ServiceStateManager.dumpSharedPrefs(settings.prefs));

        report.append("\n");
        return report.toString();
    }

    // SDK - ACTIVATION CONTROLS
    public final void setDefaultCallee(com.milalia.eptt.core.common.List.Entry entry) {
        com.bumptech.glide.d_2.u(new StringBuilder("Set defaultCallee to "),
                entry != null ? entry.getFullyQualifiedName() : "null", "ESCMan");
        ConfigFileManager configFileManager = this.configFileManager;
        int type = (entry instanceof GroupList.Entry) ? 1 : 0; // type 1 == group
        int id = (entry != null) ? entry.id : -1;
        if (configFileManager.config != null) {
            Debugger.s("CH", "Set defaultCallee to " + ((type != 0) ? "group" : "user") + ", id=" + id);
            if (id <= 0) {
                Configuration config = configFileManager.config;
                config.defaultCalleeType.use = 0;
                config.defaultCalleeId.use = -1;
            } else {
                Configuration config = configFileManager.config;
                config.defaultCalleeType.use = type;
                config.defaultCalleeId.use = id;
            }
            // The whole configuration is written back as JSON to config.enc under the
            // config_key_json key, so the choice persists for getDefaultCallee.
            configFileManager.writeConfigFile("config.enc",
                    configFileManager.jsonParser.getConfigurationParser().asJsonString(configFileManager.config),
                    "config_key_json");
        }
    }

    // SDK - CALL/WORKFLOW CONTROLS
    public final void onDndStateChanged(DndState newState) {
        // End active group call that the user will no longer be able to respond to
        Configuration config = getConfiguration();
        com.milalia.eptt.core.common.List.Entry entry = newState.entry;
        // A call is ended only when a group becomes blocked (state true), feature key 23 is on,
        // and the group's active call is not an emergency; reason code 2 is passed to end.
        if (entry instanceof GroupList.Entry && newState.state && config != null && config.featureKeys[23]) {
            EmergencyCall call = callManager.findActiveCallByGroup(entry.id, false);
            if (call != null && !call.isEmergencyActive()) {
                Debugger.i("ESCMan", "End call on block, gid=" + newState.entry.id);
                call.end(2);
            }
        }

        // Callers need a core client here, because it is used without a null check.
        CallManager client = this.coreClient;
        SetEntryDndTask task = new SetEntryDndTask(client, newState);
        client.eventQueue.post(task);

        ESChatService service = this.coreService;
        if (service != null) {
            IntentSender broadcaster = service.serviceHelper;
            int id = newState.entry.id;
            // ENABLED is the inverse of the DND state: blocking channel 7 broadcasts CHANNEL_ID 7
            // with ENABLED false.
            boolean enabled = !newState.state;
            Bundle bundle = new Bundle();
            bundle.putInt("com.milalia.eptt.android.CHANNEL_ID", id);
            bundle.putBoolean("com.milalia.eptt.android.ENABLED", enabled);
            broadcaster.sendBroadcastIntent(bundle, "com.milalia.eptt.android.CHANNEL_STATUS_RX");
        }
    }

    /**
     * SDK - AUTHENTICATION CONTROLS
     */
    public final void signOut(boolean die, boolean clearData, boolean deleteDbs) {
        Debugger.i("ESCMan", "signOut, die=" + die + ", deleteDbs=" + deleteDbs);
        // The provision status is saved as false before anything else is torn down.
        AppHelperBase.saveProvisionStatus(this.context, false);
        EmergencyCallManager manager = this.callManager;
        // Calls are ended with reason 4 before the stores are reset, so no call writes into a
        // cleared store.
        if (manager != null) {
            manager.cancelEmergencyCall(true);
            this.callManager.endAllCalls(4, true);
        }
        MessageStore store = this.messageManager;
        if (store != null) {
            store.messageCache.evictAll();
            store.imageMessageCache.evictAll();
            store.contextCache.evictAll();
            // deleteDbs is passed on to the message database reset.
            store.database.reset(deleteDbs);
        }
        // Recent calls are cleared only when databases are to be deleted; the secondary slot is
        // set to null while synchronized on the dispatcher.
        if (deleteDbs) {
            TaggedDispatcher recents = this.recentsManager;
            if (recents != null) {
                Debugger.i("ESCRM", "deleteAllRecentCalls");
                ((RecentsDatabase) recents.primary).clearAll();
                synchronized (recents) {
                    recents.secondary = null;
                }
            }
        }

        // clearData also deletes every file in the private channel-sounds directory (listFiles
        // gives null when there is none), clears the hub's data and deletes the stored
        // configuration.
        if (clearData) {
            File[] toDelete = context.getDir("channel-sounds", Context.MODE_PRIVATE).listFiles();
            if (toDelete != null) {
                for (File f : toDelete) {
                    f.delete();
                }
            }
            CallEventHub hub = this.locationService;
            if (hub != null) {
                hub.cancelEmergencyOrClearData();
            }
            this.configFileManager.deleteConfig();
        }
        Logger2.logFlag("destroyCore, die=", "ESCMan", die);
        // Restores the starting error values, so the next status update shows the error state
        // while errors are displayed.
        this.serverError = true;
        this.errorBits = 4;

        // Clear error notifications
        Context serviceContext = this.coreService;
        if (serviceContext != null) {
            Debugger.i("ESCSERV", "Cancel Notifications");
            NotificationManager nm = (NotificationManager) serviceContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancel(1);
                nm.cancelAll();
            }
        }
        // A second pass ends any remaining calls with reason 12, then clears the list under its
        // lock and drops both the selected transmit and receive calls.
        EmergencyCallManager calls = this.callManager;
        if (calls != null) {
            calls.cancelEmergencyCall(true);
            calls.endAllCalls(12, true);
            synchronized (calls.activeCalls) {
                calls.activeCalls.clear();
            }
            calls.selectedTxCall = null;
            calls.selectedRxCall = null;
        }
        conversationManager = null;
        mapDomain = null;
        mapManager = null;
        messageManager = null;
        recentsManager = null;

        // Must be set before the shutdown path below, because shutdownIfStopping acts only when
        // this flag is true.
        this.coreServiceStopping = die;
        VoiceAudioController audio = this.serviceHelper;
        if (audio != null) {
            audio.setupAudio(false, true);
        }

        CallManager client = this.coreClient;
        // Three paths. A started and registered core gets a 7000 ms fallback timer plus
        // ShutdownTask(true). A started but unregistered core gets ShutdownTask(false) and an
        // immediate shutdownIfStopping. A core that never started gets shutdownIfStopping alone.
        if (client != null && client.hasStartupEvent()) {
            if (isCoreRegistered()) {
                // Give up and kill the service after a wait
                scheduler.schedule(new ServiceTimer(this, 0), 7000L);
                CallManager current = this.coreClient;
                ShutdownTask task = new ShutdownTask(current, true);
                current.eventQueue.post(task);
            } else {
                CallManager current = this.coreClient;
                ShutdownTask task = new ShutdownTask(current, false);
                current.eventQueue.post(task);
                shutdownIfStopping();
            }
        } else {
            shutdownIfStopping();
        }

        // The posted ShutdownTask keeps its own reference to the client, so dropping these fields
        // here does not affect the queued task.
        if (coreServiceStopping) {
            this.callManager = null;
            this.coreClient = null;
        }

        this.contactList = null;
        this.groups = null;
        this.groupMembers = null;

        // The callbacks object is returned to its starting state: no listeners, not started,
        // enabled.
        ManagerCallbacks queue = this.messageQueue;
        if (queue != null) {
            Debugger.i("MO", "reset");
            queue.listeners.clear();
            queue.started = false;
            queue.enabled = true;
        }

        // Resets both debug filters to 31, the value applyConfiguration later replaces with
        // featureKeyInts[5].
        logFilter.setDebugFilter(31);
        DebugLogger.setFilter(31);
    }

    /**
     * Synchronized with shutdownIfStopping and isCoreReady. An invalid code is reported as error
     * 45 and nothing else happens.
     */
    public final synchronized void startCore(String activationCode) {
        Debugger.i("ESCMan", "startCore with activationCode " + DebugLogger.beSensitive(activationCode));
        if (!Helpers.isStringValidActivationCode(activationCode)) {
            messageQueue.reportError(45, "invalid activation code");
            return;
        }
        fileLogger.storeLogcatFile("logcat-startcore.txt");

        // Waits for audio initialisation before the code is stored and any task is posted.
        VoiceAudioController audio = this.serviceHelper;
        if (audio != null) {
            audio.waitForInit();
        }
        this.configFileManager.getConfig();
        ServiceStateManager settings = this.settingsManager;
        Debugger.i("SSSP", "setActivationCode");
        SharedPreferences.Editor editor = settings.prefs.edit();
        if (activationCode == null) {
            editor.remove("activationCode");
        } else {
            // The code is stored upper-cased and is checked again after conversion; if the
            // upper-cased form fails that check, the previously stored code is left as it was.
            String upperCode = activationCode.toUpperCase(Locale.getDefault());
            if (Helpers.isStringValidActivationCode(upperCode)) {
                editor.putString("activationCode", upperCode);
            }
        }
        // apply updates the in-memory preferences at once, so getActivationCode in
        // createRecentsManager and createPlaybackManager already sees the new code.
        editor.apply();
        // With stored provisioning, this is a re-registration through doRegister. Otherwise it is
        // a first activation: the managers are prepared and a ProvisionTask is posted with the
        // provisionUrl and brandedDomain values read from the context. applyConfiguration is not
        // called on this path.
        if (this.configFileManager.getProvisionInfo() != null) {
            doRegister();
        } else {
            createRecentsManager();

            this.networkMonitor.startMonitoring();

            createPlaybackManager();

            CallManager client = this.coreClient;
            String provisionUrl = com.google.gson.internal.a_2.k(this.context, "provisionUrl");
            String brandedDomain = com.google.gson.internal.a_2.k(this.context, "brandedDomain");
            String code = activationCode.toUpperCase(Locale.getDefault());
            PlatformInfo info = this.platformInfo;
            ServiceStates states = this.settingsManager.serviceStates;
            DebugLogger.debug1(32, "CM: provisionActivate: ", code);
            if (client != null && info != null && states != null && code != null) {
                ProvisionTask task = new ProvisionTask(client, provisionUrl, brandedDomain, code, info, states);
                client.eventQueue.post(task);
            }
        }
    }

    /** Starts the core again with the activation code stored by an earlier start. */
    public final void startWithActivation() {
        startCore(configFileManager.getActivationCode());
    }

    /**
     * Drops the UI data managers and lists but keeps coreClient and callManager. It does not set
     * coreServiceStopping, so the service itself keeps running. A ShutdownTask is posted only when
     * the core has started.
     */
    public final void stopCore() {
        Debugger.i("ESCMan", "stopCore");
        conversationManager = null;
        mapDomain = null;
        mapManager = null;
        messageManager = null;
        recentsManager = null;
        this.contactList = null;
        this.groups = null;
        this.groupMembers = null;
        CallManager client = this.coreClient;
        if (client != null && client.hasStartupEvent()) {
            CallManager current = this.coreClient;
            ShutdownTask task = new ShutdownTask(current, false);
            current.eventQueue.post(task);
        }
    }

    // SDK - NOTIFICATION CONTROLS
    public final void undoMainScreenTurnOn() {
        Debugger.i("ESCMan", "undoMainScreenTurnOn: " + (this.wakeLock != null ? Boolean.valueOf(this.wakeLock.isHeld()) : null));
        PowerManager.WakeLock lock = this.wakeLock;
        if (lock != null) {
            synchronized (lock) {
                // Releasing a lock created with ON_AFTER_RELEASE leaves the screen on for a short
                // while before it can dim.
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
            }
        }
    }

    /**
     * Without coreService there is no notification to update, so only a warning is logged.
     */
    public final void updateNotificationStatus() {
        if (this.coreService != null) {
            PhoneNetworkMonitor monitor = this.networkMonitor;
            boolean isNetworkUp = false;
            // The network counts as up when connectivity is confirmed or Wi-Fi is not idle.
            if (monitor != null && (monitor.checkConnectivity(false) || !this.networkMonitor.isWifiIdle())) {
                isNetworkUp = true;
            }

            StringBuilder builder = new StringBuilder("Update Notification: serverError: ");
            com.bumptech.glide.d_2.v(builder, this.serverError, ", lowerLayerUp: ", isNetworkUp, ", errorBits: 0x");
            com.bumptech.glide.e_2.d(builder.append(Integer.toHexString(this.errorBits)).append(", display: "),
                    this.displayErrors, "ESCMan");

            ESChatServiceNotification$Status state = ESChatServiceNotification$Status.NORMAL;
            // Precedence is ERROR, then DND, then NORMAL. For example, with displayErrors true, no
            // server error, the network up, errorBits 0 and silent 1, the status is DND, unless an
            // emergency is active, in which case it stays NORMAL.
            if (this.displayErrors && (this.serverError || !isNetworkUp || this.errorBits > 0)) {
                Debugger.i("ESCMan", "set error status icon");
                state = ESChatServiceNotification$Status.ERROR;
            } else if (this.settingsManager.getStoredDnd() == 1 || this.settingsManager.serviceStates.silent == 1) {
                EmergencyCallManager manager = this.callManager;
                if (manager == null || !manager.isEmergencyActive()) {
                    Debugger.i("ESCMan", "set dnd status icon");
                    state = ESChatServiceNotification$Status.DND;
                }
            }
            ESChatService service = this.coreService;
            int dutyMode = this.settingsManager.serviceStates.dutyMode;
            // The status and current duty mode are passed to the service's notifier; when the
            // notifier is absent, nothing is shown.
            ServiceCallback notification = service.serviceNotifier;
            if (notification != null) {
                notification.statusUpdate(state, dutyMode);
            }
        } else {
            Debugger.w("ESCMan", "coreService null in updateNotificationMessage");
        }
    }

    /**
     * Needs both a configuration and a core client; with either missing, none of these steps run.
     */
    public final void applyConfiguration() {
        Configuration config = configFileManager.getConfig();
        if (config != null && coreClient != null) {
            // Feature int 5 sets both debug filters, replacing the 31 that signOut restores.
            DebugLogger.setFilter(config.featureKeyInts[5]);
            this.logFilter.setDebugFilter(config.featureKeyInts[5]);
            this.featureFlags = com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler.toFeatureFlags(config);

            MessageStore store = this.messageManager;
            if (store != null) {
                store.setParticipant(config.userId, config.username, config.firstname, config.lastname, config.customer);
            }

            // ServiceTaskRunnable of kind 3 runs on the service handler's thread, after this
            // method has returned.
            this.handler.post(new ServiceTaskRunnable(this, 3));
            // With feature key 18 and an audio controller, the implicit DND follows the ringer
            // mode; otherwise both DND states are cleared through disableDnd.
            if (config.featureKeys[18] && this.serviceHelper != null) {
                ServiceStateManager settings = this.settingsManager;
                settings.setImplicitDnd(settings.audioManager.getRingerMode());
            } else {
                disableDnd();
            }
            // Headset
            TaggedDispatcher headset = this.headsetSettings;
            int headsetType = config.headsetSoundProfile.headsetType.use;
            ((HeadsetButtonHandler) headset.primary).buttonState = headsetType;
            com.bumptech.glide.e_2.b(headsetType, "setHeadsetType=", "WHP");
            doBluetoothButtonConnect();
            doBluetoothLeButtonConnect();

            ServiceStateManager settings = this.settingsManager;
            PttService owner = settings.service;
            Configuration ownerConfig = owner.configFileManager.getConfig();
            ServiceStates states = settings.serviceStates;
            // When feature key 10 is off and the duty mode is 0, the duty mode is set to 1;
            // otherwise only the notification is refreshed.
            if (ownerConfig != null && !ownerConfig.featureKeys[10] && states.dutyMode == 0) {
                settings.setDutyMode(1);
            } else {
                owner.updateNotificationStatus();
            }
            // When feature key 9 is off and location is 0, location is switched to 1 both in the
            // service states and in the user choice, and SettingsTask kind 1 is posted on the
            // settings handler.
            if (ownerConfig != null && !ownerConfig.featureKeys[9] && states.location == 0) {
                states.location = 1;
                settings.userLocation = 1;
                settings.handler.post(new SettingsTask(settings, 1));
            }
            MessageStore messages = this.messageManager;
            if (messages != null) {
                messages.purgeIfEnabled();
            }
            // Run again after the configuration is applied, so the recording feature keys just
            // loaded decide whether a recording manager exists.
            createPlaybackManager();

            this.configFileManager.applyDisplayNameFromManifest(config);
        }
    }

    /** The service got a start command: it is marked started, with the time of this start. */
    public final void onServiceStart() {
        ESChatService service = this.coreService;
        if (service != null) {
            service.serviceStarted = true;
            service.lastStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Package suspension exists only from API 28, so on older versions this returns false and
     * changes nothing.
     */
    public final boolean processSuspensionState() {
        boolean suspended = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Context appContext = this.context;
            suspended = appContext.getPackageManager().isPackageSuspended();

            Debugger.w("ESCMan", "processSuspensionState: suspended=" + suspended + ", extras=" + appContext.getPackageManager().getSuspendedPackageAppExtras());
            // When suspended, every call is ended with reason 14, but only if there are active
            // calls.
            if (suspended) {
                EmergencyCallManager manager = this.callManager;
                if (manager != null && manager.hasActiveCalls()) {
                    Debugger.w("ESCMan", "processSuspensionState: endAllCalls");
                    this.callManager.endAllCalls(14, false);
                }
            }

            ServiceStateManager settings = this.settingsManager;
            int silent = settings.serviceStates.silent;
            Debugger.w("SSSP", "setImplicitDnd: oldImplicitDnd=" + silent + ", suspended=" + suspended);
            // Leaving suspension recomputes the implicit DND from the ringer mode. Entering
            // suspension forces silent to 1 and updates the core, unless silent is already 1.
            if (!suspended) {
                settings.setImplicitDnd(settings.audioManager.getRingerMode());
            } else if (silent != 1) {
                settings.serviceStates.silent = 1;
                settings.service.updateCoreServiceStates();
            }
        }
        return suspended;
    }

    /**
     * Synchronized with startCore. When coreServiceStopping is false, it only rechecks the network
     * status.
     */
    public final synchronized void shutdownIfStopping() {
        if (this.coreServiceStopping) {
            Debugger.w("ESCMan", "EPTT core service going away");

            LocationTracker tracker = this.locationTracker;
            if (tracker != null) {
                tracker.stopLocationService();
                this.locationTracker = null;
            }

            VoiceAudioController voiceManager = serviceHelper;
            if (voiceManager != null) {
                voiceManager.cleanupAudio();
                serviceHelper = null;
            }

            // Cancelling everything pending also removes the 7000 ms fallback timer from signOut,
            // if it has not fired yet.
            scheduler.cancelAll();
            callManager = null;
            coreClient = null;
            activeCallHandler = null;
            // Cleared before stopSelf, so a later call takes the network-check path instead of
            // repeating this teardown.
            this.coreServiceStopping = false;

            if (this.coreService != null) {
                Debugger.i("ESCMan", "stop service now");
                this.coreService.stopSelf();
            }
        } else {
            this.networkMonitor.checkNetworkStatus();
        }
    }

    // Manage error bits
    public final void updateErrorBits(int errorBits, int cancelErrorBits) {
        // Bits are cleared first and then set, so a bit in both masks ends up set. For example, 5
        // with set 0x2 and clear 0x4 gives (5 & ~4) | 2 = 3.
        this.errorBits = ((this.errorBits & ~cancelErrorBits) | errorBits);
        Debugger.i("ESCMan", "updateErrorBits: 0x" + this.errorBits + ", set 0x" + Integer.toHexString(errorBits) + ", clear 0x" + Integer.toHexString(cancelErrorBits));
    }

    /**
     * A null configuration leaves oauthEnabled as it was.
     */
    public final void checkIsOauth(Configuration config) {
        com.bumptech.glide.e_2.d(new StringBuilder("checkIsOauth config=").append(config).append(" isOauth="),
                this.oauthEnabled, "ESCMan");
        if (config != null) {
            this.oauthEnabled = Helpers.isValidOAuthConfig(config);
            com.bumptech.glide.e_2.d(new StringBuilder("checkIsOauth set isOauth="), this.oauthEnabled, "ESCMan");
        }
    }

    public final void notifyAllListeners() {
        ManagerCallbacks queue = this.messageQueue;
        Dispatcher registry = queue.pendingQueue;
        BleScanCallbacks[] callbacks = new BleScanCallbacks[0];
        Object[] result;
        // The items are copied into an array while holding the registry lock; the ready callbacks
        // are then posted to the queue handler outside the lock, so they run later on that
        // handler's thread.
        synchronized (registry) {
            result = registry.getItems().toArray(callbacks);
        }

        for (BleScanCallbacks listener : (BleScanCallbacks[]) result) {
            Handler queueHandler = queue.handler;
            // call the method on the listener
            queueHandler.post(listener::ready);
        }
    }

    public final void serviceFailureNotify(boolean error) {
        boolean isRegistered = isCoreRegistered();
        Debugger.w("ESCMan", "serviceFailureNotify: " + error + ", " + isRegistered);
        // Errors are displayed if there is an error or the core is not registered. For example,
        // error false while registered hides them; error false while unregistered still shows
        // them.
        this.displayErrors = error || !isRegistered;
        updateNotificationStatus();
    }

    public final void postNetworkStatus(boolean isRegistered) {
        if (PlatformTunablesHelper.tunables() instanceof SonimXP5S) {
            SonimXP5S.isVerizon();
        }
        // The PTT press is only posted when getPhoneCallState() returns 0.
        if (this.networkMonitor.getPhoneCallState() == 0) {
            PttState state = this.pttState;
            int coreState = getCoreState();
            // Counts as headless only when the platform is headless, there are no group channels,
            // and an audio controller exists.
            boolean headless = PlatformTunablesHelper.tunables().isHeadless && this.deviceCounter.getGroupChannelCount() <= 0 && this.serviceHelper != null;
            // The task carries the registered flag and the core session state, which is 0 when
            // there is no client.
            state.handler.post(new PttDebounceTask(state, isRegistered, true, coreState, headless));
        }
    }

    public final void updateLocationService() {
        Context appContext = this.context;
        boolean isPlayAvailable = BackgroundLocationClient.isGooglePlayServicesInstalled(appContext);
        boolean playServicesOk = false;
        boolean isServiceAvailable;
        boolean isLocationEnabled;
        // With Play services installed, availability means GoogleApiAvailability returns success
        // (0); without them, it means the system location service exists. Device location being
        // enabled is checked either way.
        if (isPlayAvailable) {
            int apiAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext);
            if (apiAvailability != 0) {
                com.bumptech.glide.e_2.b(apiAvailability, "isLocationAvailable = ", "GPSL");
            }
            isServiceAvailable = (apiAvailability == 0);
            isLocationEnabled = LocationTracker.isLocationEnabled(appContext);
        } else {
            isServiceAvailable = appContext.getSystemService(Context.LOCATION_SERVICE) != null;
            isLocationEnabled = LocationTracker.isLocationEnabled(appContext);
        }

        Configuration config = configFileManager.getConfig();
        com.bumptech.glide.e_2.d(new StringBuilder("createLocation supported=").append(this.locationSupported)
                .append(", fkLocIdle=")
                .append(config != null ? (Object) Boolean.valueOf(config.featureKeys[27]) : "false")
                .append(", fkLocCall=")
                .append(config != null ? (Object) Boolean.valueOf(config.featureKeys[26]) : "false")
                .append(", fkMap=")
                .append(config != null ? (Object) Boolean.valueOf(config.featureKeys[1]) : "false")
                .append(", avail=").append(isServiceAvailable).append(", enabled="), isLocationEnabled, "ESCMan");

        boolean supported = this.locationSupported;
        String provider = "GPS";
        // Feature keys 27, 26 and 1 are the ones the log above names fkLocIdle, fkLocCall and
        // fkMap. This branch runs when any of them is on, location is supported, and the service
        // is both available and enabled.
        if (supported && config != null) {
            boolean[] featureKeys = config.featureKeys;
            boolean locIdle = featureKeys[27];
            if ((locIdle || featureKeys[26] || featureKeys[1]) && isServiceAvailable && isLocationEnabled) {
                // A tracker is needed for core reporting (key 27 or 26 with userLocation 1) or for
                // the map (key 1). When neither holds, any existing tracker is deregistered and
                // stopped.
                if ((!locIdle && !featureKeys[26] || this.settingsManager.userLocation != 1) && !featureKeys[1]) {
                    if (this.locationTracker != null) {
                        Debugger.i("ESCMan", "destroy real location");
                        DebugLogger.event("LOCATION_PERMISSION AVAILABLE=%s ENABLED=YES",
                                !isPlayAvailable ? "AOSP" : provider);
                        this.coreClient.registerLocation(null);
                        this.locationTracker.stopLocationService();
                        this.locationTracker = null;
                    }
                } else if (this.locationTracker == null) {
                    Debugger.i("ESCMan", "create real location");
                    DebugLogger.event("LOCATION_PERMISSION AVAILABLE=%s ENABLED=YES",
                            !isPlayAvailable ? "AOSP" : provider);

                    // A new tracker uses the Play services client when Play services are
                    // installed, and the platform provider otherwise. It is resumed and given a
                    // FeatureGate of kind 5 as its listener.
                    if (isPlayAvailable) {
                        this.locationTracker = new BackgroundLocationClient(appContext, this.scheduler, this.looper);
                    } else {
                        this.locationTracker = new RealLocationProvider(appContext, this.scheduler, this.looper);
                    }
                    this.locationTracker.onResumed();
                    this.locationTracker.serviceListener = new FeatureGate(this, 5);
                }

                boolean[] registerKeys = config.featureKeys;
                // The core gets the tracker only when key 27 or 26 is on and userLocation is 1.
                // For example, with key 27 on and userLocation 0, the core is deregistered even
                // though the map may still use the tracker.
                if (!registerKeys[27] && !registerKeys[26] || this.settingsManager.userLocation != 1) {
                    Debugger.i("ESCMan", "deregister location with core");
                    this.coreClient.registerLocation(null);
                } else {
                    Debugger.i("ESCMan", "register location with core");
                    this.coreClient.registerLocation(this.locationTracker);
                }

                boolean[] mapKeys = config.featureKeys;
                // When the tracker exists only for the map (no core reporting keys, or
                // userLocation 0), getCurrentLocation(true) is called on it.
                if ((!mapKeys[27] && !mapKeys[26] || this.settingsManager.userLocation == 0) && mapKeys[1]) {
                    Debugger.i("ESCMan", "stop updating core location");
                    this.locationTracker.getCurrentLocation(true);
                }

                // Register for direct updates
                LocationUseCase domain = this.mapDomain;
                // The map use case, when present, becomes the tracker's UI listener and its own
                // listener is told that tracking stopped. Both paths return here, so the teardown
                // below is skipped.
                if (domain != null) {
                    if (this.locationTracker != null) {
                        this.locationTracker.uiLocationListener = domain;
                    }
                    LocationListener listener = domain.listener;
                    if (listener != null) {
                        listener.onTrackingStopped();
                        return;
                    }
                }
                return;
            }
        }

        // Reached when location is unsupported, off or unavailable. An existing tracker is
        // deregistered and stopped, and the event logs GPS, AOSP or NO as the provider, together
        // with the enabled state.
        if (this.locationTracker != null) {
            Debugger.i("ESCMan", "destroy real location");
            Object[] eventArgs = new Object[2];
            if (isServiceAvailable) {
                if (!isPlayAvailable) {
                    provider = "AOSP";
                }
            } else {
                provider = "NO";
            }
            eventArgs[0] = provider;
            eventArgs[1] = isLocationEnabled ? "YES" : "NO";
            DebugLogger.event("LOCATION_PERMISSION AVAILABLE=%s ENABLED=%s", eventArgs);
            CallManager client = this.coreClient;
            if (client != null) {
                client.registerLocation(null);
            }
            this.locationTracker.stopLocationService();
            this.locationTracker = null;
        } else if (supported && config != null) {
            boolean[] featureKeys = config.featureKeys;
            if (featureKeys[27] || featureKeys[26] || featureKeys[1]) {
                if (BackgroundLocationClient.isGooglePlayServicesInstalled(appContext)) {
                    int api = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext);
                    if (api != 0) {
                        com.bumptech.glide.e_2.b(api, "isLocationAvailable = ", "GPSL");
                    }
                    if (api == 0) {
                        playServicesOk = true;
                    }
                }
                if (!playServicesOk) {
                    Debugger.e("ESCMan", "GooglePlayServices returned " + playServicesOk);
                }
            }
        }
    }

    public final void setServerError(boolean error) {
        // The notification is refreshed only when the value changes, but the network status is
        // rechecked on every call.
        if (serverError != error) {
            this.serverError = error;
            Debugger.i("ESCMan", "setServerError: " + error);
            updateNotificationStatus();
        }
        PhoneNetworkMonitor monitor = this.networkMonitor;
        if (monitor != null) {
            monitor.checkNetworkStatus();
        }
    }

    // NCP support methods
    public final void forceNetworkType(int type) {
        // An unknown type is only logged. Type 7 is forced with subtype 99; any other known type
        // uses subtype 0.
        PhoneNetworkMonitor monitor = this.networkMonitor;
        HashMap networkTypes = PhoneNetworkMonitor.networkTypeMap;
        if (networkTypes.containsKey(type)) {
            int subType = type == 7 ? 99 : 0;
            Integer mappedType = (Integer) networkTypes.get(type);
            Debugger.v("SNM", "force network " + mappedType + " type=" + type);
            // The forced type is applied only when the monitor's service has an audio controller
            // and the map gives a non-null value; networkChecked is set before the new type is
            // stored and the status rechecked.
            if (monitor.service.serviceHelper != null && mappedType != null) {
                monitor.networkChecked = true;
                monitor.setNetworkType(subType, mappedType);
                monitor.checkNetworkStatus();
            }
        } else {
            Debugger.e("SNM", "invalid network type " + type);
        }
    }

    public final void createMessageManager() {
        Configuration config = configFileManager.getConfig();
        CallManager client = this.coreClient;
        // Nothing is created unless the core client exists and supports messages; a store is
        // created only once, when messages are allowed and the configuration has a username.
        if (client != null && client.messageFeature) {
            if (this.messagesAllowed && this.messageManager == null && config != null && config.username != null) {
                // With the encrypted-database tunable, the password is a random UUID stored under
                // MESSAGES_KEY on first use, and needsMigration is true exactly when that key was
                // just generated. If the key cannot be read back, no store is created and an error
                // is logged.
                if (PlatformTunablesHelper.tunables().useEncryptedDb) {
                    boolean needsMigration;
                    if (!KeyStoreHelper.hasKey("MESSAGES_KEY")) {
                        Debugger.i("KSH", "generatePassword");
                        KeyStoreHelper.storeKey(UUID.randomUUID().toString(), "MESSAGES_KEY");
                        needsMigration = true;
                    } else {
                        needsMigration = false;
                    }
                    String password = KeyStoreHelper.retrieveKey("MESSAGES_KEY");
                    if (password != null) {
                        this.messageManager = new MessageStore(this, this.scheduler, getActivationCode(), password, needsMigration);
                        this.messageManager.setParticipant(config.userId, config.username, config.firstname, config.lastname, config.customer);
                    } else {
                        Debugger.e("ESCMan", "error getting messages db password");
                    }
                } else {
                    this.messageManager = new MessageStore(this, this.scheduler, getActivationCode());
                    this.messageManager.setParticipant(config.userId, config.username, config.firstname, config.lastname, config.customer);
                }
            }
            // Purging runs on every call while a store exists, not only when the store is first
            // created.
            MessageStore store = this.messageManager;
            if (store != null) {
                store.purgeIfEnabled();
            }
        }
        StringBuilder builder = new StringBuilder("createMessageManager: cmm=").append(this.messageManager).append(" mm=");
        CallManager current = this.coreClient;
        com.bumptech.glide.e_2.d(builder.append(current != null ? current.messageFeature : null).append(", allowed="),
                this.messagesAllowed, "ESCMan");
    }

    public final void updateCoreServiceStates() {
        Debugger.i("ESCMan", "updateCoreServiceStates: true, " + this.settingsManager);
        if (this.settingsManager != null) {
            Configuration config = configFileManager.getConfig();
            EmergencyCallManager manager = this.callManager;
            boolean isEmergency = manager != null && manager.isEmergencyActive();
            ServiceStates states = this.settingsManager.serviceStates;
            Debugger.w("ESCMan", "updateCoreServiceStates: dnd=" + states.dnd + ", silent=" + states.silent + ", emergencyCallActive=" + isEmergency);

            Context appContext = this.context;
            boolean locationEnabled = BackgroundLocationClient.isGooglePlayServicesInstalled(appContext)
                    ? LocationTracker.isLocationEnabled(appContext) : LocationTracker.isLocationEnabled(appContext);
            com.bumptech.glide.c_2.b(new StringBuilder("location provider state: "), states.location, "ESCMan");
            // With device location on, the reported location state copies the user's choice; with
            // it off, 0 is reported whatever the user chose.
            if (locationEnabled) {
                int previousLoc = this.settingsManager.userLocation;
                Debugger.w("ESCMan", new StringBuilder("location provider on: ").append(true).toString());
                ServiceStateManager settings = this.settingsManager;
                int userLocation = settings.userLocation;
                settings.serviceStates.location = userLocation;
            } else {
                Debugger.w("ESCMan", new StringBuilder("location provider off: ").append(true).toString());
                this.settingsManager.serviceStates.location = 0;
            }

            if (getActivationCode() != null) {
                this.settingsManager.saveServiceStates();
            }
            this.updateNotificationStatus();

            CallManager client = this.coreClient;
            if (client != null) {
                // The service-state task is posted only outside the three session states the log
                // names as unregistered (14, 0 and 1).
                int state = client.sessionState;
                if (state != 14 && state != 0 && state != 1) {
                    ServiceTask task = new ServiceTask(client, 1, 0);
                    client.eventQueue.post(task);
                } else {
                    Debugger.i("ESCMan", "Not doing updateServiceStates since unregistered, ss=" + SessionState.getName(state));
                }

                if (config != null) {
                    boolean[] featureKeys = config.featureKeys;
                    // The tracker is registered with the core when feature key 27 or 26 is on,
                    // unless both keys 10 and 9 are off and userLocation is 0.
                    if ((!featureKeys[10] && !featureKeys[9] || this.settingsManager.userLocation != 0) && (featureKeys[27] || featureKeys[26])) {
                        Debugger.i("ESCMan", "updateCoreServiceStates: registerLocation");
                        this.coreClient.registerLocation(this.locationTracker);
                    }
                }
            } else {
                // Without a core client, the callbacks object reports the service-state update
                // instead.
                ManagerCallbacks queue = this.messageQueue;
                if (queue != null) {
                    queue.reportServiceStateUpdate();
                }
            }
        }
    }

    /**
     * Returns "UNKNOWN" instead of null when no valid code is stored, so callers get a non-null
     * string.
     */
    public final String getActivationCode() {
        String activationCode = this.settingsManager.prefs.getString("activationCode", null);
        return !Helpers.isStringValidActivationCode(activationCode) ? "UNKNOWN" : activationCode;
    }

    /**
     * Uses the long version code from API 28 and the int versionCode before that; returns -1 when
     * the package info cannot be read.
     */
    public final long getBuildNumber() {
        PackageInfo info = TimerService.getPackageInfo(this.context, ESChatService.class, 0);
        if (info != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info.getLongVersionCode();
            }
            return info.versionCode;
        }
        Debugger.w("ESCMan", "Fail getBuildNumber");
        return -1L;
    }

    // May be null during init
    /**
     * The provisioning the core registers with: stored by activation, deleted at sign-out, null
     * while the device is not activated.
     */
    public final Configuration.ProvisionInfo getCurrentSession() {
        ConfigFileManager files = this.configFileManager;
        return files != null ? files.getProvisionInfo() : null;
    }

    /**
     * Null while configFileManager is not yet set, as well as when no configuration is loaded.
     */
    public final Configuration getConfiguration() {
        ConfigFileManager manager = this.configFileManager;
        return manager != null ? manager.getConfig() : null;
    }

    /**
     * Reads back what setDefaultCallee stored: an id above 0 with type 1 is looked up by gid in
     * groups, and any other type is looked up in contactList. A missing list or an id of 0 or
     * below gives null.
     */
    public final com.milalia.eptt.core.common.List.Entry getDefaultCallee() {
        Configuration config = configFileManager.getConfig();
        if (config != null) {
            int calleeId = config.defaultCalleeId.use;
            if (calleeId > 0) {
                if (config.defaultCalleeType.use == 1) {
                    GroupList groupList = this.groups;
                    if (groupList != null) {
                        return groupList.getEntryByGid(calleeId);
                    }
                } else {
                    com.milalia.eptt.core.common.List contacts = this.contactList;
                    if (contacts != null) {
                        return contacts.getEntryById(calleeId);
                    }
                }
            }
        }
        return null;
    }

    public final Vector getEmailAddresses() {
        Vector<String> emails = new Vector<>(0);
        String product = Build.PRODUCT;
        // Emulator product names give an empty vector without reading any accounts.
        boolean devMode = ("google_sdk".equals(product) || product.startsWith("sdk_phone") || product.startsWith("sdk_gphone") || "generic".equals(product) || "generic_x86".equals(product));
        // avoid selecting something that is not a real account
        if (!devMode) {
            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            Account[] accounts = AccountManager.get(this.context).getAccounts();
            int length = accounts.length;

            for (int i = 0; i < length; ++i) {
                Account account = accounts[i];
                // Only account names that match the platform e-mail pattern are returned, in
                // account order.
                if (emailPattern.matcher(account.name).matches()) {
                    emails.add(account.name);
                    com.bumptech.glide.d_2.u(new StringBuilder("getEmailAddresses: "), account.name, "ESCMan");
                }
            }
        }
        return emails;
    }

    public final String getImei() {
        PhoneNetworkMonitor monitor = this.networkMonitor;
        String imei = null;
        if (monitor != null) {
            try {
                int sdk = Build.VERSION.SDK_INT;
                Context appContext = monitor.context;
                // On Sonim devices from API 29, the SPCC telephony service (id 14) is asked for
                // slot 0 first; slot 1 is returned, even if empty, when slot 0 gives nothing.
                if (sdk >= 29 && PlatformTunablesHelper.tunables() instanceof Sonim) {
                    Debugger.i("SNM", "Try Sonim API");
                    SonimTelephonyService telephonyService = (SonimTelephonyService) monitor.service.spccManager
                            .getSPCCServiceProvider(appContext).getService(14);
                    imei = telephonyService.getImei(0);
                    if (imei != null && !imei.isEmpty()) {
                        return imei;
                    }
                    return telephonyService.getImei(1);
                }
                // On Siyata devices, the hidden ITelephony is reached through reflection and asked
                // for slot 0. Any failure prints the stack trace and returns null.
                if (PlatformTunablesHelper.tunables() instanceof SiyataSD7) {
                    Debugger.i("SNM", "Try Siyata API telephonyManager=" + monitor.telephonyManager);
                    try {
                        TelephonyManager telephonyManager = monitor.telephonyManager;
                        if (telephonyManager != null) {
                            Method getITelephonyMethod = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
                            getITelephonyMethod.setAccessible(true);
                            ITelephony telephony = (ITelephony) getITelephonyMethod.invoke(monitor.telephonyManager);
                            if (telephony != null) {
                                return telephony.getImeiForSlot(0, appContext.getPackageName(), null);
                            }
                        }
                        return imei;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return imei;
                    }
                }
                // From API 26, READ_PHONE_STATE is required. Two helper reads are tried first,
                // then device ids 0 and 1, and empty strings are skipped except for the last read,
                // which is returned as it is.
                if (sdk >= 26) {
                    Debugger.v("SNM", "getIMEI: api26+ telephonyManager=" + monitor.telephonyManager);
                    if (monitor.telephonyManager != null && AlertUtils.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                        Debugger.s("SNM", "getIMEI: imei0=" + androidx.appcompat.widget.b1_2.j(monitor.telephonyManager)
                                + ", imei1" + androidx.appcompat.widget.b1_2.B(monitor.telephonyManager)
                                + ", meid0=" + androidx.appcompat.widget.b1_2.C(monitor.telephonyManager)
                                + ", meid1=" + androidx.appcompat.widget.b1_2.D(monitor.telephonyManager)
                                + ", deviceId0=" + monitor.telephonyManager.getDeviceId(0)
                                + ", deviceId1=" + monitor.telephonyManager.getDeviceId(1)
                                + ", phoneType=" + monitor.telephonyManager.getPhoneType());

                        imei = androidx.appcompat.widget.b1_2.j(monitor.telephonyManager);
                        if (imei == null || imei.isEmpty()) {
                            imei = androidx.appcompat.widget.b1_2.B(monitor.telephonyManager);
                        }
                        if (imei != null && !imei.isEmpty()) {
                            return imei;
                        }
                        imei = monitor.telephonyManager.getDeviceId(0);
                        if (imei != null && !imei.isEmpty()) {
                            return imei;
                        }
                        imei = monitor.telephonyManager.getDeviceId(1);
                    }
                    return imei;
                }
                // Below API 26, only device ids 0 and 1 are tried, in that order.
                Debugger.v("SNM", "getIMEI: api25- telephonyManager=" + monitor.telephonyManager);
                TelephonyManager telephonyManager = monitor.telephonyManager;
                if (telephonyManager != null) {
                    imei = telephonyManager.getDeviceId(0);
                    if (imei != null && !imei.isEmpty()) {
                        return imei;
                    }
                    imei = monitor.telephonyManager.getDeviceId(1);
                }
                return imei;
            } catch (Exception e) {
                Debugger.w("SNM", "Fail getIMEI: e=" + e.getMessage());
            }
        }
        return imei;
    }

    // Serial number in upper case, or null if it can't be read
    public final String getSerialNumber() {
        int sdk = Build.VERSION.SDK_INT;
        Context appContext = this.context;
        String serial;
        // On Sonim devices from API 29, the SPCC device service (id 3) is used; a missing service
        // or any exception gives null.
        if (sdk >= 29 && PlatformTunablesHelper.tunables() instanceof Sonim) {
            Debugger.i("ESCMan", "Try Sonim API");
            try {
                DeviceServiceWrapper deviceService = (DeviceServiceWrapper) this.spccManager.getSPCCServiceProvider(appContext).getService(3);
                if (deviceService != null) {
                    try {
                        serial = ((DeviceService) deviceService.binder).getSerialNumber();
                    } catch (RemoteException e) {
                        serial = null;
                    }
                } else {
                    Debugger.i("ESCMan", "Failed to get Sonim API");
                    serial = null;
                }
            } catch (Exception e) {
                serial = null;
            }
        } else if (sdk < 26) {
            serial = Build.SERIAL;
        } else {
            // From API 26, Build.getSerial is used when READ_PHONE_STATE is granted, and
            // Build.SERIAL otherwise; a SecurityException gives null.
            try {
                if (AlertUtils.hasPermission(appContext, "android.permission.READ_PHONE_STATE")) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
            } catch (SecurityException e) {
                Debugger.w("ESCMan", "Fail getSerialNumber: SERIAL=" + Build.SERIAL + ", e=" + e);
                serial = null;
            }
        }
        return serial != null ? serial.toUpperCase(Locale.getDefault()) : null;
    }

    /**
     * @return session state from core, 0 if there is no core client
     */
    public final int getCoreState() {
        CallManager client = this.coreClient;
        return client != null ? client.sessionState : 0;
    }

    /**
     * With buildNumber, the text is the version name followed by " (Build n)", where n is the long
     * or int version code depending on the API level. "Unknown" is returned when the package info
     * cannot be read.
     */
    public final String getVersionName(boolean buildNumber) {
        PackageInfo info = TimerService.getPackageInfo(this.context, ESChatService.class, 0);
        String version;
        if (info != null) {
            if (buildNumber) {
                long buildCode;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    buildCode = info.getLongVersionCode();
                } else {
                    buildCode = info.versionCode;
                }
                version = info.versionName + " (Build " + buildCode + ")";
            } else {
                version = info.versionName;
            }
        } else {
            Debugger.w("ESCMan", "Fail getVersionName");
            version = "Unknown";
        }
        return version;
    }

    public final boolean groupExists(int gid, String name) {
        boolean exists = false;
        // A gid above 0 is looked up by id and the name is ignored; otherwise the name is looked
        // up. A null groups list gives false.
        if (gid > 0 && this.groups != null) {
            if (this.groups.getEntryById(gid) != null) {
                exists = true;
            }
        } else if (name != null && this.groups != null) {
            if (this.groups.getEntry(name) != null) {
                exists = true;
            }
        }

        if (!exists) {
            Debugger.w("ESCMan", com.bumptech.glide.c_2.a(gid, "groupExists: Fail: ", ", ").append(this.groups).toString());
            Debugger.s("ESCMan", "groupExists: Fail: name=" + name);
        }
        return exists;
    }

    public final void createPlaybackManager() {
        Configuration config = configFileManager.getConfig();
        // A recording manager needs feature int 6 above 0, feature key 13 on, an activation code,
        // and an existing recents manager. When the configuration is missing, the int is -1, so no
        // manager is kept.
        int fkRecording = config != null ? config.featureKeyInts[6] : -1;
        boolean fkRecents = config != null && config.featureKeys[13];
        String activationCode = getActivationCode();

        Debugger.i("ESCMan", "createPlaybackManager manager=" + ((this.playbackManager == null) ? "null" : "set") + ", fkRecording=" + fkRecording + ", fkRecents=" + fkRecents + ", ac=" + DebugLogger.beSensitive(activationCode));
        CallRecordingManager manager = this.playbackManager;
        if (manager == null) {
            if (fkRecording > 0 && fkRecents && activationCode != null) {
                TaggedDispatcher recents = this.recentsManager;
                if (recents != null) {
                    this.playbackManager = new CallRecordingManager(this.context, this.serviceHelper, this.logFilter, recents, activationCode, fkRecording, this.looper);
                }
            }
        } else if (fkRecording <= 0 || !fkRecents || activationCode == null) {
            manager.quitRecording();
            this.playbackManager = null;
        }
        // The core client is updated on every call, so it is given null after a teardown and the
        // new recorder after a creation.
        CallManager client = this.coreClient;
        CallRecordingManager current = this.playbackManager;
        if (client != null) {
            client.setCallLocation(current != null ? current.recorder : null);
        }
    }

    // Data adapter for Recent Calls UI purposes
    public final void createRecentsManager() {
        if (this.recentsManager == null) {
            boolean needsMigration;
            // Uses the same key pattern as the message store: a random UUID under RECENTS_KEY,
            // with needsMigration true only when the key was just created.
            if (!KeyStoreHelper.hasKey("RECENTS_KEY")) {
                Debugger.i("KSH", "generatePassword");
                KeyStoreHelper.storeKey(UUID.randomUUID().toString(), "RECENTS_KEY");
                needsMigration = true;
            } else {
                needsMigration = false;
            }
            String password = KeyStoreHelper.retrieveKey("RECENTS_KEY");
            String ac = getActivationCode();
            // The dispatcher gets the upper-cased activation code. If the password cannot be read,
            // recentsManager stays null, which also stops createPlaybackManager from creating a
            // recording manager.
            if (password != null && ac != null) {
                this.recentsManager =
                        new TaggedDispatcher(this, ac.toUpperCase(Locale.getDefault()), password, needsMigration, PlatformTunablesHelper.tunables());
            } else {
                Debugger.e("ESCMan", "error getting recents db password");
            }
            Debugger.i("ESCMan", "createRecentsManager: rm=" + this.recentsManager + ", bob=" + (password != null ? "set" : "null"));
        }
    }
}
