/*
 * Applies one service event chosen by mode. Mode 0 treats value as a new session state; any other
 * mode treats it as a supported-feature id. Each branch first updates the service manager: retry
 * timers, config saving, network monitoring, messaging or location support. It then posts the same
 * value to a snapshot of the pending-queue listeners, with event kind 3 or 4. The session branch
 * also logs background-data and mobile-data status, and pushes the manager's core state to the
 * service notifier.
 */
package com.milalia.eptt.android.service;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import app.snackbar.Dispatcher;

public final class ServiceEventTask2 implements Runnable {
    /**
     * 0 selects the session-state branch; every other value selects the feature branch.
     */
    public final int mode;
    public final ManagerCallbacks service;
    public final int value;


    /**
     * The event value is the second argument and the mode is the last.
     */
    public ServiceEventTask2(ManagerCallbacks mContextAware, int val, int msgId) {
        this.mode = msgId;
        this.service = mContextAware;
        this.value = val;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ManagerCallbacks contextAware = this.service;
                int newSessionState = this.value;
                Debugger.i("MO", "sessionStateChange: " + SessionState.getName(newSessionState));
                PlatformTunables tunables;
                // State 4 cancels the audio helper's pending retry and nulls the field so later
                // checks see none. It clears the server error and saves config and provisioning
                // config only if dirty. It asks the service for RECORD_AUDIO when the service
                // exists.
                if (newSessionState == 4) {
                    AudioRouteManager helper = contextAware.manager.bluetoothHelper;
                    Debugger.i("ESCVoice", "Cancel busy bonk timer");
                    PlatformTimer pendingRetry = helper.pendingRetry;
                    if (pendingRetry != null) {
                        helper.configStore.cancelTimer(pendingRetry);
                        helper.pendingRetry = null;
                    }
                    contextAware.manager.setServerError(false);
                    ConfigFileManager configFileManager = contextAware.manager.configFileManager;
                    Debugger.i("CH", "saveConfigIfDirty=" + configFileManager.configDirty);
                    if (configFileManager.configDirty) {
                        configFileManager.saveConfig();
                    }
                    contextAware.manager.configFileManager.saveProvisionConfigIfDirty();
                    PttService chatCoreManager = contextAware.manager;
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    ESChatService coreService = chatCoreManager.coreService;
                    if (coreService != null) {
                        coreService.requestPermissions(permissions, 0);
                    }
                } else if (newSessionState != 1 && newSessionState != 0) {
                    if (newSessionState == 11) {
                        PhoneNetworkMonitor networkMonitor = contextAware.manager.networkMonitor;
                        networkMonitor.active = true;
                        networkMonitor.checkNetworkStatus();
                    }
                } else {
                    // States 0 and 1 schedule a retry according to headless mode, mark network
                    // monitoring active and let the manager shut down if it is stopping.
                    tunables = PlatformTunablesHelper.tunables();
                    boolean isHeadless = tunables.isHeadless;
                    contextAware.manager.bluetoothHelper.scheduleRetry(isHeadless);
                    PttService chatCoreManager = contextAware.manager;
                    chatCoreManager.networkMonitor.active = true;
                    chatCoreManager.shutdownIfStopping();
                }
                Dispatcher serviceEventManager = contextAware.pendingQueue;
                Object[] objects;
                // Snapshot under the queue's lock, then post outside it. Each listener gets the
                // state with event kind 3.
                synchronized(serviceEventManager) {
                    objects = serviceEventManager.getItems().toArray(new BleScanCallbacks[0]);
                }
                BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
                for (BleScanCallbacks esChatEventListener : callbacks) {
                    contextAware.handler.post(new SdkEventDispatcher(esChatEventListener, newSessionState, 3));
                }
                PttService issueCallback = contextAware.manager;
                PhoneNetworkMonitor networkMonitor = issueCallback.networkMonitor;
                // Diagnostic log only, skipped unless both connectivity and telephony services are
                // available. Codes not named here print as numbers.
                ConnectivityManager connectivityManager = (ConnectivityManager)networkMonitor.context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    TelephonyManager telephonyManager = networkMonitor.telephonyManager;
                    if (telephonyManager != null) {
                        int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
                        int dataActivity = telephonyManager.getDataActivity();
                        int dataState = telephonyManager.getDataState();
                        Debugger.w("SNM", "RestrictedBackgroundStatus=" + (restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED ? "WHITELISTED" : (restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED ? "ENABLED" : "DISABLED")) + ", DataActivity=" + (dataActivity == TelephonyManager.DATA_ACTIVITY_NONE ? "NONE" : (dataActivity == TelephonyManager.DATA_ACTIVITY_IN ? "IN" : (dataActivity == TelephonyManager.DATA_ACTIVITY_OUT ? "OUT" : (dataActivity == TelephonyManager.DATA_ACTIVITY_INOUT ? "INOUT" : (dataActivity == TelephonyManager.DATA_ACTIVITY_DORMANT ? "DORMANT" : Integer.toString(dataActivity)))))) + ", DataState=" + (dataState == TelephonyManager.DATA_DISCONNECTED ? "DISCONNECTED" : (dataState == TelephonyManager.DATA_CONNECTING ? "CONNECTING" : (dataState == TelephonyManager.DATA_CONNECTED ? "CONNECTED" : (dataState == TelephonyManager.DATA_SUSPENDED ? "SUSPENDED" : Integer.toString(dataState))))));
                    }
                }
                // The notifier gets the manager's core state, not the raw session state.
                final ESChatService esChatService = issueCallback.coreService;
                if (esChatService != null) {
                    int legacyState = issueCallback.getCoreState();
                    ServiceCallback serviceCallback = esChatService.serviceNotifier;
                    if (serviceCallback != null) {
                        serviceCallback.sessionUpdate(legacyState);
                    }
                }
                tunables = PlatformTunablesHelper.tunables();
                // Runs for every state after the branch above. For states 0 and 1 the earlier call
                // is followed by this one with false. The argument is true only on a headless
                // platform in state 11 or 13.
                contextAware.manager.bluetoothHelper.scheduleRetry(tunables.isHeadless && (newSessionState == 11 || newSessionState == 13));
                break;
            }

            default: {
                ManagerCallbacks contextAware = this.service;
                int featureId = this.value;
                PttService chatCoreManager = contextAware.manager;
                Debugger.i("ESCMan", "featureSupported: " + featureId);
                switch (featureId) {
                    case 0:
                        Configuration config = chatCoreManager.configFileManager.getConfig();

                        // Messaging follows feature key 7 and is off when there is no config.
                        // hasSession is set either way.
                        boolean feature = config != null && config.featureKeys[7];
                        chatCoreManager.hasSession = true;
                        if (chatCoreManager.messagesAllowed != feature) {
                            chatCoreManager.messagesAllowed = feature;
                        }

                        // The manager is created first, then dropped if messaging is off. Its
                        // three caches are evicted and its database reset before the reference is
                        // cleared.
                        chatCoreManager.createMessageManager();
                        if (!chatCoreManager.messagesAllowed && chatCoreManager.messageManager != null) {
                            Debugger.i("ESCMan", "featureSupported: messaging disabled: reset");
                            MessageStore mm = chatCoreManager.messageManager;
                            mm.messageCache.evictAll();
                            mm.contextCache.evictAll();
                            mm.imageMessageCache.evictAll();
                            mm.database.reset(true);
                            chatCoreManager.messageManager = null;
                        }
                        break;
                    case 1:
                        // Only the first report of feature 1 sets the flag and posts the follow-up
                        // task. Repeats do nothing here but are still forwarded below.
                        if (!chatCoreManager.locationSupported) {
                            chatCoreManager.locationSupported = true;
                            chatCoreManager.handler.post(new ServiceTaskRunnable(chatCoreManager, 4));
                        }
                        break;
                    default:
                        break;
                }

                // Every feature id, including ones not handled above, reaches each listener with
                // event kind 4.
                Dispatcher dispatcherx = contextAware.pendingQueue;
                Object[] objects;
                synchronized(dispatcherx) {
                    objects = dispatcherx.getItems().toArray(new BleScanCallbacks[0]);
                }
                BleScanCallbacks[] serviceEventListeners = (BleScanCallbacks[])objects;
                for (BleScanCallbacks serviceEventListener : serviceEventListeners) {
                    contextAware.handler.post(new SdkEventDispatcher(serviceEventListener, featureId, 4));
                }
                break;
            }
        }
    }
}
