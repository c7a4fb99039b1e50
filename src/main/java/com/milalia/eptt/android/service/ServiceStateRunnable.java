/*
 * Runs one service-state step chosen by mode. Mode 0 wires the message store into the core
 * messaging client. Modes 1 and 2 lazily create the location and list-management bridges and point
 * the core clients' callbacks at them. Mode 3 ends calls under a channel-mode and DnD check, and
 * mode 4 requests system info. Modes 3 and 4 always, and modes 0 to 2 only when their object
 * exists, finish by posting a notice to a snapshot of pending-queue listeners. Any other mode
 * handles a PTT release: listeners are called directly, and the main activity may be launched.
 */
package com.milalia.eptt.android.service;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Zebra;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import listmanagement.ListManagementClient;
import app.snackbar.Dispatcher;
import events.PttReleaseEvent;
import location.VoiceCallState;
import app.messaging2.MessagingManager;
import app.socket.SocketConnector;
import app.tasks.CallTask;

public final class ServiceStateRunnable implements Runnable {
    /**
     * 0 to 4 pick a setup step in run; any other value handles a PTT release.
     */
    public final int mode;
    public final ManagerCallbacks service;

    public ServiceStateRunnable(ManagerCallbacks contextAware, int msgId) {
        this.mode = msgId;
        this.service = contextAware;
    }

    /**
     * Requests system info only while network monitoring is active. Listeners get notice kind 4
     * either way.
     */
    private final void postToListeners() {
        ManagerCallbacks contextAware;
        contextAware = this.service;
        PhoneNetworkMonitor networkMonitor = contextAware.manager.networkMonitor;
        if (networkMonitor.active) {
            networkMonitor.requestSystemInfo();
        }
        Dispatcher serviceEventManager = contextAware.pendingQueue;
        Object[] objects;
        synchronized(serviceEventManager) {
            objects = serviceEventManager.getItems().toArray(new BleScanCallbacks[0]);
        }
        BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
        for (BleScanCallbacks listener : callbacks) {
            contextAware.handler.post(new ListenerDispatchTask(listener, 4));
        }
    }

    /**
     * Listeners hear the release synchronously rather than through the handler, and each must be
     * the event-listener type the loop casts to. backgrounded becomes true when any listener's app
     * is not in the background. In that case the UI is left alone.
     */
    private final void launchUiOnPttRelease() {
        ManagerCallbacks contextAware;
        contextAware = this.service;
        boolean backgrounded;
        backgrounded = false;
        Dispatcher serviceEventManager = contextAware.pendingQueue;
        Object[] objects;
        synchronized(serviceEventManager) {
            objects = serviceEventManager.getItems().toArray(new BleScanCallbacks[0]);
        }
        BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
        for (BleScanCallbacks esChatEventListener : callbacks) {
            Debugger.i("MO", "Send PTT release to " + esChatEventListener);
            ESChatEventListener eventListener = (ESChatEventListener)esChatEventListener;
            eventListener.onEvent(PttReleaseEvent.INSTANCE);
            boolean bg;
            bg = eventListener.appState.isBackground();
            Debugger.i("EVL", "pttButtonRelease bg=" + bg);
            if (bg) continue;
            backgrounded = true;
            Debugger.i("MO", "PTT release handled");
        }
        // With no such listener, launching needs a main class, no active call and an unlocked
        // screen. Background PTT start must also not be blocked, and it is never blocked on a
        // headless platform or without config.
        if (!backgrounded) {
            Configuration configuration = contextAware.manager.getConfiguration();
            PttService chatCoreManager = contextAware.manager;
            EmergencyCallManager callManager = chatCoreManager.callManager;
            List.Entry entry = chatCoreManager.getDefaultCallee();
            boolean inCall;
            inCall = contextAware.manager.callManager.hasActiveCalls();
            KeyguardManager keyguardManager = (KeyguardManager)contextAware.context.getSystemService("keyguard");
            boolean isScreenLocked;
            isScreenLocked = keyguardManager != null ? keyguardManager.inKeyguardRestrictedInputMode() : false;
            boolean blockPttWhenInBackground;
            blockPttWhenInBackground = !PlatformTunablesHelper.tunables().isHeadless && configuration != null && configuration.blockPttStartWhenInBackground.use;
            Class<?> uiMainClass = com.google.gson.internal.a_2.mainActivityClass(contextAware.context);
            Debugger.i("MO", "pttButtonRelease: inCall=" + inCall + ", isScreenLocked=" + isScreenLocked + ", blockPttWhenInBackground=" + blockPttWhenInBackground + ", uiMainClass" + uiMainClass);
            if (uiMainClass != null && !inCall && !isScreenLocked && !blockPttWhenInBackground) {
                // Returns unless config is missing, the emergency feature is on or there is no
                // default callee. E.g. config present, emergency off and a default callee set: no
                // launch.
                if (!(configuration == null || callManager.isEmergencyFeatureEnabled() || entry == null)) return;
                PlatformTunables tun = PlatformTunablesHelper.tunables();
                // No launch with this platform-tunables subclass, nor while the network monitor's
                // pending socket connector is connected.
                if (tun instanceof Zebra) return;

                boolean socketInAction;
                SocketConnector sc = contextAware.manager.networkMonitor.pendingTask;
                socketInAction = sc != null && sc.connected;

                if (socketInAction) return;

                Debugger.i("MO", "pttButtonRelease: fg " + uiMainClass);
                Intent intent = new Intent(contextAware.context, uiMainClass);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Immutable pending intent that starts a new task. If sending throws, the same
                // intent is passed to startActivity directly.
                PendingIntent pendingIntent = PendingIntent.getActivity(contextAware.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                try {
                    pendingIntent.send();
                }
                catch (Exception e) {
                    Debugger.e("MO", "Failed to launch UI by pendingIntent. Try startActivity.", e);
                    contextAware.context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                ManagerCallbacks context = this.service;
                // If the store is still null after creation, nothing is wired or posted.
                context.manager.createMessageManager();
                MessageStore messageStore = context.manager.messageManager;
                if (messageStore != null) {
                    MessagingManager coordinator = messageStore.service.coreClient.messageManager;
                    if (coordinator != null) {
                        androidx.appcompat.widget.x_2 observer = messageStore.dispatcher;
                        // The store's observer, when present, becomes the coordinator's observer.
                        // If the coordinator is already ready, the first list fetch starts now.
                        // Without an observer, the coordinator falls back to its own state holder.
                        if (observer != null) {
                            coordinator.observer = observer;
                            if (coordinator.ready) {
                                DebugLogger.debug0(8, "MM: Observer registered. Do first time list fetch");
                                coordinator.startFetch();
                            }
                        } else {
                            coordinator.observer = coordinator.stateHolder;
                        }
                    }
                    Object[] objects;
                    Dispatcher messageDispatcher = context.pendingQueue;
                    synchronized(messageDispatcher) {
                        objects = messageDispatcher.getItems().toArray(new BleScanCallbacks[0]);
                    }
                    BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
                    for (BleScanCallbacks messageEventListener : callbacks) {
                        // Each listener gets the store with notice kind 2.
                        context.handler.post(new DispatchTask(messageEventListener, 2, messageStore));
                    }
                }
                break;
            }
            case 1: {
                ManagerCallbacks context = this.service;
                PttService chatCoreManager = context.manager;
                Configuration configuration = chatCoreManager.configFileManager.getConfig();
                // The bridge is created once, only with a core location manager and feature key 1
                // enabled; an existing bridge is reused.
                if (chatCoreManager.coreClient != null
                        && chatCoreManager.coreClient.locationManager != null
                        && chatCoreManager.mapManager == null
                        && configuration != null
                        && configuration.featureKeys[1]) {
                    chatCoreManager.mapManager = new MediaSessionBinder(chatCoreManager);
                }

                MediaSessionBinder binder = context.manager.mapManager;
                if (binder != null) {
                    VoiceCallState locationCoordinator = binder.manager.coreClient.locationManager;
                    if (locationCoordinator != null) {
                        LocationCallbacks listener = binder.mediaSessionCallback;
                        // Route location callbacks to the bridge's callback, or restore the
                        // coordinator's default when the bridge has none.
                        if (listener != null) {
                            locationCoordinator.callback = listener;
                        } else {
                            locationCoordinator.callback = locationCoordinator.defaultCallback;
                        }
                    }
                    Dispatcher dispatcherx = context.pendingQueue;
                    Object[] objects;
                    synchronized(dispatcherx) {
                        objects = dispatcherx.getItems().toArray(new BleScanCallbacks[0]);
                    }
                    BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
                    for (BleScanCallbacks locationListener : callbacks) {
                        context.handler.post(new DispatchTask(locationListener, 1, binder));
                    }
                }
                break;
            }
            case 2: {
                ManagerCallbacks context = this.service;
                PttService chatCoreManager1 = context.manager;
                // Unlike the location step, no feature key is checked; only a core list manager is
                // required.
                if (chatCoreManager1.coreClient != null
                        && chatCoreManager1.coreClient.listManager != null
                        && chatCoreManager1.conversationManager == null
                ) {
                    chatCoreManager1.conversationManager = new ListManagementDispatcher(chatCoreManager1);
                }

                ListManagementDispatcher conversationManager = context.manager.conversationManager;
                if (conversationManager != null) {
                    ListManagementClient contactCoordinator = conversationManager.service.coreClient.listManager;
                    if (contactCoordinator != null) {
                        ListManagementCallbacks listener = conversationManager.callbacks;
                        // Same routing as for location: the bridge's callbacks, or the client's
                        // default target.
                        if (listener != null) {
                            contactCoordinator.callbacks = listener;
                        } else {
                            contactCoordinator.callbacks = contactCoordinator.defaultTarget;
                        }
                    }
                    Dispatcher dispatcherx = context.pendingQueue;
                    Object[] objects;
                    synchronized(dispatcherx) {
                        objects = dispatcherx.getItems().toArray(new BleScanCallbacks[0]);
                    }
                    BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
                    for (BleScanCallbacks contactListener : callbacks) {
                        // Listeners receive the bridge through a call task of kind 29.
                        context.handler.post(new CallTask(contactListener, 29, conversationManager));
                    }
                }
                break;
            }
            case 3: {
                ManagerCallbacks context = this.service;
                PttService chatCoreManager = context.manager;
                Configuration configuration = chatCoreManager.getConfiguration();
                Debugger.i("ESCMan", "channelMode=" + (configuration != null && configuration.featureKeys[23]));
                Debugger.i("ESCMan", "DnD=" + chatCoreManager.settingsManager.serviceStates.dnd);
                Debugger.i("ESCMan", "inCall=" + chatCoreManager.callManager.hasActiveCalls());
                // Calls end only when all three hold: feature key 23 is set, the DnD value is
                // exactly 1, and at least one call is active. Listeners get notice kind 2 either
                // way.
                if (configuration != null && configuration.featureKeys[23]
                        && chatCoreManager.settingsManager.serviceStates.dnd == 1
                        && chatCoreManager.callManager.hasActiveCalls()) {
                    Debugger.i("ESCMan", "DnD is on and we are in PTT calls. Bye out");

                    chatCoreManager.callManager.endAllCalls(2, false);
                }

                Object[] objects;
                Dispatcher dispatcherx = context.pendingQueue;
                synchronized(dispatcherx) {
                    objects = dispatcherx.getItems().toArray(new BleScanCallbacks[0]);
                }
                BleScanCallbacks[] callbacks = (BleScanCallbacks[])objects;
                for (BleScanCallbacks esChatEventListener : callbacks) {
                    context.handler.post(new ListenerDispatchTask(esChatEventListener, 2));
                }
                break;
            }
            case 4:
                postToListeners();
                break;
            default:
                launchUiOnPttRelease();
                break;
        }
    }
}
