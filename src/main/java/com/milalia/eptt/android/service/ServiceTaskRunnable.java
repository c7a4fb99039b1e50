/*
 * Runs one task against a shared PttService, chosen once from a fixed action code. The flip
 * branches write the new flip state into the AudioRouteManager and its VoiceAudioController, and
 * redo audio setup while a call is recording. A closing flip also notifies EmergencyCallManager
 * and rejects unanswered alerting calls. Code 2 builds the service's object graph in dependency
 * order: logging, key store, settings and platform info, audio, the voice-privacy key, the
 * CallManager core, call and PTT managers, phone and network receivers, then configuration and
 * permissions. It sets coreReady last, and every branch works only through fields of that one
 * service.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.media.session.n_2;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.appcompat.widget.x_2;
import app.audio.VoiceAudioController;
import app.callmanager.CallEventHandler;
import app.callmanager.CallManager;
import app.menu2.CallEventHub;
import com.milalia.eptt.android.common.ListenerReceiver;
import com.milalia.eptt.android.common.StartupMonitor;
import com.milalia.eptt.android.common.audio.RemoteControlReceiver;
import com.milalia.eptt.android.common.sonim.SonimSpccManager;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.SiyataSD7;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.android.common.ui.ServiceResourcesReal;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;
import androidx.core.content.ContextCompat;
import app.snackbar.Dispatcher;
import crypto.KeyPairException;
import app.dispatch.TaggedDispatcher;
import app.keystore.KeyStoreHelper;
import app.audio2.ByteArrayUtils;
import app.audio2.HeadsetButtonHandler;
import util.AlertUtils;
import app.messages.AndroidLogObserver;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import secureprefs.SecretPrefsEditor;
import spcc.SystemEventReceiver;

import java.io.File;
import java.security.KeyStore;
import java.util.Locale;

/**
 * Runs one service task on PttService, chosen by the action code. 0 handles the flip closing,
 * 1 the flip opening, 2 runs the one-time async init, and 3 or any other value refreshes the
 * location service.
 */
public final class ServiceTaskRunnable implements Runnable {
    /**
     * Fixed at construction and read once per run() call, so running the same instance again
     * repeats the same task.
     */
    public final int action;
    /**
     * Codes 0 and 1 dereference bluetoothHelper and callManager, so they rely on an earlier code 2
     * run having assigned those fields on this same service.
     */
    public final PttService service;

    /**
     * Stores both arguments without checks; a null service only fails later, when run()
     * dereferences it.
     */
    public ServiceTaskRunnable(PttService chatCoreManager, int action) {
        this.action = action;
        this.service = chatCoreManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PttService chatCoreManager = this.service;
        switch (this.action) {
            case 0: {
                // The route manager and its audio controller each keep their own flipOpen flag, so
                // both are cleared here.
                AudioRouteManager audioRouteManager = chatCoreManager.bluetoothHelper;
                audioRouteManager.flipOpen = false;
                VoiceAudioController voiceAudioController = audioRouteManager.audioState;
                voiceAudioController.flipOpen = false;
                // Audio is reconfigured only while a call is recording; the second argument
                // carries the new flip state, false here and true in the opening branch.
                if (voiceAudioController.isAnyCallRecording()) {
                    voiceAudioController.setupAudio(true, false);
                }
                EmergencyCallManager callManager = chatCoreManager.callManager;
                // Locking activeCalls keeps code that synchronizes on the same list from changing
                // it between the size() checks and the get(index) calls below.
                synchronized (callManager.activeCalls) {
                    if (callManager.activeCalls.size() > 0) {
                        Debugger.i("ESCCallMan", "flip closed. send notification to active calls");
                        // The notification goes out once, before any rejections, and only when at
                        // least one call is active.
                        callManager.notifyFlipClosed();
                        for (int index = 0; index < callManager.activeCalls.size(); index++) {
                            CallSession call = (CallSession) callManager.activeCalls.get(index);
                            // A call is rejected only if it is non-null, in state 1, not accepted
                            // and not of call type 3, with reason code 15; for example a call in
                            // state 1, not accepted and of type 0 is rejected, while the same call
                            // with type 3 is kept.
                            if (call != null && call.getState() == 1 && !call.isAccepted() && call.getCallType() != 3) {
                                Debugger.i("ESCCallMan", "flip closed. reject alert call");
                                call.reject(15);
                            }
                        }
                    }
                }
                return;
            }
            // Same flag updates as the closing branch, but with no call notification or rejection;
            // only the flip flags and, during recording, audio setup change.
            case 1: {
                AudioRouteManager audioRouteManager = chatCoreManager.bluetoothHelper;
                audioRouteManager.flipOpen = true;
                VoiceAudioController voiceAudioController = audioRouteManager.audioState;
                voiceAudioController.flipOpen = true;
                if (voiceAudioController.isAnyCallRecording()) {
                    voiceAudioController.setupAudio(true, true);
                }
                return;
            }
            // Order matters throughout this branch: later constructors and calls read fields
            // assigned earlier, such as scheduler, settingsManager, serviceHelper, networkMonitor
            // and configFileManager.
            case 2: {
                Debugger.i("ESCMan", "init async");
                Context appContext = chatCoreManager.context;
                String debugDirectory;
                // Resolve the debug log directory under the app's files dir
                synchronized (TimerService.class) {
                    File rootDirectory;
                    if (appContext == null) {
                        Log.w("RU", "Fail getRootDirectory: null");
                        rootDirectory = null;
                    } else {
                        rootDirectory = appContext.getFilesDir();
                        if (rootDirectory == null) {
                            Log.w("RU", "Fail getRootDirectory: root: dir=null");
                        }
                    }
                    // A null context and a null files dir both leave debugDirectory null, and that
                    // null is still passed to Debugger.create below.
                    if (rootDirectory != null) {
                        debugDirectory = rootDirectory.toString();
                        Log.i("RU", "getDebugDirectoryName:" + debugDirectory);
                    } else {
                        debugDirectory = null;
                    }
                }
                // connectionState takes the hardKeyboardHidden value of the current resource
                // configuration.
                chatCoreManager.connectionState = chatCoreManager.context.getResources().getConfiguration().hardKeyboardHidden;
                chatCoreManager.powerManager = (PowerManager) chatCoreManager.context.getSystemService("power");
                // One scheduler is created here and registered statically with AlarmReceiver; the
                // same instance is later passed to TaggedDispatcher and CallManager.
                chatCoreManager.scheduler = new TimerService(chatCoreManager.context);
                AlarmReceiver.setUtil(chatCoreManager.scheduler);
                Debugger.create(debugDirectory, new AndroidLogObserver());
                // The LOG FILTER line below reports this value in hex, so 31 prints as 0x1F.
                DebugLogger.setFilter(31);
                chatCoreManager.sessionCollection = new Dispatcher(chatCoreManager);
                // The event records the version name, the build number and the fixed event log
                // version 4.
                DebugLogger.event("START VERSION=%s.%s EVENT_LOG_VERSION=%d", chatCoreManager.getVersionName(false), chatCoreManager.getBuildNumber(), 4);
                Debugger.w("ESCMan", "Starting Version " + chatCoreManager.getVersionName(true));
                Debugger.w("ESCMan", "SDK Version : 3.4.0.2209");
                Debugger.w("ESCMan", "MANUFACTURER: " + Build.MANUFACTURER);
                Debugger.w("ESCMan", "MODEL       : " + Build.MODEL);
                Debugger.w("ESCMan", "FINGERPRINT : " + Build.FINGERPRINT);
                Debugger.w("ESCMan", "SERIAL      : " + chatCoreManager.getSerialNumber());
                Debugger.w("ESCMan", "PACKAGE     : " + chatCoreManager.context.getPackageName());
                Debugger.w("ESCMan", "TUNABLES    : " + PlatformTunablesHelper.tunables().getClass().toString());
                Debugger.w("ESCMan", "LOG FILTER  : 0x" + Integer.toHexString(DebugLogger.getFilter()).toUpperCase(Locale.getDefault()));
                // Must run before anything reads KeyStoreHelper.secretPrefs, including the wipe
                // path below.
                KeyStoreHelper.init(chatCoreManager.context);
                // settingsManager must exist before DndSetter, which wraps it; it is read again
                // for ConfigFileManager, the audio controller and the BLE manager.
                chatCoreManager.eventBridge = new FeatureGate(chatCoreManager);
                chatCoreManager.settingsManager = new ServiceStateManager(chatCoreManager);
                chatCoreManager.ioScheduler = new DndSetter(chatCoreManager.settingsManager);
                PlatformTunables tunables = PlatformTunablesHelper.tunables();
                chatCoreManager.platformInfo = new PlatformInfo();
                PlatformInfo platformInfo = chatCoreManager.platformInfo;
                // platformId gets a fixed value; the other flags come from a boolean lookup and
                // from the tunables type.
                platformInfo.platformId = 2147483644;
                platformInfo.locationOsDriven = com.google.gson.internal.a_2.booleanMetaData(chatCoreManager.context, "locationOsDriven");
                platformInfo.clientId = "YOUR_CLIENT_ID";
                boolean isSiyata = tunables instanceof SiyataSD7;
                platformInfo.forceSingleChanelIsolation = isSiyata;
                boolean smallScreenWithKeypad = tunables.hasSmallScreenWithKeypad;
                platformInfo.classicModeOnChannelScreen = smallScreenWithKeypad;
                // Two inputs drive the limits: a tunables object matching the instanceof check, or
                // hasSmallScreenWithKeypad true, gives maxCalls 1 and forceGroupOrChannelMode 2;
                // with neither, maxCalls is 4 and the mode is 0.
                platformInfo.maxCalls = (isSiyata || smallScreenWithKeypad) ? 1 : 4;
                platformInfo.forceGroupOrChannelMode = (isSiyata || smallScreenWithKeypad) ? 2 : 0;
                // Ad hoc calls in single channel isolation are allowed exactly when isolation is
                // not forced by the tunables type; the keypad flag plays no part here.
                platformInfo.allowAdhocInSingleChannelIsolation = !(tunables instanceof SiyataSD7);
                Context context = chatCoreManager.context;
                chatCoreManager.featureChecker = new FeatureChecks(context, chatCoreManager);
                String debugReport = chatCoreManager.buildDebugReport();
                Debugger.s("ESCMan", "getApkInfoAsString len: " + debugReport.length());
                // The report is logged in 2000-character slices; for a 4500-character report the
                // slices are 0 to 2000, 2000 to 4000 and 4000 to 4500, with Math.min capping the
                // last end.
                for (int offset = 0; offset < debugReport.length(); offset += 2000) {
                    Debugger.s("ESCMan", "\n" + debugReport.substring(offset, Math.min(offset + 2000, debugReport.length())));
                }
                Debugger.w("ESCMan", "BuildConfig.DEBUG: false");
                // spccManager is assigned only for this one tunables type; on other platforms this
                // branch leaves it untouched.
                if (PlatformTunablesHelper.tunables() instanceof Sonim) {
                    chatCoreManager.spccManager = new SonimSpccManager();
                }
                chatCoreManager.fileLogger = new SupportReporter(chatCoreManager);
                chatCoreManager.networkMonitor = new PhoneNetworkMonitor(chatCoreManager);
                chatCoreManager.startupMonitor = new StartupMonitor(chatCoreManager);
                Debugger.w("ESCMan", "IMEI        : " + chatCoreManager.getImei());
                // One RealJsonParser is shared by ConfigFileManager now and by CallManager later.
                RealJsonParser jsonParser = new RealJsonParser();
                chatCoreManager.jsonParser = jsonParser;
                ServiceStateManager serviceStateManager = chatCoreManager.settingsManager;
                chatCoreManager.configFileManager = new ConfigFileManager(chatCoreManager.context, jsonParser, serviceStateManager);
                chatCoreManager.configFileManager.serviceHolder = new FeatureGate(chatCoreManager, 4);
                chatCoreManager.headsetSettings = new TaggedDispatcher(chatCoreManager.scheduler);
                chatCoreManager.locationService = new CallEventHub(chatCoreManager.context);
                Debugger.i("ESCMan", "create voice: " + chatCoreManager.configFileManager.getConfig());
                // The audio controller is built only when settingsManager exists; otherwise
                // serviceHelper is not assigned here and AudioRouteManager below receives whatever
                // value it already held.
                if (serviceStateManager != null) {
                    Context audioContext = chatCoreManager.context;
                    DndSetter dndSetter = new DndSetter(serviceStateManager);
                    PlatformTunables audioTunables = PlatformTunablesHelper.tunables();
                    Looper looper = chatCoreManager.looper;
                    // Slots 1 and 7 of the default tone list are replaced only when a non-null
                    // value is returned for floorDenyTone or rxNewMessageTone; other slots keep
                    // their defaults.
                    String[] tones = ByteArrayUtils.getDefaultTones();
                    String denyTone = com.google.gson.internal.a_2.k(audioContext, "floorDenyTone");
                    if (denyTone != null) {
                        tones[1] = denyTone;
                    }
                    String messageTone = com.google.gson.internal.a_2.k(audioContext, "rxNewMessageTone");
                    if (messageTone != null) {
                        tones[7] = messageTone;
                    }
                    // The controller gets its own DndSetter, a second instance separate from
                    // ioScheduler, built on the same settingsManager.
                    chatCoreManager.serviceHelper = new VoiceAudioController(audioContext, tones, dndSetter, audioTunables, looper);
                    ServiceStateManager stateManager = chatCoreManager.settingsManager;
                    // Implicit DND is seeded from the current ringer mode, before the ringer mode
                    // broadcast receiver is registered further down.
                    stateManager.setImplicitDnd(stateManager.audioManager.getRingerMode());
                }
                chatCoreManager.bluetoothHelper = new AudioRouteManager(chatCoreManager, chatCoreManager.serviceHelper);
                TaggedDispatcher taggedDispatcher = chatCoreManager.headsetSettings;
                VoiceAudioController voiceAudioController = chatCoreManager.serviceHelper;
                Debugger.i("WHM", "register media button");
                // The primary handler of headsetSettings is registered statically with
                // RemoteControlReceiver and also on the controller's media button session, so both
                // paths reach one handler; the cast throws ClassCastException if primary is
                // another type.
                RemoteControlReceiver.setWiredHeadsetProcessor((HeadsetButtonHandler) taggedDispatcher.primary);
                HeadsetButtonHandler headsetProcessor = (HeadsetButtonHandler) taggedDispatcher.primary;
                voiceAudioController.mediaButtonSession.handler = headsetProcessor;
                Debugger.i("ESCMan", "using voice privacy");
                // Both native libraries are loaded before EcDsaKeyStore is built;
                // System.loadLibrary throws UnsatisfiedLinkError if one cannot be found, which
                // ends the rest of init.
                System.loadLibrary("crypto");
                System.loadLibrary("jnivp");
                chatCoreManager.emergencyTimer = new EcDsaKeyStore(chatCoreManager.context);
                chatCoreManager.emergencyTimer.setDebugFilter(31);
                // logFilter and emergencyTimer refer to the same EcDsaKeyStore object.
                chatCoreManager.logFilter = chatCoreManager.emergencyTimer;
                // keyReady ends true only if loading the stored key or generating a new one
                // succeeds; an exception from either attempt is logged and counts as failure.
                boolean keyReady = false;
                if (chatCoreManager.emergencyTimer != null) {
                    Debugger.i("ESCMan", "load vp key");
                    boolean keyLoaded;
                    try {
                        keyLoaded = chatCoreManager.emergencyTimer.loadEcDsaKey();
                    } catch (Exception e) {
                        Debugger.e("ESCMan", "Failed to load VP key: " + e.toString());
                        keyLoaded = false;
                    }
                    if (keyLoaded) {
                        keyReady = true;
                    } else {
                        Debugger.i("ESCMan", "could not read key. try to make new one");
                        try {
                            if (chatCoreManager.emergencyTimer.generateEcDsaKey()) {
                                keyReady = true;
                            } else {
                                Debugger.e("ESCMan", "could not generate and save key");
                            }
                        } catch (Exception e) {
                            DebugLogger.exception(e);
                        }
                    }
                    // With no usable key, data protected by key material is cleared: the encrypted
                    // preferences, the key store alias entry and the named keys. This relies on
                    // KeyStoreHelper.init having run above, and nothing is cleared when the
                    // tunables disable local encryption.
                    if (!keyReady) {
                        androidx.security.crypto.a_2 securePrefs = KeyStoreHelper.secretPrefs;
                        // Wipe stored keys and encrypted preferences when no usable key exists
                        if (!PlatformTunablesHelper.tunables().disableLocalEncryption) {
                            Debugger.w("KSH", "destroy");
                            try {
                                SecretPrefsEditor editor = (SecretPrefsEditor) KeyStoreHelper.secretPrefs.edit();
                                editor.clear();
                                editor.apply();
                            } catch (Exception e) {
                                Debugger.w("KSH", "Fail destroy: deleteEntry: " + e.getMessage(), e);
                            }
                            if (!PlatformTunablesHelper.tunables().disableLocalEncryption) {
                                Debugger.w("KSH", "destroy");
                                try {
                                    // The AndroidKeyStore instance must be loaded before
                                    // deleteEntry; if loading or deleting fails, the exception is
                                    // logged and the named key removals below still run.
                                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                                    keyStore.load(null);
                                    keyStore.deleteEntry("EPTT_KSH_ALIAS");
                                } catch (Exception e) {
                                    Debugger.w("KSH", "Fail destroy: deleteEntry: " + e.getMessage(), e);
                                }
                                KeyStoreHelper.removeKey("config_key_json");
                                KeyStoreHelper.removeKey("config_key_json_provision");
                                KeyStoreHelper.removeKey("dbkey");
                                KeyStoreHelper.removeKey("MESSAGES_KEY");
                                KeyStoreHelper.removeKey("RECENTS_KEY");
                            }
                        }
                    }
                } else {
                    Debugger.i("ESCMan", "no vp");
                }
                // Whenever no key is ready, init stops here with KeyPairException, after any wipe
                // above; coreClient, callManager and the later fields stay unassigned and
                // coreReady is not set to true.
                if (!keyReady) {
                    Debugger.e("ESCMan", "Failed to load/generate ECDSA key. Die");
                    throw new KeyPairException("Failed to generate key pair");
                }
                // One ManagerCallbacks object acts as messageQueue and callStateNotifier, and
                // becomes the core client's callback.
                chatCoreManager.messageQueue = new ManagerCallbacks(chatCoreManager);
                chatCoreManager.callStateNotifier = chatCoreManager.messageQueue;
                CallEventHub callEventHub = chatCoreManager.locationService;
                NetworkPlatform networkPlatform = chatCoreManager.networkMonitor.networkProbe;
                TimerService timerService = chatCoreManager.scheduler;
                VoiceAudioController coreAudioController = chatCoreManager.serviceHelper;
                RealJsonParser coreJsonParser = chatCoreManager.jsonParser;
                // CallManager takes the event hub, network probe, scheduler, audio controller, key
                // store and parser, all of which were built above.
                chatCoreManager.coreClient = new CallManager(callEventHub, networkPlatform, timerService, coreAudioController, chatCoreManager.emergencyTimer, coreJsonParser);
                chatCoreManager.coreClient.callback = chatCoreManager.messageQueue;
                ((ManagerCallbacks) chatCoreManager.coreClient.callback).enabled = true;
                // activeCallHandler is the core's media channel cast to CallEventHandler, so it
                // can only be read after CallManager exists.
                chatCoreManager.activeCallHandler = (CallEventHandler) chatCoreManager.coreClient.callModule.mediaChannel;
                Debugger.w("ESCMan", "Core Version: 3.4.0.2209");
                chatCoreManager.callManager = new EmergencyCallManager(chatCoreManager);
                EmergencyCallManager emergencyCallManager = chatCoreManager.callManager;
                VoiceAudioController connectionAudioController = chatCoreManager.serviceHelper;
                // PttState is wired both ways: it receives EmergencyCallManager and then becomes
                // that manager's callHandler, and it is also set as the secondary target of
                // headsetSettings next to the primary headset handler.
                chatCoreManager.pttState = new PttState(chatCoreManager, emergencyCallManager, connectionAudioController);
                PttState connectionManager = chatCoreManager.pttState;
                connectionManager.pendingCall = new FeatureGate(chatCoreManager, 6);
                chatCoreManager.callManager.callHandler = connectionManager;
                chatCoreManager.headsetSettings.secondary = connectionManager;
                chatCoreManager.mediaSession = new n_2(chatCoreManager.context, 24);
                chatCoreManager.bluetoothButton = new x_2(chatCoreManager);
                chatCoreManager.deviceCounter = new ChannelSelectorManager(chatCoreManager);
                PhoneNetworkMonitor phoneNetworkMonitor = chatCoreManager.networkMonitor;
                Context monitorContext = phoneNetworkMonitor.context;
                Debugger.i("SNM", "attempt to load generic phone state receivers");
                // One Dispatcher is shared as the listener of both optional receivers.
                Dispatcher dispatcher = new Dispatcher(phoneNetworkMonitor);
                // Optional vendor receivers; any failure to load them is ignored
                try {
                    // The named class is built through its public no-argument constructor, and the
                    // result must cast to ListenerReceiver; when the lookup returns null, nothing
                    // is registered.
                    String receiverClass = com.google.gson.internal.a_2.k(monitorContext, "genericPhoneStateReceiver");
                    if (receiverClass != null) {
                        ListenerReceiver listenerReceiver = (ListenerReceiver) Class.forName(receiverClass).getConstructor(new Class[0]).newInstance(new Object[0]);
                        phoneNetworkMonitor.callReceiver = listenerReceiver;
                        ContextCompat.registerReceiver(monitorContext, listenerReceiver, listenerReceiver.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
                        phoneNetworkMonitor.callReceiver.setListener(dispatcher);
                        Debugger.i("SNM", "registered generic phone state receiver: " + receiverClass);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // The second receiver follows the same steps but is stored in networkReceiver;
                    // each has its own try, so one failing does not stop the other.
                    String receiverClass2 = com.google.gson.internal.a_2.k(monitorContext, "genericPhoneStateReceiver2");
                    if (receiverClass2 != null) {
                        ListenerReceiver listenerReceiver2 = (ListenerReceiver) Class.forName(receiverClass2).getConstructor(new Class[0]).newInstance(new Object[0]);
                        phoneNetworkMonitor.networkReceiver = listenerReceiver2;
                        ContextCompat.registerReceiver(monitorContext, listenerReceiver2, listenerReceiver2.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
                        phoneNetworkMonitor.networkReceiver.setListener(dispatcher);
                        Debugger.i("SNM", "registered generic phone state receiver2: " + receiverClass2);
                    }
                } catch (Exception ignored) {
                }
                // telephonyManager is fetched only if not already set; the older-SDK path below
                // calls listen on it.
                if (phoneNetworkMonitor.telephonyManager == null) {
                    phoneNetworkMonitor.telephonyManager = (TelephonyManager) monitorContext.getSystemService("phone");
                }
                int sdkVersion = Build.VERSION.SDK_INT;
                // Above API 30, callback registration is tried first; when it returns false,
                // READ_PHONE_STATE is requested with request code 1 through coreService, if it is
                // present. At API 30 or below, a PhoneStateReceiver and a PhoneStateListener2 are
                // used instead.
                if (sdkVersion > 30) {
                    if (!phoneNetworkMonitor.registerPhoneCallback()) {
                        String[] phonePermissions = {"android.permission.READ_PHONE_STATE"};
                        ESChatService eSChatService = phoneNetworkMonitor.service.coreService;
                        if (eSChatService != null) {
                            eSChatService.requestPermissions(phonePermissions, 1);
                        }
                    }
                } else {
                    PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();
                    phoneNetworkMonitor.phoneStateReceiver = phoneStateReceiver;
                    ContextCompat.registerReceiver(monitorContext, phoneStateReceiver, phoneStateReceiver.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
                    PhoneStateListener2 phoneStateCallback = new PhoneStateListener2(phoneNetworkMonitor);
                    phoneNetworkMonitor.phoneStateReceiver.setListener(phoneStateCallback);
                    // The event mask depends on the SDK level: 28 to 30 use 524736 and lower
                    // versions use 448.
                    int listenEvents = sdkVersion >= 28 ? 524736 : 448;
                    phoneNetworkMonitor.telephonyManager.listen(phoneStateCallback, listenEvents);
                }
                SystemEventReceiver systemEventReceiver = new SystemEventReceiver();
                phoneNetworkMonitor.connectionListener = systemEventReceiver;
                ContextCompat.registerReceiver(monitorContext, systemEventReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"), ContextCompat.RECEIVER_EXPORTED);
                // The ringer mode receiver forwards to a NetworkStateMonitor, attached as its
                // target right after registration.
                phoneNetworkMonitor.connectionListener.target = new NetworkStateMonitor(phoneNetworkMonitor);
                ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
                phoneNetworkMonitor.callTracker = connectivityReceiver;
                ContextCompat.registerReceiver(monitorContext, connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_EXPORTED);
                // A second NetworkStateMonitor serves the connectivity receiver, separate from the
                // one attached to the ringer mode receiver.
                NetworkStateMonitor networkListener = new NetworkStateMonitor(phoneNetworkMonitor);
                ConnectivityReceiver trackedReceiver = phoneNetworkMonitor.callTracker;
                trackedReceiver.listener = networkListener;
                // The receiver's current state is replayed into the new listener at once: down
                // calls onNetworkDown, and up calls onNetworkChange only when lastType and
                // lastSubtype are both non-negative, so type 1 with subtype -1 produces no call.
                if (!trackedReceiver.networkUp) {
                    networkListener.onNetworkDown();
                } else {
                    int lastType = trackedReceiver.lastType;
                    if (lastType >= 0) {
                        int lastSubtype = trackedReceiver.lastSubtype;
                        if (lastSubtype >= 0) {
                            networkListener.onNetworkChange(lastType, lastSubtype);
                        }
                    }
                }
                // A loaded configuration is applied to audio routing, the channel selector and the
                // OAuth check; with a null configuration these three steps are skipped.
                Configuration config = chatCoreManager.configFileManager.getConfig();
                if (config != null) {
                    chatCoreManager.bluetoothHelper.applyConfiguration(config);
                    chatCoreManager.deviceCounter.onConfigOrGroupListChange();
                    chatCoreManager.checkIsOauth(config);
                }
                // The BLE manager is created unless booleanMetaData returns true for ignoreBle; it
                // gets three separate FeatureGate instances.
                if (!com.google.gson.internal.a_2.booleanMetaData(chatCoreManager.context, "ignoreBle")) {
                    chatCoreManager.bleButton = new RxBleManager(chatCoreManager, new FeatureGate(chatCoreManager), new FeatureGate(chatCoreManager), new FeatureGate(chatCoreManager), chatCoreManager.settingsManager);
                }
                // Runs the same location refresh that codes 3 and above perform.
                chatCoreManager.updateLocationService();
                chatCoreManager.platformInfo.make = Build.MANUFACTURER;
                chatCoreManager.platformInfo.model = Build.MODEL;
                chatCoreManager.platformInfo.os = "Android";
                chatCoreManager.platformInfo.osVer = Build.VERSION.RELEASE;
                ServiceResourcesReal serviceResourcesReal = chatCoreManager.resources;
                // Brand resolves in order: brand name, then application name, then Unknown only
                // when resources is null; for example, with resources present but a null brand
                // name, the application name is used.
                String brand = null;
                if (serviceResourcesReal != null) {
                    brand = serviceResourcesReal.getBrandName();
                }
                if (brand == null) {
                    brand = serviceResourcesReal != null ? serviceResourcesReal.getApplicationName() : "Unknown";
                }
                chatCoreManager.platformInfo.brand = brand;
                // The build number is narrowed to int by the cast.
                chatCoreManager.platformInfo.softwareVersion = (int) chatCoreManager.getBuildNumber();
                Configuration config2 = chatCoreManager.configFileManager.getConfig();
                if (config2 != null) {
                    ESChatService eSChatService2 = chatCoreManager.coreService;
                    if (eSChatService2 != null) {
                        Context permissionContext = chatCoreManager.context;
                        // Permissions depend on feature flags 27, 26 and 1: the first argument is
                        // true if any of them is set, the second only for flag 27. For example,
                        // only flag 1 gives (true, false) and only flag 27 gives (true, true). The
                        // request uses code 9 and is made only when coreService is present.
                        boolean[] featureKeys = config2.featureKeys;
                        boolean featureEnabled = featureKeys[27];
                        boolean anyFeatureEnabled = featureEnabled || featureKeys[26] || featureKeys[1];
                        eSChatService2.requestPermissions(AlertUtils.buildPermissions(permissionContext, anyFeatureEnabled, featureEnabled), 9);
                    }
                }
                // coreReady becomes true only after every step above finished without throwing.
                chatCoreManager.coreReady = true;
                return;
            }
            case 3:
                chatCoreManager.updateLocationService();
                return;
            // The default case also covers negative codes and codes above 3, giving them the same
            // refresh as code 3.
            default:
                chatCoreManager.updateLocationService();
                return;
        }
    }
}
