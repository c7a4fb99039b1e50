/*
 * Adds, removes and checks SDK listeners on lists held by the bound service's core manager,
 * choosing the list by the listener's interface. BleScanCallbacks go to the message queue's
 * pending queue, ServiceFilter to the emergency messenger and ChannelSelectorCallbacks to the
 * device counter. ListEventTarget goes to the conversation manager's callbacks and ContextListener
 * to the message manager's dispatcher. Each static method first walks ChatServiceConnection.bound,
 * serviceCore and coreManager, and does nothing when the service is unbound or a link is null, so
 * calls made before binding are not kept. Adds test membership first, so a repeated add is a
 * no-op, and removes skip absent listeners. The instance methods forward to the static ones.
 */
package app.state;

import androidx.appcompat.widget.x_2;
import app.callmanager.CallManager;
import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.android.service.ChannelSelectorCallbacks;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ContextListener;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.ListEventTarget;
import com.milalia.eptt.android.service.ListManagementCallbacks;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.jcommon.Debugger;
import app.injection.ChatServiceConnection;
import app.events2.ESChatMarkerEvent;
import app.events2.EmergencyBurstCanceled;
import app.events2.EmergencyBurstDeliveryComplete;
import app.events2.EmergencyBurstDeliveryStarted;
import app.events2.EmergencyRecordComplete;
import app.events2.EmergencyRecordStarted;
import com.milalia.eptt.android.service.ServiceListener;
import listmanagement.ListManagementClient;
import app.snackbar.Dispatcher;

/** Adds and removes SDK listeners on the chat core manager of the bound service. */
public final class ListenerRegistry {

    /**
     * Returns false when unbound, when the core manager or the needed sub-manager is null, or when
     * the listener implements none of the five interfaces. The interfaces are tested in a fixed
     * order, so a listener implementing several is looked up only in the list of the first one
     * that matches.
     */
    public static boolean isListenerRegistered(ServiceListener listener) {
        a_2.k("listener", listener);
        Boolean bool = null;
        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            PttService coreManager = localBinder == null ? null : localBinder.service.coreManager;
            if (coreManager != null) {
                if (listener instanceof BleScanCallbacks) {
                    bool = Boolean.valueOf(coreManager.messageQueue.pendingQueue.containsItem((BleScanCallbacks) listener));
                } else if (listener instanceof ServiceFilter) {
                    EmergencyCallManager amrEmergencyCallManager = coreManager.callManager;
                    bool = Boolean.valueOf(amrEmergencyCallManager.emergencyMessenger.listeners.containsItem((ServiceFilter) listener));
                } else if (listener instanceof ChannelSelectorCallbacks) {
                    bool = Boolean.valueOf(coreManager.deviceCounter.listeners.containsItem((ChannelSelectorCallbacks) listener));
                } else if (listener instanceof ListEventTarget) {
                    ListManagementDispatcher listManagerDispatcher = coreManager.conversationManager;
                    bool = listManagerDispatcher == null ? Boolean.FALSE : Boolean.valueOf(listManagerDispatcher.callbacks.listeners.containsItem((ListEventTarget) listener));
                } else if (listener instanceof ContextListener) {
                    MessageStore messageManager = coreManager.messageManager;
                    bool = messageManager == null ? Boolean.FALSE : Boolean.valueOf(((Dispatcher) messageManager.dispatcher.e).containsItem((ContextListener) listener));
                }
            }
        }
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * Adds an emergency listener and then hands it each emergency event the messenger has flagged
     * as pending, in a fixed order: record started, record complete, burst delivery started, burst
     * delivery complete, canceled. Nothing is replayed when the listener was already registered.
     * Whenever any flag is set, the listener must also be a CallManagerEventListener, or the cast
     * throws.
     */
    public static void flushPendingAmrEvents(ServiceFilter listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null && !coreManager.callManager.emergencyMessenger.listeners.containsItem(listener)) {
                    CallCoordinator callCoordinator = coreManager.callManager.emergencyMessenger;
                    callCoordinator.listeners.addItem(listener);
                    // Deliver emergency events that arrived before a listener was registered
                    if (callCoordinator.recordStartPending) {
                        Debugger.i("CMO", "process amrEmergencyRecordStartPending");
                        // Each flag is cleared before its event is dispatched, so a pending event
                        // is replayed once, to the listener registered at that moment, and never
                        // to later ones.
                        callCoordinator.recordStartPending = false;
                        ((CallManagerEventListener) listener).dispatchEvent(EmergencyRecordStarted.INSTANCE);
                    }
                    // The controller's emergencyCall is carried by every replayed event except
                    // record started, which has no payload.
                    EmergencyCallManager emergencyCallManager = callCoordinator.controller;
                    if (callCoordinator.recordCompletePending) {
                        Debugger.i("CMO", "process amrEmergencyRecordCompletePending");
                        callCoordinator.recordCompletePending = false;
                        ((CallManagerEventListener) listener).dispatchEvent(new EmergencyRecordComplete(emergencyCallManager.emergencyCall));
                    }
                    if (callCoordinator.deliveryStartPending) {
                        Debugger.i("CMO", "process amrEmergencyDeliveryStartPending");
                        callCoordinator.deliveryStartPending = false;
                        CallManagerEventListener callManagerEventListener = (CallManagerEventListener) listener;
                        EmergencyCall emergencyCall = emergencyCallManager.emergencyCall;
                        a_2.k("call", emergencyCall);
                        callManagerEventListener.dispatchEvent(new EmergencyBurstDeliveryStarted(emergencyCall));
                    }
                    if (callCoordinator.burstCompletePending) {
                        Debugger.i("CMO", "process amrEmergencyBurstCompletePending");
                        callCoordinator.burstCompletePending = false;
                        ((CallManagerEventListener) listener).dispatchEvent(new EmergencyBurstDeliveryComplete(emergencyCallManager.emergencyCall));
                    }
                    if (callCoordinator.cancelPending) {
                        Debugger.i("CMO", "process amrEmergencyCancelPending");
                        callCoordinator.cancelPending = false;
                        ((CallManagerEventListener) listener).dispatchEvent(new EmergencyBurstCanceled(emergencyCallManager.emergencyCall));
                    }
                }
            }
        }
    }

    /**
     * Only adds the listener to the device counter's list when it is not there yet; unlike
     * flushPendingAmrEvents it replays nothing.
     */
    public static void flushPendingStateEvents(ChannelSelectorCallbacks listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null && !coreManager.deviceCounter.listeners.containsItem(listener)) {
                    coreManager.deviceCounter.listeners.addItem(listener);
                }
            }
        }
    }

    /**
     * Adds a chat listener to the pending queue. It may then send two notifications: the marker
     * event if the queue's started flag is set, and ready() if this listener is now the only one
     * and the core is ready.
     */
    public static void addChatListener(BleScanCallbacks listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            PttService chatCoreManager = binder == null ? null : binder.service.coreManager;
            if (chatCoreManager != null && !chatCoreManager.messageQueue.pendingQueue.containsItem(listener)) {
                ManagerCallbacks managerCallbacks = chatCoreManager.messageQueue;
                Debugger.v("MO", "addListener: " + listener);
                try {
                    managerCallbacks.pendingQueue.addItem(listener);
                } catch (Exception e) {
                }
                // started is cleared on its first use, so only one listener gets the marker event
                // each time the flag is set; the listener must be an ESChatEventListener for this
                // cast.
                if (managerCallbacks.started) {
                    managerCallbacks.started = false;
                    ((ESChatEventListener) listener).dispatchEvent(ESChatMarkerEvent.instance);
                }
                // The first listener is told right away when the core is already ready
                if (managerCallbacks.pendingQueue.getItems().size() == 1) {
                    ESChatService eSChatService = chatCoreManager.coreService;
                    boolean checkService = eSChatService != null;
                    boolean serviceReady = eSChatService != null && eSChatService.isReadyToUse();
                    Debugger.w("ESCMan", d_2.n("checkReady checkService=", checkService, " ready=").append(chatCoreManager.coreReady)
                            .append(" serviceReady=").append(serviceReady).toString());
                    // ready() needs coreReady, plus isReadyToUse() when a core service exists;
                    // with no core service, coreReady alone decides. Example: coreReady true with
                    // a service that is not ready gives no call, and the listener is not told
                    // later by this method.
                    if (chatCoreManager.coreReady && (!checkService || serviceReady)) {
                        listener.ready();
                    }
                }
            }
        }
    }

    /**
     * Adds a list-management listener if absent. When addItem returns 1, the list manager client's
     * callbacks are switched from their default to the dispatcher's responder; any later listeners
     * share that routing.
     */
    public static void registerListManagerListener(ListEventTarget listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    ListManagementDispatcher dispatcher = coreManager.conversationManager;
                    if (dispatcher != null) {
                        ListManagementCallbacks responder = dispatcher.callbacks;
                        Debugger.i("LUCASE", "registerListManagerListener has=" + responder.listeners.containsItem(listener) + " listener=" + listener);
                        if (!responder.listeners.containsItem(listener)) {
                            Debugger.v("LMO", "addListener: " + listener);
                            // The first listener routes list events to the responder
                            if (responder.listeners.addItem(listener) == 1) {
                                ListManagementClient listRouter = dispatcher.service.coreClient.listManager;
                                if (listRouter != null) {
                                    if (responder != null) {
                                        listRouter.callbacks = responder;
                                    } else {
                                        listRouter.callbacks = listRouter.defaultTarget;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a message-context listener to the message manager's dispatcher list when absent, and
     * does nothing when there is no message manager.
     */
    public static void addMessageListener(ContextListener listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            PttService chatCoreManager = binder == null ? null : binder.service.coreManager;
            if (chatCoreManager != null) {
                MessageStore messageManager = chatCoreManager.messageManager;
                if (messageManager != null && !((Dispatcher) messageManager.dispatcher.e).containsItem(listener)) {
                    x_2 dispatcher = messageManager.dispatcher;
                    Debugger.v("MMO", "addListener: " + listener);
                    ((Dispatcher) dispatcher.e).addItem(listener);
                }
            }
        }
    }

    /**
     * Removes only; none of the emergency messenger's pending flags are touched.
     */
    public static void removeAmrListener(ServiceFilter listener) {
        a_2.k("listener", listener);
        if (!ChatServiceConnection.bound) {
            return;
        }
        LocalBinder binder = ChatServiceConnection.serviceCore;
        if (binder == null) {
            return;
        }
        PttService coreManager = binder.service.coreManager;
        if (coreManager == null) {
            return;
        }
        if (coreManager.callManager.emergencyMessenger.listeners.containsItem(listener)) {
            CallCoordinator callCoordinator = coreManager.callManager.emergencyMessenger;
            callCoordinator.listeners.removeItem(listener);
        }
    }

    /**
     * Counterpart of flushPendingStateEvents: removes from the device counter's list only when the
     * listener is present.
     */
    public static void removeStateListener(ChannelSelectorCallbacks listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null && coreManager.deviceCounter.listeners.containsItem(listener)) {
                    coreManager.deviceCounter.listeners.removeItem(listener);
                }
            }
        }
    }

    /**
     * Removes only from the pending queue; the started flag and the core's ready state are left as
     * they are.
     */
    public static void removeChatListener(BleScanCallbacks listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            PttService chatCoreManager = binder == null ? null : binder.service.coreManager;
            if (chatCoreManager != null && chatCoreManager.messageQueue.pendingQueue.containsItem(listener)) {
                ManagerCallbacks managerCallbacks = chatCoreManager.messageQueue;
                Debugger.i("MO", "removeListener: " + listener);
                managerCallbacks.pendingQueue.removeItem(listener);
            }
        }
    }

    /**
     * Once removeItem reports success and no other listeners remain, the router override goes back
     * to its default target.
     */
    public static void unregisterListManagerListener(ListEventTarget listener) {
        a_2.k("listener", listener);
        if (!ChatServiceConnection.bound) {
            return;
        }
        LocalBinder binder = ChatServiceConnection.serviceCore;
        if (binder == null) {
            return;
        }
        PttService coreManager = binder.service.coreManager;
        if (coreManager == null) {
            return;
        }
        ListManagementDispatcher dispatcher = coreManager.conversationManager;
        if (dispatcher != null) {
            ListManagementCallbacks responder = dispatcher.callbacks;
            Debugger.i("LUCASE", "unregisterListManagerListener has=" + responder.listeners.containsItem(listener) + " listener=" + listener);
            // The conditions run left to right. removeItem is called only for a present listener,
            // and emptiness is checked only when removeItem returned true. Example: removing one
            // of two listeners leaves the responder routing in place.
            if (responder.listeners.containsItem(listener) && responder.listeners.removeItem(listener)
                    && responder.listeners.getItems().isEmpty()) {
                // A null coreClient or listManager skips the reset to the default target.
                CallManager callManager = dispatcher.service.coreClient;
                if (callManager != null) {
                    ListManagementClient listRouter = callManager.listManager;
                    if (listRouter != null) {
                        listRouter.callbacks = listRouter.defaultTarget;
                    }
                }
            }
        }
    }

    /**
     * Removes the listener from the message manager's dispatcher list if present. The
     * unregistration line is logged whenever a message manager exists, even if the listener was
     * absent.
     */
    public static void removeMessageListener(ContextListener listener) {
        a_2.k("listener", listener);
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            PttService chatCoreManager = binder == null ? null : binder.service.coreManager;
            if (chatCoreManager != null && chatCoreManager.messageManager != null) {
                MessageStore messageManager = chatCoreManager.messageManager;
                if (((Dispatcher) messageManager.dispatcher.e).containsItem(listener)) {
                    x_2 dispatcher = messageManager.dispatcher;
                    Debugger.i("MMO", "removeListener: " + listener);
                    ((Dispatcher) dispatcher.e).removeItem(listener);
                }
                Debugger.i("LUCASE", "unregisterMessageListener : un-reg message listener");
            }
        }
    }

    /** Registers a call manager listener, as flushPendingAmrEvents does. */
    public final void registerConversationListener(ServiceFilter listener) {
        flushPendingAmrEvents(listener);
    }

    public final void unregisterConversationListener(ServiceFilter listener) {
        removeAmrListener(listener);
    }

    public final void registerContactListener(ListEventTarget listener) {
        registerListManagerListener(listener);
    }

    public final void unregisterContactListener(ListEventTarget listener) {
        unregisterListManagerListener(listener);
    }

    /**
     * Group listeners use the device counter's list, so registering one replays no events.
     */
    public final void registerGroupListener(ChannelSelectorCallbacks listener) {
        flushPendingStateEvents(listener);
    }

    public final void unregisterGroupListener(ChannelSelectorCallbacks listener) {
        removeStateListener(listener);
    }
}
