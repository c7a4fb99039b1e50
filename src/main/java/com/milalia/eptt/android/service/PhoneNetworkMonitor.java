/*
 * Watches the phone's data network and voice calls for the push-to-talk service, and serves as the
 * ChannelHost that the core network layer asks for network type, signal level and wake locks.
 * setNetworkType turns the connectivity type and subtype into a network code and a speed class,
 * keeps them here and passes them to the audio controller. The static handlers take the monitor as
 * an argument. They store signal strength and, on ringing, answered and idle voice calls, weigh
 * the configured call priority against active push-to-talk calls and a started emergency, ending
 * one side or the other. checkNetworkStatus runs a forced probe and mirrors the outcome in the
 * service's error bits and failure notice. startMonitoring registers the monitor as host with the
 * probe and then refreshes the type and status; the other methods read the phone number and call
 * state, end a voice call, register the telephony callback and request system information over
 * HTTPS.
 */
package com.milalia.eptt.android.service;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.telecom.TelecomManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.call2.CallEventTask;
import app.call2.CallInstance;
import app.dispatch.TaggedDispatcher;
import app.audio.VoiceAudioController;
import app.messages.TimerService;
import app.socket.SocketConnector;
import sonim.SpccProvider;
import sonimapi.ISonimCallControl;
import spcc.SystemEventReceiver;
import sysinfo.SystemInfoCallback;
import tasks.NetworkStatusListener;
import app.audio2.ExpiryTimer;
import util.AlertUtils;
import primer.SatellitePrimer;

import com.android.internal.telephony.ITelephony;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.android.common.ListenerReceiver;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.HttpClient;
import com.milalia.eptt.jcommon.ChannelHost;
import com.milalia.eptt.jcommon.NetworkPlatform;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PhoneNetworkMonitor implements ChannelHost {

  /**
   * Filled once when the class loads and shared by all instances; its keys are network subtype
   * values and its values are integer codes.
   */
  public static final HashMap networkTypeMap;

  static {
    networkTypeMap = new HashMap();
    networkTypeMap.put(TelephonyManager.NETWORK_TYPE_EDGE, 13);
    PhoneNetworkMonitor.networkTypeMap.put(TelephonyManager.NETWORK_TYPE_UMTS, 6);
    PhoneNetworkMonitor.networkTypeMap.put(4, 1);
    PhoneNetworkMonitor.networkTypeMap.put(7, 99);
  }

  public SystemEventReceiver connectionListener;

  public final Context context;

  public final PttService service;

  /**
   * The service's scheduler; reset cancels callbackHandler on it.
   */
  public final TimerService settings;

  public ListenerReceiver callReceiver;

  public ListenerReceiver networkReceiver;

  public PhoneStateReceiver phoneStateReceiver;

  /**
   * Last reading taken by handleSignalStrength: the CDMA dBm value on CDMA phones, the GSM
   * strength value on GSM phones, 0 otherwise; getDeviceState reports it to the core.
   */
  public int signalStrength;

  /**
   * getPhoneCallState returns this in place of an idle reading; it starts as idle, so by default
   * idle stays idle.
   */
  public int defaultCallState = TelephonyManager.CALL_STATE_IDLE;

  /**
   * While true, updateNetworkType leaves the stored network type alone.
   */
  public boolean networkChecked = false;

  /**
   * Set by startMonitoring and cleared by setOffline(true).
   */
  public boolean active = true;

  public SocketConnector pendingTask = null;

  /**
   * Idle ping deadline in milliseconds; reset puts it back to 0.
   */
  public long lastUpdateMillis = 0L;

  /**
   * Code chosen by setNetworkType and returned by getNetworkType; 0 until the first call or for
   * unrecognised types.
   */
  public int networkType;

  /**
   * Stays null when the system service lookup throws; each use in this class checks for null
   * first.
   */
  public TelephonyManager telephonyManager;

  public ConnectivityReceiver callTracker;

  /**
   * Single-thread executor on which the telephony callback runs; a new one is made for each
   * registration.
   */
  public ExecutorService executor;

  /**
   * Raw connectivity type and subtype last passed to setNetworkType; handleIncomingCall reads them
   * to spot CDMA data links.
   */
  public int radioType;

  public int radioSubtype;

  public TelephonyStateListener telephonyCallback;

  /**
   * Stays null when its construction throws; checkConnectivity, checkNetworkStatus and
   * startMonitoring then skip it, while requestSystemInfo and the CDMA branch of
   * handleIncomingCall expect it to exist.
   */
  public NetworkPlatform networkProbe;

  /**
   * Receives the probe's status; handleIncomingCall turns it off while a CDMA voice call suspends
   * data.
   */
  public NetworkStatusListener statusListener;

  /**
   * Idle ping timer bound to this monitor; reset cancels it on the scheduler.
   */
  public final ExpiryTimer callbackHandler = new ExpiryTimer(this);

  /** Made on the first press that needs satellite priming (PttMessageHandler). */
  public SatellitePrimer primer = null;

  /** Where the primer reports that priming is done. */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Takes the scheduler and context from the service, then sets up the telephony manager and the
   * network probe; a failure in either step is caught, so the monitor is still built with that
   * field null.
   */
  public PhoneNetworkMonitor(PttService service) {
    this.service = service;
    this.settings = service.scheduler;
    this.context = service.context;

    try {
      telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    } catch (Exception e) {}

    Debugger.i("SNM", "createNetwork");

    try {
      networkProbe = new NetworkPlatform();
      statusListener = new NetworkStatusListener(this);
      networkProbe.setListener(statusListener);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only logs: maps a data connection state to its name, or to its number when the state is
   * unknown.
   */
  public static void logDataConnectionState(PhoneNetworkMonitor networkState, final int state, final int networkType) {
    String stateString;

    switch (state) {
      case TelephonyManager.DATA_CONNECTED:
        stateString = "CONNECTED";
        break;
      case TelephonyManager.DATA_SUSPENDED:
        stateString = "SUSPENDED";
        break;
      case TelephonyManager.DATA_DISCONNECTED:
        stateString = "DISCONNECTED";
        break;
      case TelephonyManager.DATA_CONNECTING:
        stateString = "CONNECTING";
        break;
      default:
        stateString = Integer.toString(state);
    }

    Debugger.w("SNM",
        "onDataConnectionStateChanged type=" + networkType + ", state=" + stateString);
  }

  public static void logDataActivity(PhoneNetworkMonitor networkState, final int direction) {
    String directionStr;

    switch (direction) {
      case TelephonyManager.DATA_ACTIVITY_NONE:
        directionStr = "NONE";
        break;
      case TelephonyManager.DATA_ACTIVITY_IN:
        directionStr = "IN";
        break;
      case TelephonyManager.DATA_ACTIVITY_OUT:
        directionStr = "OUT";
        break;
      case TelephonyManager.DATA_ACTIVITY_INOUT:
        directionStr = "INOUT";
        break;
      case TelephonyManager.DATA_ACTIVITY_DORMANT:
        directionStr = "DORMANT";
        break;
      default:
        directionStr = Integer.toString(direction);
    }

    Debugger.v("SNM", "onDataActivity direction=" + directionStr);
  }

  /**
   * Reads the strength that fits the phone type, because CDMA and GSM report it differently,
   * stores it on the monitor and logs only when it changed. With no telephony manager the phone
   * type counts as none, so the stored value becomes 0 without a log line.
   */
  public static void handleSignalStrength(PhoneNetworkMonitor networkState, SignalStrength signalStrength) {
    final boolean changed;
    int counter;

    int phoneType =
        networkState.telephonyManager != null ? networkState.telephonyManager.getPhoneType()
            : TelephonyManager.PHONE_TYPE_NONE;

    switch (phoneType) {
      case TelephonyManager.PHONE_TYPE_CDMA:
        counter = signalStrength.getCdmaDbm();
        changed = counter != networkState.signalStrength;
        networkState.signalStrength = counter;
        break;
      case TelephonyManager.PHONE_TYPE_GSM:
        counter = signalStrength.getGsmSignalStrength();
        changed = counter != networkState.signalStrength;
        networkState.signalStrength = counter;
        break;
      default:
        networkState.signalStrength = 0;
        changed = false;
    }

    if (changed) Debugger.i("SNM", "onSignalStrengthsChanged: " + networkState.signalStrength);
  }

  /**
   * Runs when a voice call starts ringing. It marks the voice call active on the audio controller,
   * then either suspends push-to-talk data on a CDMA link or applies the call priority rule.
   * Unless it took the CDMA path, it then reports 1 to the call-state notifier.
   */
  public static void handleIncomingCall(PhoneNetworkMonitor networkState) {
    VoiceAudioController serviceHelper = networkState.service.serviceHelper;
    if (serviceHelper != null) {
      serviceHelper.setVoiceCallActive();
    }
    int radioType = networkState.radioType;
    PttService service = networkState.service;
    if (radioType == ConnectivityManager.TYPE_MOBILE) {
      int radioSubtype = networkState.radioSubtype;
      // CDMA networks cannot carry voice and data at the same time
      if (radioSubtype == TelephonyManager.NETWORK_TYPE_1xRTT
          || radioSubtype == TelephonyManager.NETWORK_TYPE_CDMA
          || radioSubtype == TelephonyManager.NETWORK_TYPE_EVDO_0
          || radioSubtype == TelephonyManager.NETWORK_TYPE_EVDO_A) {
        Debugger.i("SNM", "Voice call. Network (" + networkState.radioSubtype
            + ") does not support simultaneous voice/data");
        // On such a link a voice call leaves no data path: the service gets error bit value 2 and
        // is marked data-suspended, the status listener is turned off, the notification is
        // refreshed and the probe is switched to mode 1; the priority rules and the notifier are
        // skipped.
        service.errorBits |= 2;
        service.dataSuspended = true;
        NetworkStatusListener statusListener = networkState.statusListener;
        if (statusListener != null) {
          statusListener.enabled = false;
        }
        service.updateNotificationStatus();
        networkState.networkProbe.setMode(1);
        return;
      }
    }
    Configuration configuration = service.configFileManager.getConfig();
    // Without a configuration the priority defaults to 2, the voice-first value.
    int use = configuration != null ? configuration.callPriority.use : 2;
    TelephonyManager tm = networkState.telephonyManager;
    int callState = tm != null ? tm.getCallState() : TelephonyManager.CALL_STATE_IDLE;
    EmergencyCallManager callManager = service.callManager;
    boolean inPttCall = callManager != null && callManager.hasActiveCalls();
    boolean inInitiatedEmergency =
        callManager != null && callManager.getEmergencyMode() == EmergencyMode.INITIATOR;
    Debugger.i("SNM", "incomingCall callPriority=" + use + ", callState=" + callState
        + ", inPttCall=" + inPttCall + ", inInitiatedEmergency" + inInitiatedEmergency);
    // Nothing is decided unless a push-to-talk call is active or this device started an emergency;
    // a started emergency always keeps push-to-talk and rejects the voice call, whatever the
    // priority.
    if (inPttCall || inInitiatedEmergency) {
      // callPriority 1 and 3 favour EPTT, 2 favours voice
      if (!inInitiatedEmergency && use != 1 && use != 3) {
        // && binds tighter than ||, so push-to-talk calls end when the phone is already off hook,
        // or when it is ringing on the platform whose tunables type is tested here. Example:
        // priority 2 with state RINGING on another platform falls to the else branch, as do
        // priority values other than 1, 2 and 3, and that branch only posts event 1 to the
        // selected transmit call.
        if (use == 2 && (callState == TelephonyManager.CALL_STATE_OFFHOOK
            || PlatformTunablesHelper.tunables() instanceof Sonim
            && callState == TelephonyManager.CALL_STATE_RINGING)) {
          Debugger.i("SNM", "Voice has priority. Ending EPTT call");
          service.callManager.endAllCalls(11, false);
        } else {
          Debugger.i("SNM", "No preference. Accept voice call. Leave EPTT alone");
          EmergencyCall activeCall = service.callManager.selectedTxCall;
          if (activeCall != null) {
            CallInstance callInstance = (CallInstance) activeCall.call;
            CallEventTask task = new CallEventTask(callInstance, 1);
            callInstance.taskRunner.post(task);
          }
        }
      } else {
        Debugger.i("SNM", "EPTT has priority. Rejecting voice call");
        // A false result from endCsCall is only logged.
        if (!networkState.endCsCall()) {
          Debugger.e("SNM", "Fail: incomingCall: endCsCall");
        }
      }
    }
    CallStateNotifier notifier = service.callStateNotifier;
    if (notifier != null) {
      notifier.onCallStateChanged(1);
    }
  }

  /**
   * Makes the same decision as handleIncomingCall for a call that has gone off hook, but without
   * the CDMA check or a call-state test. Priority 2 ends push-to-talk outright; priorities 1 and
   * 3, or a started emergency, end the voice call; any other value leaves both running and posts
   * event 1 to the selected transmit call. It always reports 2 to the notifier when one exists.
   */
  public static void handleAnsweredCall(PhoneNetworkMonitor networkState) {
    VoiceAudioController serviceHelper = networkState.service.serviceHelper;
    if (serviceHelper != null) {
      serviceHelper.setVoiceCallActive();
    }
    PttService service = networkState.service;
    Configuration configuration = service.configFileManager.getConfig();
    int use = configuration != null ? configuration.callPriority.use : 2;
    EmergencyCallManager callManager = service.callManager;
    boolean inPttCall = callManager != null && callManager.hasActiveCalls();
    boolean inInitiatedEmergency =
        callManager != null && callManager.getEmergencyMode() == EmergencyMode.INITIATOR;
    Debugger.i("SNM", "answeredCall callPriority=" + use + ", inPttCall=" + inPttCall
        + ", inInitiatedEmergency" + inInitiatedEmergency);
    if (inPttCall || inInitiatedEmergency) {
      if (!inInitiatedEmergency && use != 1 && use != 3) {
        if (use == 2) {
          Debugger.i("SNM", "Voice has priority. Ending EPTT call");
          service.callManager.endAllCalls(11, false);
        } else {
          Debugger.i("SNM", "No preference. Keep voice call. Leave EPTT alone");
          EmergencyCall activeCall = service.callManager.selectedTxCall;
          if (activeCall != null) {
            CallInstance callInstance = (CallInstance) activeCall.call;
            CallEventTask task = new CallEventTask(callInstance, 1);
            callInstance.taskRunner.post(task);
          }
        }
      } else {
        Debugger.i("SNM", "EPTT has priority. End voice call");
        if (!networkState.endCsCall()) {
          Debugger.e("SNM", "Fail: answeredCall: endCsCall");
        }
      }
    }
    CallStateNotifier notifier = service.callStateNotifier;
    if (notifier != null) {
      notifier.onCallStateChanged(2);
    }
  }

  /**
   * Once the voice call ends, lets the connectivity receiver notify its listener, tells the audio
   * controller the call is over and reports 0 to the notifier; each step is skipped when its
   * object is null.
   */
  public static void handleCallIdle(PhoneNetworkMonitor networkState) {
    PttService service = networkState.service;
    Debugger.i("SNM", "call idle: " + networkState.callTracker + ", " + service.serviceHelper
        + ", " + service.callStateNotifier);
    ConnectivityReceiver callTracker = networkState.callTracker;
    if (callTracker != null) {
      callTracker.notifyListener();
    }
    VoiceAudioController serviceHelper = service.serviceHelper;
    if (serviceHelper != null) {
      serviceHelper.voiceCallEnded();
    }
    CallStateNotifier notifier = service.callStateNotifier;
    if (notifier != null) {
      notifier.onCallStateChanged(0);
    }
  }

  /**
   * Maps a connectivity type and, for mobile, its subtype to a network code and a speed class,
   * then hands both to the audio controller. The speed class rises from 1 for Wi-Fi and IWLAN,
   * through 2 for LTE, NR and WiMAX, up to 5 for GPRS, CDMA and iDEN. Example: TYPE_MOBILE with
   * NETWORK_TYPE_HSPA gives code 6 and speed class 3; TYPE_WIFI gives 1 and 1.
   */
  public void setNetworkType(int radioType, int radioSubtype) {

    this.radioType = radioType;
    this.radioSubtype = radioSubtype;
    // Only type 99 keeps this starting speed class of 7, and that type gets code 20.
    int lastNetworkSpeedType = 7;
    networkType = 0;
    if (radioType == 99) {
      networkType = 20;
    } else if (radioType == ConnectivityManager.TYPE_WIFI) {
      networkType = 1;
      lastNetworkSpeedType = 1;
    } else if (radioType == ConnectivityManager.TYPE_MOBILE) { // CELL
      // Mobile subtypes not listed below keep code 0 with speed class 6.
      lastNetworkSpeedType = 6; // unknown

      switch (radioSubtype) {
        case TelephonyManager.NETWORK_TYPE_GPRS:
          networkType = 15;
          lastNetworkSpeedType = 5;
          break;
        case TelephonyManager.NETWORK_TYPE_EDGE:
          networkType = 13;
          lastNetworkSpeedType = 4;
          break;
        case TelephonyManager.NETWORK_TYPE_UMTS:
          networkType = 10;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_CDMA:
          networkType = 14;
          lastNetworkSpeedType = 5;
          break;
        case TelephonyManager.NETWORK_TYPE_EVDO_0:
          networkType = 8;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_EVDO_A:
          networkType = 9;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_1xRTT:
          networkType = 12;
          lastNetworkSpeedType = 4;
          break;
        case TelephonyManager.NETWORK_TYPE_HSDPA:
          networkType = 5;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_HSUPA:
          networkType = 7;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_HSPA:
          networkType = 6;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_IDEN:
          networkType = 16;
          lastNetworkSpeedType = 5;
          break;
        case TelephonyManager.NETWORK_TYPE_EVDO_B:
          networkType = 3;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_LTE:
        case 19:
          networkType = 2;
          lastNetworkSpeedType = 2;
          break;
        case TelephonyManager.NETWORK_TYPE_EHRPD:
          networkType = 11;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_HSPAP:
          networkType = 4;
          lastNetworkSpeedType = 3;
          break;
        case TelephonyManager.NETWORK_TYPE_IWLAN:
          networkType = 1;
          lastNetworkSpeedType = 1;
          break;
        case TelephonyManager.NETWORK_TYPE_NR:
          networkType = 2;
          lastNetworkSpeedType = 2;
          break;
      }
    } else if (radioType == ConnectivityManager.TYPE_WIMAX) {
      networkType = 17;
      lastNetworkSpeedType = 2;
    } else {
      // Any other type gets code 0 and speed class 6, the same as an unknown mobile subtype.
      lastNetworkSpeedType = 6;
    }
    Debugger.w("SNM", "setNetworkTypeInternal: type: " + networkType
        + ", lastNetworkSpeedType: " + lastNetworkSpeedType);

    // When the audio controller does not exist yet, the values stay only on this monitor.
    VoiceAudioController serviceHelper = service.serviceHelper;
    if (serviceHelper != null) {
      serviceHelper.networkType = networkType;
      serviceHelper.networkSpeedType = lastNetworkSpeedType;
    }
  }

  /**
   * Returns false when there is no probe; forceTest is passed through to the probe.
   */
  public boolean checkConnectivity(boolean forceTest) {
    return networkProbe != null && networkProbe.isAvailable(forceTest);
  }

  /**
   * Runs a forced probe test and mirrors it on the service: offline passes (1, 0) to
   * updateErrorBits and raises the failure notice, online passes (0, 1) and clears it. Does
   * nothing without a probe.
   */
  public void checkNetworkStatus() {
    if (networkProbe != null) {
      boolean online = networkProbe.isAvailable(true);
      if (!online) {
        Debugger.i("SNM", "checkNetworkStatus: offline");
        service.updateErrorBits(1, 0);
        service.serviceFailureNotify(true);
      } else {
        Debugger.i("SNM", "checkNetworkStatus: online");
        service.updateErrorBits(0, 1);
        service.serviceFailureNotify(false);
      }
    }
  }

  /**
   * Takes the monitor offline (no system info is asked for) or back; the session states that
   * reactivate it set active again.
   */
  public void setOffline(boolean offline) {
    active = !offline;
  }

  /** Tests the network again and shows the result, as the session does on reactivating. */
  public void refresh() {
    checkNetworkStatus();
  }

  /**
   * Ends the idle ping keep-alive when the core shuts down: its deadline is cleared and its timer
   * cancelled, as a push-to-ready without an idle ping timeout does, so no ping is sent for a core
   * that is gone.
   */
  public void reset() {
    lastUpdateMillis = 0L;
    settings.cancelTimer(callbackHandler);
  }

  /**
   * Sends one HTTPS GET for system information through a client made by the probe, with a
   * certificate read from a raw resource. The reply reaches a SystemInfoCallback tagged with the
   * id read first. Expects the probe to exist.
   */
  public void requestSystemInfo() {
    final int ID = com.google.gson.internal.bind.a_2.satelliteState();
    final SystemInfoCallback cb = new SystemInfoCallback(ID, this);

    NetworkPlatform p = networkProbe;

    HttpClient c = p.createInfo();
    c.setMethod(0);
    c.setUrl("https://portal.example:9998/api/v2/about/system");
    c.addHeader("ACCEPT", "application/json");
    c.setCustomCertificate(context.getResources().openRawResource(R.raw.thales_cert));
    c.setListener(new TaggedDispatcher(cb, p));
    // When the request cannot start, fields c and a on a_2 are set to the current time and 0, and
    // the callback completes at once with false, so the caller still gets one result.
    if (!c.start()) {
      Debugger.w("MLH", "Error starting transaction");
      com.google.gson.internal.bind.a_2.c = System.currentTimeMillis();
      com.google.gson.internal.bind.a_2.a = 0;
      cb.complete(false);
    }
  }

  /**
   * Consults the system only while networkChecked is false; with no connectivity manager or no
   * active network, the stored type stays as it was.
   */
  public void updateNetworkType() {
    if (!networkChecked) {
      ConnectivityManager connMgr =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo ni = connMgr != null ? connMgr.getActiveNetworkInfo() : null;
      if (ni != null) {
        Debugger.v("SNM", "ni type=" + ni.getType() + ", subtype=" + ni.getSubtype());
        setNetworkType(ni.getType(), ni.getSubtype());
      }
    }
  }

  /**
   * Ends the current circuit-switched voice call by one of three routes: service 5 of the spcc
   * manager on the platform whose tunables type is tested here, TelecomManager on Android 9 and
   * later, or the hidden ITelephony interface through reflection below that. Returns whether the
   * route reported success; any exception is logged and gives false.
   */
  public boolean endCsCall() {
    boolean result = false;
    try {
      if (!(PlatformTunablesHelper.tunables() instanceof Sonim)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          Debugger.i("SNM", "Use TelecomManager to end call");
          TelecomManager tm =
              (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
          if (tm != null) {
            result = tm.endCall();
          }
        } else {
          Debugger.i("SNM", "Use ITelephony to end call telephonyManager=" + telephonyManager);
          if (telephonyManager != null) {
            // getITelephony is a hidden method of TelephonyManager, so it is looked up and made
            // accessible by reflection.
            Class telecmClass = Class.forName(telephonyManager.getClass().getName());
            Method m = telecmClass.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            ITelephony telephonyService = (ITelephony) m
                .invoke(telephonyManager);
            if (telephonyService != null) {
              // endCall is gone from the hidden interface of newer releases, so it is called by name.
              return (Boolean) telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
            }
          }
        }
      } else {
        Debugger.i("SNM", "Use Sonim API to end call");
        SpccProvider spccProvider = (SpccProvider) service.spccManager
            .getSPCCServiceProvider(context).getService(5);
        try {
          // A RemoteException from the call-control service is swallowed, leaving the result
          // false.
          result = ((ISonimCallControl) spccProvider.service).endCall();
        } catch (RemoteException e) {
        }
      }
    } catch (Exception ex) {
      Debugger.e("SNM", "Fail: endCsCall: " + ex);
    }
    return result;
  }

  /**
   * Returns the line number trimmed to its last 10 characters. It returns null without the needed
   * permissions, on an emulator, without a telephony manager, or when the read throws. On Android
   * 11 and later every permission in AlertUtils.REQUIRED_PERMISSIONS must be granted; before that,
   * READ_PHONE_STATE alone is enough.
   */
  public String getPhoneNumber() {
    int mask = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      String[] permissions = AlertUtils.getDeniedPermissions(context, AlertUtils.REQUIRED_PERMISSIONS);
      if (permissions.length == 0)
        mask |= 1;
    } else if (AlertUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE))
      mask |= 1;

    if (mask != 1)
      return null;

    // No phone number on an emulator
    String product = Build.PRODUCT;
    if ("google_sdk".equals(product) || product.startsWith("sdk_phone")
        || product.startsWith("sdk_gphone") || "generic".equals(product)
        || "generic_x86".equals(product))
      return null;

    if (telephonyManager != null) {
      String number;
      try {
        number = telephonyManager.getLine1Number();
        // Example: +15551234567 has 12 characters and becomes 5551234567; a number shorter than 10
        // characters is returned unchanged.
        if (number != null && number.length() >= 10) {
          number = number.substring(number.length() - 10);
        }
      } catch (Exception ex) {
        number = null;
      }
      return number;
    }
    return null;
  }

  /**
   * Reads the call state only when READ_PHONE_STATE is granted; without it, without a telephony
   * manager, or when the read throws, the state counts as idle. An idle result is then replaced by
   * defaultCallState, so a non-idle default wins over any idle reading.
   */
  public int getPhoneCallState() {
    boolean hasPermission = AlertUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    Debugger.v("SNM",
        "getPhoneCallState telephonyManager=" + telephonyManager + ", hasPermission="
            + hasPermission);
    int state = TelephonyManager.CALL_STATE_IDLE;

    try {
      if (telephonyManager != null && hasPermission) {
        state = telephonyManager.getCallState();
      }
    } catch (Exception ex) {
      Debugger.w("SNM", "Fail getPhoneCallState: e=" + ex.getMessage());
      state = TelephonyManager.CALL_STATE_IDLE;
    }
    if (state == TelephonyManager.CALL_STATE_IDLE) {
      state = defaultCallState;
    }
    return state;
  }

  /**
   * True only when Wi-Fi is switched on but the connection info has network id -1, meaning the
   * radio has not joined a configured network; false when Wi-Fi is off or the manager is missing.
   */
  public boolean isWifiIdle() {
    WifiManager w = (WifiManager) context.getApplicationContext()
        .getSystemService(Context.WIFI_SERVICE);
    if (w == null) {
      return false;
    }

    if (!w.isWifiEnabled()) {
      return false;
    }

    WifiInfo wi = w.getConnectionInfo();
    return wi != null && wi.getNetworkId() == -1;
  }

  /**
   * Below Android 12 there is nothing to register and it returns true; on 12 and later it returns
   * true while a callback is registered. Otherwise it needs a telephony manager and
   * READ_PHONE_STATE, or it returns false. It then registers a new TelephonyStateListener on a
   * fresh single-thread executor, returning true on success and false, with the callback cleared,
   * on failure.
   */
  public boolean registerPhoneCallback() {
    final boolean registered = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        || telephonyCallback != null;
    if (registered || telephonyManager == null) {
      return registered;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (telephonyCallback != null) {
        try {
          telephonyManager.unregisterTelephonyCallback(telephonyCallback);
          telephonyCallback = null;
        } catch (IllegalStateException e) {}
      }

      if (executor != null) executor.shutdown();
    }
    if (!AlertUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
      Debugger.w("SNM", "Skip registerTelephonyCallback: need READ_PHONE_STATE permission");
      return registered;
    }

    executor = Executors.newSingleThreadExecutor();

    telephonyCallback = new TelephonyStateListener(this);
    try {
      telephonyManager.registerTelephonyCallback(executor, telephonyCallback);
      return true;
    } catch (Exception e) {
      Debugger.w("SNM", "Fail registerTelephonyCallback: " + e);
      telephonyCallback = null;
    }

    return false;
  }

  /** Wake lock held while setKeepAwake asks for it. */
  public PowerManager.WakeLock keepAwakeLock;
  /** What the core handed the host through setCallback. */
  public Object hostCallback;

  /**
   * Makes this monitor the host of the core's network platform (network type, signal level and
   * wake locks come from here) and tests the network, so registration finds it as it is now.
   */
  public void startMonitoring() {
    Debugger.i("SNM", "startMonitoring");
    active = true;
    if (networkProbe != null) {
      networkProbe.setHost(this);
    }
    updateNetworkType();
    checkNetworkStatus();
  }

  /** A partial wake lock, held for at most a minute, for one network transaction. */
  @Override
  public PowerManager.WakeLock getWakeLock() {
    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    if (pm == null) {
      return null;
    }
    PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "eptt:NetworkTransaction");
    lock.acquire(60000L);
    return lock;
  }

  @Override
  public void releaseWakeLock(Object wakeLock) {
    ChannelSelector.releaseWakeLock((PowerManager.WakeLock) wakeLock);
  }

  /**
   * One lazily made lock serves all calls, and acquiring it only when not held keeps repeated true
   * calls from stacking holds on the reference-counted lock. Returns false only when the power
   * manager is missing; it is synchronized so that concurrent calls cannot make two locks.
   */
  @Override
  public synchronized boolean setKeepAwake(boolean keepAwake) {
    if (keepAwake) {
      if (keepAwakeLock == null) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null) {
          return false;
        }
        keepAwakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "eptt:KeepAwake");
      }
      if (!keepAwakeLock.isHeld()) {
        keepAwakeLock.acquire();
      }
    } else {
      ChannelSelector.releaseWakeLock(keepAwakeLock);
    }
    return true;
  }

  /**
   * The code from setNetworkType; 0 until that has run.
   */
  @Override
  public int getNetworkType() {
    return networkType;
  }

  /**
   * A channel closed without ever connecting (1: the voice sockets, 2: the signalling socket), so
   * the network is tested again.
   */
  @Override
  public void setMode(int mode) {
    Debugger.w("SNM", "channel never connected, mode=" + mode);
    checkNetworkStatus();
  }

  @Override
  public void setCallback(Object o) {
    hostCallback = o;
  }

  /**
   * The core reads the last signal strength as the device state.
   */
  @Override
  public int getDeviceState() {
    return signalStrength;
  }
}
