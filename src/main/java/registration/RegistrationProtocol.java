/*
 * Runs client registration over two server sockets, one acting as primary and one as secondary. It
 * reacts to server acknowledgements, redundancy reports, authentication challenges and key
 * agreement. setState is the hub: it installs the state object for the new ConnectionState, arms
 * or cancels the request and retry timers, pushes the change into the core call manager reached
 * through listener, and opens or closes a network failure report. The static helpers build and
 * parse the register, authenticate and key agreement messages, check them against the shared
 * sequence field, and call setState to move on. handleRedundancyStatus may swap which socket is
 * primary, so code must read primaryConnection and secondaryConnection afresh each time rather
 * than keep them.
 */
package registration;

import callback.CallbackAdapter;
import channel.ChannelState;
import app.call2.CallInstance;
import app.call2.CallManager;
import app.connection.ConnectionState;
import app.dispatch.TaggedDispatcher;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import app.transaction.TransactionProcessor;
import app.callmanager.CoreEventHandler;
import app.callmanager.GroupPresenceListener;
import codec.PacketBytes;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.jcommon.NetworkPlatform;
import crypto.KeyPairException;
import states.QueueState;
import lists.ListProcessor;
import protocol.EpPacketHandler;
import protocol.MeasurementState;
import protocol.SocketConnection;
import protocol.Snapshot;
import protocol.TransactionQueue;
import state.BaseState;
import states.ListState;
import task.TaskRunner;

import java.util.Date;
import java.util.Vector;

/**
 * Drives registration against a primary and an optional secondary server. It keeps both
 * connections, the retry and backoff timers, and one state object for each connection state, and
 * reports changes to the CallManager reached through listener.
 */
public final class RegistrationProtocol {

    /**
     * When non-null it is cast to LocationTracker so a current location can be attached to the
     * failure report. Its presence also makes handleRegisterAck arm the extra
     * reRegisterBackupTimer.
     */
    public PlatformAudioListener locationProvider = null;
    public final NetworkPlatform platform;

    /**
     * Used to check the server public key before register requests and acks, to sign challenges,
     * and to run key agreement.
     */
    public final EcDsaKeyStore certificateStore;

    /**
     * Must be set before handleRedundancyStatus, sendRegisterRequest, handleRegisterAck or
     * logDisconnect run, since they read it without a null check.
     */
    public Configuration configuration = null;
    /**
     * Copied into registrationData on every resetState, so changes take effect at the next reset.
     */
    public PlatformInfo platformInfo = null;
    /**
     * Read by sendRegisterRequest for the dnd and silent bits, location and duty mode, so it must
     * be non-null before a TCP register is sent.
     */
    public ServiceStates serviceStates = null;

    /**
     * Register sequence number, kept in 0..255 by sendRegisterRequest. Register acks, authenticate
     * challenges and key agreement messages carrying any other sequence are dropped.
     */
    public int sequence = 0;
    /**
     * Registration lifetime in minutes, taken from the last extended ack and never stored below 3.
     * resetState sets it back to 0.
     */
    public int lifetime = 0;

    /**
     * When set, the next extended ack with a positive lifetime clears it and asks the core
     * callback for a service state update report.
     */
    public boolean sessionPending = false;
    /**
     * Checked at the end of setState: on entering IDLE or DEGRADED the current state object is
     * asked to update service states. Cleared on ordinal 3 and by resetState.
     */
    public boolean serviceStateChangePending = false;
    /**
     * Set when a failover swaps sockets. The end of setState turns it into an immediate
     * re-registration and cancels the scheduled one.
     */
    public boolean reReqRequired = false;
    /**
     * Set by handleKeyAgreement. Once true, both register requests and register acks require the
     * server key to be valid.
     */
    public boolean registered = false;
    /**
     * Cleared on ordinals 8 and 9 and by resetState.
     */
    public boolean callsPending = false;

    /**
     * Decides whether active call ids are written into a TCP register request.
     */
    public boolean extendedCallInfo = false;
    /**
     * Four timers, each with its own number. requestTimer bounds the wait for a server reply. It
     * is armed after each successful register send and on entering the states that await the
     * server, and it is cancelled on every state change.
     */
    public final RpTimer requestTimer = new RpTimer(this, 3);
    /**
     * Armed from the ack lifetime in handleRegisterAck. It is cancelled only by resetState or when
     * reReqRequired forces an early re-registration, so it survives ordinary state changes.
     */
    public final RpTimer reRegisterTimer = new RpTimer(this, 2);
    /**
     * Armed 20 seconds before reRegisterTimer, and only when locationProvider is set.
     */
    public final RpTimer reRegisterBackupTimer = new RpTimer(this, 1);
    /**
     * Armed by startAutoRetryTimer and cancelled on every state change, so at most one retry is
     * pending.
     */
    public final RpTimer autoRetryTimer = new RpTimer(this, 0);

    /**
     * Delay in milliseconds used for retries after the twentieth. It doubles per retry up to
     * 60000, and resetRetryBackoff returns it to 1000.
     */
    public int autoRetryTimeout = 1000;
    /**
     * Retry count used outside the DEGRADED state. The degraded state object keeps its own
     * separate count.
     */
    public int retryCount = 0;
    /**
     * Last type passed to handleRedundancyStatus, or -1 when no second server name is configured.
     */
    public int redundancyType = -1;
    /**
     * Swapped with secondaryServerName when a type 0 failover happens, or when neither socket is
     * ready.
     */
    public String serverName = null;
    public String secondaryServerName = null;
    /**
     * When false, startAutoRetryTimer logs and arms nothing.
     */
    public boolean autoRetryEnabled = true;
    public boolean initialized = false;

    /**
     * Open outage report. It is created when the link is lost, then timed, queued on the idle
     * module and cleared once a connecting, idle or degraded state is reached.
     */
    public MeasurementState networkFailureReport = null;

    /**
     * Each state object is built once and reused. setState only swaps currentState between them,
     * so fields such as pendingTime, retryCount and degradedSince persist across visits until
     * setState or resetState clears them.
     */
    public final RegistrationState stoppedState = new RegistrationState(this, 0, 0);
    public final RegistrationState unregisteredState = new RegistrationState(this, 1, 0);
    public final ConnectingState connectingState = new ConnectingState(this);
    public final RegistrationState deregisteringState = new RegistrationState(this, 8, 0);
    public final RegistrationState registeredState = new RegistrationState(this, 2, 0);
    public final RegistrationState idleState = new RegistrationState(this, 6, 0);
    public final RegistrationState secondaryOnlyState = new RegistrationState(this, 3, 0);
    public final RegistrationState registeringState = new RegistrationState(this, 7, 0);
    public final RegistrationState disconnectedState = new RegistrationState(this, 5, 0);
    public final DegradedState degradedState = new DegradedState(this);
    public final RegistrationState offlineState = new RegistrationState(this, 4, 0);
    /**
     * The two timed states keep pendingTime, the time of their first entry since last cleared.
     * This limits how long the protocol may keep coming back to them before setState forces
     * UNREGISTERED.
     */
    public final RegisterState secondaryOnlyTimedState = new RegisterState(this, 0, 0);
    public final RegisterState disconnectedTimedState = new RegisterState(this, 1, 0);

    /**
     * Starts as stoppedState. Its getState gives the old state that setState compares against.
     */
    public BaseState currentState = stoppedState;

    /**
     * Receives the retry action that handleRegisterAck posts after a lost session.
     */
    public final TaskRunner taskQueue;
    /**
     * Runs all four RpTimer instances and is checked by the idle module for its initial report
     * task.
     */
    public final TimerService scheduler;
    public final EpPacketHandler registrationData;

    /**
     * Fixed references to the sockets given to the constructor. resetState resets these, key
     * agreement enables signing on them, and their identity tells keyAgreement whether the
     * original primary is still primary.
     */
    public final SocketConnection initialPrimarySocket;
    public final SocketConnection initialSecondarySocket;

    /**
     * Current primary role. It starts as initialPrimarySocket and is swapped with
     * secondaryConnection on failover. resetState does not swap it back.
     */
    public SocketConnection primaryConnection;

    public SocketConnection secondaryConnection;

    /**
     * Must be a CoreEventHandler at runtime. setState and the static helpers cast it without a
     * check, so it has to be set before the first state change.
     */
    public Dispatcher listener = null;

    /**
     * Wires the register handler's session to a CallbackAdapter over this protocol, and gives each
     * socket a TaggedDispatcher built with this protocol, that socket and tag 24. Both role
     * references start as the given sockets, so primarySocket is primary until
     * handleRedundancyStatus swaps them.
     */
    public RegistrationProtocol(TimerService timerService, NetworkPlatform platform,
                                TaskRunner taskRunner, EpPacketHandler regHandler,
                                EcDsaKeyStore certificateStore,
                                SocketConnection primarySocket, SocketConnection secondarySocket) {
        this.scheduler = timerService;
        this.platform = platform;
        this.taskQueue = taskRunner;
        this.registrationData = regHandler;
        regHandler.session = new CallbackAdapter(this);
        this.certificateStore = certificateStore;

        this.initialPrimarySocket = primarySocket;
        primarySocket.stateCallback = new TaggedDispatcher(this, primarySocket, 24);

        this.initialSecondarySocket = secondarySocket;
        secondarySocket.stateCallback = new TaggedDispatcher(this, secondarySocket, 24);

        this.primaryConnection = primarySocket;
        this.secondaryConnection = secondarySocket;
    }

    /**
     * Works in fixed steps: guard and rewrite the target, install the state object and its timers,
     * mirror the change into the call manager, update the failure report, then replay pending
     * service-state or re-registration work. A call with the current state returns before
     * anything, so running timers are kept. Ordinals 11 and 12 may recurse into UNREGISTERED and
     * return early, skipping the later steps for the original target.
     */
    public final void setState(ConnectionState newState) {
        ConnectionState oldState = currentState.getState();
        DebugLogger.debug3(4, "RP: StateChange: ", oldState, "->", newState);
        if (oldState == newState) {
            DebugLogger.debug1(8, "RP: Same state in setState: ", oldState);
            return;
        }

        // Once deregistering, the only way out is STOPPED. Any other target is replaced, so
        // DEREGISTER to IDLE becomes DEREGISTER to STOPPED, with the stopped branch's reset and
        // notifications.
        if (oldState == ConnectionState.DEREGISTER && newState != ConnectionState.STOPPED) {
            DebugLogger.debug0(2, "RP: Invalid state change from de-register. Force stopped");
            newState = ConnectionState.STOPPED;
        }

        // Leaving DEGRADED, SECONDARY_ONLY or DISCONNECTED for UNREGISTERED zeroes retryCount and
        // the delay, after copying them into any open report. The next auto retry then starts from
        // the first, 10 ms attempt.
        if ((oldState == ConnectionState.DEGRADED || oldState == ConnectionState.SECONDARY_ONLY || oldState == ConnectionState.DISCONNECTED) && newState == ConnectionState.UNREGISTERED) {
            resetRetryBackoff();
        }

        // degradedState.autoRetryEnabled acts as a latch. Only the first entry into DEGRADED after
        // it is set again (by ordinals 4, 5, 8 or resetState) records degradedSince. Repeated
        // degraded entries keep the original start, and the ten-minute retry limit in
        // startAutoRetryTimer counts from it.
        if (newState == ConnectionState.DEGRADED) {
            if (degradedState.autoRetryEnabled) {
                degradedState.autoRetryEnabled = false;
                degradedState.degradedSince = System.currentTimeMillis();
            }
        }

        // Both timers are cancelled for every target, and the cases below re-arm only what they
        // need. The re-register timers are left alone.
        scheduler.cancelTimer(requestTimer);
        scheduler.cancelTimer(autoRetryTimer);
        // State objects are chosen by the declaration order of the connection states
        switch (newState.ordinal()) {
            case 0:
                currentState = stoppedState;
                // resetState cancels every timer, resets both original sockets and restores the
                // handler defaults.
                resetState();
                break;
            case 1:
                currentState = unregisteredState;
                resetState();
                // The reset runs first so the retry counters it leaves untouched still drive the
                // first delay.
                startAutoRetryTimer();
                break;
            case 2:
                currentState = connectingState;
                break;
            case 3:
                currentState = deregisteringState;
                // Drops pending service-state and re-registration work so the end of this method
                // does not replay it while deregistering.
                reReqRequired = false;
                serviceStateChangePending = false;
                startRequestTimer();
                break;
            case 4:
                currentState = registeredState;
                // Re-opens the degraded latch so a later DEGRADED entry records a fresh
                // degradedSince.
                degradedState.autoRetryEnabled = true;
                startRequestTimer();
                break;
            case 5:
                currentState = idleState;
                degradedState.autoRetryEnabled = true;
                startRequestTimer();
                break;
            case 6:
                currentState = secondaryOnlyState;
                break;
            case 7:
                currentState = registeringState;
                startRequestTimer();
                break;
            case 8:
                currentState = disconnectedState;
                // Clears both timed-state clocks and the backoff counters, so later entries to
                // ordinals 11 and 12 start new 30 s and 60 s windows.
                callsPending = false;
                degradedState.autoRetryEnabled = true;
                degradedState.retryCount = 0;
                secondaryOnlyTimedState.pendingTime = 0L;
                disconnectedTimedState.pendingTime = 0L;
                resetRetryBackoff();
                break;
            case 9:
                currentState = degradedState;
                // Clears the timed-state clocks but keeps the degraded retry count. Because
                // currentState is already degradedState, startAutoRetryTimer below uses the
                // degraded counter and the ten-minute limit.
                callsPending = false;
                secondaryOnlyTimedState.pendingTime = 0L;
                disconnectedTimedState.pendingTime = 0L;
                startAutoRetryTimer();
                break;
            case 10:
                currentState = offlineState;
                startRequestTimer();
                break;
            case 11:
                currentState = secondaryOnlyTimedState;
                // A pendingTime of 0 marks the first entry since it was cleared; later entries
                // compare the elapsed time. For example, first entry at t = 0 ms and re-entry at t
                // = 31000 ms gives 31000 > 30000, so the protocol recurses into UNREGISTERED and
                // returns.
                if (secondaryOnlyTimedState.pendingTime == 0L) {
                    secondaryOnlyTimedState.pendingTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - secondaryOnlyTimedState.pendingTime > 30000L) {
                    DebugLogger.debug1(2, "RP: Too long in secondary only state. Go unregistered. elapsed=", System.currentTimeMillis() - secondaryOnlyTimedState.pendingTime);
                    setState(ConnectionState.UNREGISTERED);
                    return;
                }

                startAutoRetryTimer();
                break;
            case 12:
                currentState = disconnectedTimedState;
                // Same scheme as ordinal 11 with a 60000 ms window: re-entry at 61000 ms after the
                // first entry forces UNREGISTERED instead of another retry.
                if (disconnectedTimedState.pendingTime == 0L) {
                    disconnectedTimedState.pendingTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - disconnectedTimedState.pendingTime > 60000L) {
                    DebugLogger.debug1(2, "RP: Too long in disconnected state. Go unregistered. elapsed=", System.currentTimeMillis() - disconnectedTimedState.pendingTime);
                    setState(ConnectionState.UNREGISTERED);
                    return;
                }

                startAutoRetryTimer();
                break;
            default:
                break;
        }

        // This second switch mirrors the new state into the core call manager. The ordinals it
        // handles match the first switch one for one.
        CoreEventHandler sessionCallback = (CoreEventHandler) this.listener;
        app.callmanager.CallManager manager = sessionCallback.core;
        switch (newState.ordinal()) {
            case 0:
                manager.stpIdleLink.goOffline();
                manager.stpCallLink.goOffline();
                // Session state 14 is what ordinal 10 sets below. Stopping from there resets the
                // whole manager through CallManager.resetState instead of only setting session
                // state 0.
                if (manager.sessionState == 14) {
                    DebugLogger.event("SIGNOUT NETWORK=%s", NetworkTypeNames.toName(manager.eventBus.getHostStatus()));
                    app.callmanager.CallManager.resetState(manager);
                } else {
                    manager.setSessionState(0);
                }
                break;
            case 1:
                manager.stpIdleLink.goOffline();
                manager.stpCallLink.goOffline();
                manager.setSessionState(1);
                break;
            case 3:
                manager.setSessionState(2);
                break;
            case 4:
                manager.setSessionState(3);
                break;
            case 5: {
                // Ends every active call with code 12 and false. The list is copied under the
                // channel lock so endCall runs on the copy after the lock is released.
                CallManager callManager = manager.callModule;
                DebugLogger.debug0(8, "CMI: endAllCalls");
                CallInstance[] calls;
                synchronized (callManager.activeChannels) {
                    calls = callManager.activeChannels.toArray(new CallInstance[0]);
                }

                for (int i = 0; i < calls.length; i++) {
                    DebugLogger.debug2(8, "CMI: endCall[", i, "]");
                    calls[i].endCall(12, false);
                }
                break;
            }
            case 6:
            case 7:
            case 8:
            case 9: {
                RegistrationProtocol regProtocol = manager.primaryModule;
                SocketConnection primarySocket = regProtocol.primaryConnection;
                SocketConnection secondarySocket = regProtocol.secondaryConnection;
                // Ordinals 6 to 9 bring the core online only when the primary socket passes
                // isReady(false). Otherwise nothing below runs and the session state is left
                // unchanged.
                if (primarySocket.isReady(false)) {
                    ListProcessor listProcessor = manager.pushModule;
                    if (listProcessor.getState() == ListState.OFFLINE) {
                        listProcessor.setState(ListState.IDLE);
                    }

                    CallManager callManager = manager.callModule;
                    DebugLogger.debug1(8, "CMI: online, state=", callManager.registrationState);
                    // Registration state 2 is the value the offline branch sets. On return it
                    // becomes 1 if any call is active and 0 if none. The listener hears first,
                    // then pending calls and then active calls get onOnline.
                    if (callManager.registrationState == 2) {
                        CallInstance[] pendingCalls;
                        CallInstance[] actives;
                        synchronized (callManager.activeChannels) {
                            pendingCalls = callManager.pendingChannels.toArray(new CallInstance[0]);
                            actives = callManager.activeChannels.toArray(new CallInstance[0]);
                        }

                        int onlineState = actives.length > 0 ? 1 : 0;
                        callManager.registrationState = onlineState;
                        CallCoordinator callListener = callManager.callListener;
                        if (callListener != null) {
                            callListener.onStateChange(onlineState);
                        }

                        for (CallInstance instance : pendingCalls) {
                            instance.onOnline();
                        }

                        for (CallInstance instance : actives) {
                            instance.onOnline();
                        }
                    }

                    // Both transaction queues are pointed at the current role sockets every time,
                    // because a failover may have swapped them. A queue only restarts processing
                    // if it was offline.
                    TransactionQueue idleTransactionQueue = manager.stpIdleLink;
                    idleTransactionQueue.primary = primarySocket;
                    idleTransactionQueue.secondary = secondarySocket;
                    if (idleTransactionQueue.state == QueueState.OFFLINE) {
                        DebugLogger.debug1(4, idleTransactionQueue.logTag, ": online");
                        idleTransactionQueue.processQueue();
                    }

                    TransactionQueue callTransactionQueue = manager.stpCallLink;
                    callTransactionQueue.primary = primarySocket;
                    callTransactionQueue.secondary = secondarySocket;
                    if (callTransactionQueue.state == QueueState.OFFLINE) {
                        DebugLogger.debug1(4, callTransactionQueue.logTag, ": online");
                        callTransactionQueue.processQueue();
                    }

                    TransactionProcessor tokenStore = manager.deviceTokenManager;
                    int tokenState = tokenStore.state;
                    // The token manager is resumed only from its states 2 or 3. The offline branch
                    // below pauses it.
                    if (tokenState == 2 || tokenState == 3) {
                        tokenStore.resume();
                    }

                    IpTransactionHandler idleModule = manager.idleModule;
                    PlatformAudioListener provider = idleModule.platform;
                    // A pending location update is completed only with protocol version 14 or
                    // later and a fix with both the latitude and longitude valid bits. The pending
                    // flag is cleared only if the initial report task is not scheduled, but the
                    // update is sent either way.
                    if (provider != null && idleModule.packetBuilder.protocolVersion >= 14 && idleModule.locUpdatePending) {
                        LocationInfo info = ((LocationTracker) provider).getCurrentLocation(false);
                        if (info != null) {
                            int valid = info.valid;
                            if ((valid & LocationInfo.IS_VALID_LATITUDE) == LocationInfo.IS_VALID_LATITUDE
                                    && (valid & LocationInfo.IS_VALID_LONGITUDE) == LocationInfo.IS_VALID_LONGITUDE) {
                                DebugLogger.debug0(8, "IP: completeLocationUpdate");
                                if (!idleModule.scheduler.hasTimer(idleModule.initialReportTask) && idleModule.locUpdatePending) {
                                    idleModule.locUpdatePending = false;
                                    ((GroupPresenceListener) idleModule.listener).setNeedLocationUpdating(false);
                                }

                                idleModule.sendLocationUpdate(info);
                            }
                        }
                    }

                    // Session state 4 is set only when the primary socket was ready.
                    manager.setSessionState(4);
                }
                break;
            }
            case 10:
                manager.setSessionState(14);
                break;
            case 11:
            case 12: {
                // Ordinals 11 and 12 take the core offline: pause tokens, both queues offline,
                // push module offline unless already stopped, then calls are notified.
                DebugLogger.event("NETWORK_OFFLINE NETWORK=%s RP_STATE=%s", NetworkTypeNames.toName(manager.eventBus.getHostStatus()), newState);
                manager.deviceTokenManager.pause();
                manager.stpIdleLink.goOffline();
                manager.stpCallLink.goOffline();
                ListProcessor listProcessor = manager.pushModule;
                if (listProcessor.getState() != ListState.STOPPED) {
                    listProcessor.setState(ListState.OFFLINE);
                }

                CallManager callManager = manager.callModule;
                // This guard means moving from 11 to 12, or back, notifies the listener and the
                // calls only once per outage. The order is the same as the online branch:
                // listener, pending calls, then active calls.
                if (callManager.registrationState != 2) {
                    DebugLogger.debug0(8, "CMI: offline");
                    callManager.registrationState = 2;
                    CallCoordinator callListener = callManager.callListener;
                    if (callListener != null) {
                        callListener.onStateChange(2);
                    }

                    CallInstance[] pendingCalls;
                    CallInstance[] actives;
                    synchronized (callManager.activeChannels) {
                        pendingCalls = callManager.pendingChannels.toArray(new CallInstance[0]);
                        actives = callManager.activeChannels.toArray(new CallInstance[0]);
                    }

                    for (CallInstance instance : pendingCalls) {
                        instance.onOffline();
                    }

                    for (CallInstance instance : actives) {
                        instance.onOffline();
                    }
                }

                manager.setSessionState(11);
                break;
            }
            default:
                break;
        }

        // A report opens when connectivity is lost from any state but STOPPED, and only if none is
        // open, so an outage spanning several states yields one report. It closes on the first
        // CONNECTING_S, IDLE or DEGRADED entry.
        if (networkFailureReport == null && oldState != ConnectionState.STOPPED && (newState == ConnectionState.UNREGISTERED || newState == ConnectionState.SECONDARY_ONLY || newState == ConnectionState.DISCONNECTED)) {
            initNetworkFailureReport();
        } else if (networkFailureReport != null && (newState == ConnectionState.CONNECTING_S || newState == ConnectionState.IDLE || newState == ConnectionState.DEGRADED)) {
            // A beta of 0 means resetRetryBackoff has not already stored the counts, so the
            // current retry count and delay are captured now.
            if (networkFailureReport.beta == 0) {
                networkFailureReport.beta = retryCount;
                networkFailureReport.gamma = autoRetryTimeout;
            }

            // Downtime in whole seconds since the report opened. For example, fixCount 1000 and a
            // current time of 1045 s gives delta 45.
            networkFailureReport.delta = (int) (System.currentTimeMillis() / 1000L - networkFailureReport.fixCount);
            DebugLogger.debug5(8, "RP: doNetworkFailureReport: fc=", networkFailureReport.beta, ", btm=", networkFailureReport.gamma, ", dt=", networkFailureReport.delta);
            DebugLogger.event("NETWORK_ONLINE NETWORK=%s REASON=%d COUNT=%d DOWNTIME=%d", NetworkTypeNames.toName(platform.getHostStatus()), networkFailureReport.alpha, networkFailureReport.beta, networkFailureReport.delta);
            MeasurementState report = networkFailureReport;
            IpTransactionHandler idleModule = ((CoreEventHandler) this.listener).core.idleModule;
            Vector pendingReports = idleModule.pendingReports;
            int totalReportCount = idleModule.sentReports.size() + pendingReports.size();
            // At most 10 reports are held, counting sent and pending. With 6 sent and 4 pending, a
            // new report is dropped. The report is cleared either way, so a dropped one is never
            // retried.
            if (totalReportCount < 10) {
                DebugLogger.debug0(8, "IP: addNetworkFailureReport");
                if (idleModule.platform != null) {
                    report.location = ((LocationTracker) idleModule.platform).getCurrentLocation(false);
                }

                pendingReports.add(report);
            } else {
                DebugLogger.debug0(2, "IP: drop network failure report");
            }

            networkFailureReport = null;
        }

        // serviceStateChangePending takes priority. If both flags are set on entering IDLE, only
        // the service state update runs, and reReqRequired stays set for a later transition.
        if (serviceStateChangePending && (newState == ConnectionState.IDLE || newState == ConnectionState.DEGRADED)) {
            DebugLogger.debug0(8, "RP: serviceStateChangePending");
            currentState.updateServiceStates();
        } else if (reReqRequired && (newState == ConnectionState.IDLE || newState == ConnectionState.DEGRADED || newState == ConnectionState.SECONDARY_ONLY || newState == ConnectionState.DISCONNECTED)) {
            DebugLogger.debug0(8, "RP: reReqRequired");
            // reReqRequired is cleared only for SECONDARY_ONLY and DISCONNECTED. On IDLE or
            // DEGRADED it stays set. The scheduled re-register timer is cancelled before the
            // immediate one so both do not fire.
            if (newState == ConnectionState.SECONDARY_ONLY || newState == ConnectionState.DISCONNECTED) {
                reReqRequired = false;
            }

            scheduler.cancelTimer(reRegisterTimer);
            currentState.reRegTimerExpired();
        }
    }

    /**
     * Cancels all four timers and resets both original sockets whatever roles they hold now. It
     * then restores the flags, challenge tracking and handler defaults: uid 65535, not secure,
     * protocol version 12 and fixed sub-protocol versions. handleRegisterAck uses uid 65535 to
     * tell a first registration from a lost session. sequence, retryCount, autoRetryTimeout, the
     * socket roles and the server names are left as they are.
     */
    public final void resetState() {
        DebugLogger.debug0(4, "RP: reset");
        scheduler.cancelTimer(requestTimer);
        scheduler.cancelTimer(reRegisterTimer);
        scheduler.cancelTimer(reRegisterBackupTimer);
        scheduler.cancelTimer(autoRetryTimer);
        initialPrimarySocket.reset();
        initialSecondarySocket.reset();

        sessionPending = false;
        serviceStateChangePending = false;
        reReqRequired = false;
        registered = false;
        callsPending = false;
        lifetime = 0;
        serverAuthenticated = false;
        challengeSequence = -1;
        degradedState.retryCount = 0;
        degradedState.autoRetryEnabled = true;
        secondaryOnlyTimedState.pendingTime = 0L;
        disconnectedTimedState.pendingTime = 0L;
        registrationData.platformInfo = platformInfo;
        registrationData.uid = 65535;
        registrationData.secureMode = false;
        registrationData.protocolVersion = 12;
        registrationData.subProtocolVersions[0] = 5;
        registrationData.subProtocolVersions[1] = 3;
        registrationData.subProtocolVersions[2] = 4;
        registrationData.subProtocolVersions[3] = 2;
        registrationData.subProtocolVersions[4] = 2;
        registrationData.subProtocolVersions[5] = 1;
    }

    /**
     * Delegates to the current state object, so the effect depends on which state is active.
     */
    public final void forceReRegister() {
        DebugLogger.debug2(8, "RP: ", currentState.getState(), ".forceReRegister");
        currentState.requestReRegistration();
    }

    /**
     * 15000 ms when the host status is 20, otherwise 6000 ms.
     */
    public final void startRequestTimer() {
        long requestTimerPeriod = platform.getHostStatus() == 20 ? 15000L : 6000L;
        scheduler.setTimer(requestTimer, requestTimerPeriod);
    }

    /**
     * Chooses the counter for the current state and increments it, then derives the delay. Retry 0
     * waits 10 ms, retries 1 to 20 wait 1000 ms, and later retries back off exponentially to 60000
     * ms. Nothing is armed when auto retry is off, or when degraded for over ten minutes.
     */
    public final void startAutoRetryTimer() {
        if (!autoRetryEnabled) {
            DebugLogger.debug0(2, "RP: not starting auto retry timer because lowerLayerDown");
        } else {
            int timerPeriod;
            int numRetries;
            // In DEGRADED the degraded counter is used and incremented before the elapsed check,
            // so it still grows on a call that arms nothing.
            if (currentState.getState() == ConnectionState.DEGRADED) {
                numRetries = degradedState.retryCount;
                degradedState.retryCount++;
                if (System.currentTimeMillis() - degradedState.degradedSince > 600000L) {
                    DebugLogger.debug0(2, "RP: not starting auto retry timer in degraded state because ten minutes has elapsed");
                    return;
                }
            } else {
                numRetries = retryCount;
                retryCount++;
            }

            // Retries 0 to 20 use a fixed delay: 10 ms for the first so it runs almost at once,
            // and 1000 ms after that. autoRetryTimeout is also set to 1000 so backoff starts from
            // it.
            if (numRetries <= 20) {
                int networkType = platform.getHostStatus();
                if (networkType != 1 && networkType != 18) {
                    autoRetryTimeout = 1000;
                } else {
                    autoRetryTimeout = 1000;
                }

                timerPeriod = numRetries == 0 ? 10 : autoRetryTimeout;
            } else {
                // Exponential backoff, capped at one minute
                timerPeriod = autoRetryTimeout;
                // The pre-doubling value is used. Retry 21 waits 1000 ms, 22 waits 2000, 23 waits
                // 4000, up to 26, which waits 32000 and doubles to 64000, capped to 60000. Every
                // later retry waits 60000 ms.
                autoRetryTimeout *= 2;
                int networkType = platform.getHostStatus();
                if (networkType != 1 && networkType != 18) {
                    if (autoRetryTimeout > 60000) {
                        autoRetryTimeout = 60000;
                    }
                } else if (autoRetryTimeout > 60000) {
                    autoRetryTimeout = 60000;
                }
            }

            DebugLogger.debug3(8, "RP: Start AutoRetryTimer count=", numRetries, ", timeout=", timerPeriod);
            scheduler.setTimer(autoRetryTimer, timerPeriod);
        }
    }

    /**
     * Does nothing if a report is already open. Otherwise it records the start second in fixCount,
     * plus the host status and host level at the moment of loss, and a location when a provider
     * exists.
     */
    public final void initNetworkFailureReport() {
        if (networkFailureReport == null) {
            DebugLogger.debug0(8, "RP: initNetworkFailureReport");
            networkFailureReport = new MeasurementState();
            networkFailureReport.fixCount = (int) (System.currentTimeMillis() / 1000L);
            networkFailureReport.sampleCount = platform.getHostStatus();
            networkFailureReport.reportCount = platform.getHostLevel();
            if (locationProvider != null) {
                networkFailureReport.location = ((LocationTracker) locationProvider).getCurrentLocation(false);
            }

        }
    }

    /**
     * Copies the counts into any open report before zeroing them, so the report keeps the retries
     * made before the reset. Then it restores the 1000 ms delay and sets retryCount to 0. The
     * degraded state's own counter is untouched.
     */
    public final void resetRetryBackoff() {
        int currentNetworkType = platform.getHostStatus();
        if (networkFailureReport != null) {
            networkFailureReport.beta = retryCount;
            networkFailureReport.gamma = autoRetryTimeout;
        }

        if (currentNetworkType != 1 && currentNetworkType != 18) {
            autoRetryTimeout = 1000;
        } else {
            autoRetryTimeout = 1000;
        }

        retryCount = 0;
    }

    /**
     * Compares what the server said about its role with the socket it came on. Returns true when
     * the caller should go on treating the socket as registered. Returns false when it ignores the
     * report, or has already changed state or swapped sockets. Reports are ignored while
     * deregistering, and without a second server name the roles never change.
     */
    public final boolean handleRedundancyStatus(int type, boolean isPrimary, SocketConnection expectedSocket) {
        DebugLogger.debug7(8, "RP: redundancyStatus type=", type, ", isPrimary=", isPrimary ? "Yes" : "No", " excpectedSocket=", (isPrimary && expectedSocket == primaryConnection || !isPrimary && expectedSocket == secondaryConnection) ? "Yes" : "No", ", connState=", expectedSocket.state);
        if (currentState.getState() == ConnectionState.DEREGISTER) {
            DebugLogger.debug0(2, "RP: ignore redudnancy status while de-registering");
            return false;
        } else if (configuration.serverNameB != null && configuration.serverNameB.length() > 0) {
            redundancyType = type;
            // Expected roles: primary on primaryConnection, or secondary on secondaryConnection. A
            // confirmed secondary with a primary that fails isReady(true) moves to SECONDARY_ONLY
            // and resets the primary socket.
            if (isPrimary && expectedSocket == primaryConnection) {
                return true;
            } else if (!isPrimary && expectedSocket == secondaryConnection) {
                if (!primaryConnection.isReady(true)) {
                    DebugLogger.debug0(4, "RP: secondary OK, enter secondary only state");
                    setState(ConnectionState.SECONDARY_ONLY);
                    primaryConnection.reset();
                    return false;
                } else {
                    return true;
                }
            } else if ((!isPrimary && expectedSocket == primaryConnection) || (isPrimary && expectedSocket == secondaryConnection)) {
                boolean primaryNetStateValid = primaryConnection.isReady(false);
                boolean secondaryNetStateValid = secondaryConnection.isReady(false);
                boolean secondaryAppStateValid = secondaryConnection.isReady(true);
                // The secondary socket claims primary. Failover happens when both sockets are
                // network-ready, or the secondary is app-ready. Roles swap, the old primary is
                // reset, and names swap only for type 0. reReqRequired plus DEGRADED makes the end
                // of setState re-register on the new primary.
                if (isPrimary && expectedSocket == secondaryConnection && ((primaryNetStateValid && secondaryNetStateValid) || secondaryAppStateValid)) {
                    DebugLogger.debug0(4, "RP: redundancyStatus, secondary is now primary. swap sockets.");
                    SocketConnection tmpConnection = primaryConnection;
                    primaryConnection = secondaryConnection;
                    secondaryConnection = tmpConnection;
                    DebugLogger.event("FAILOVER PRIMARY=%s SECONDARY=%s NETWORK=%s", primaryConnection.describeSocket(), secondaryConnection.describeSocket(), NetworkTypeNames.toName(platform.getHostStatus()));
                    secondaryConnection.reset();
                    if (type == 0) {
                        DebugLogger.debug0(4, "RP: swap server names and addresses.");
                        String serverNameTmp = serverName;
                        serverName = secondaryServerName;
                        secondaryServerName = serverNameTmp;
                    }

                    reReqRequired = true;
                    setState(ConnectionState.DEGRADED);
                    ((CoreEventHandler) listener).onDisplayUpdate(primaryConnection);
                    return false;
                } else if (!primaryNetStateValid && !secondaryNetStateValid) {
                    DebugLogger.debug8(8, "RP: no connections p(", primaryConnection.state, ":", primaryConnection.isReady(false), ") s(", secondaryConnection.state, ":", secondaryConnection.isReady(false), "). swap server names");
                    String serverNameTmp = serverName;
                    serverName = secondaryServerName;
                    secondaryServerName = serverNameTmp;
                    setState(ConnectionState.UNREGISTERED);
                    return false;
                } else {
                    DebugLogger.debug0(4, "RP: redundancyStatus, primary told us its the secondary or secondary socket not ready.");
                    if (secondaryNetStateValid) {
                        DebugLogger.debug0(4, "RP: swap sockets for next pass.");
                        SocketConnection tmpConnection = primaryConnection;
                        primaryConnection = secondaryConnection;
                        secondaryConnection = tmpConnection;
                        if (type == 0) {
                            String serverNameTmp = serverName;
                            serverName = secondaryServerName;
                            secondaryServerName = serverNameTmp;
                        }
                    }

                    setState(ConnectionState.DISCONNECTED);
                    return false;
                }
            } else {
                return true;
            }
        } else {
            DebugLogger.debug0(1, "RP: second server not configured. Cannot change redundancy type");
            redundancyType = -1;
            return true;
        }
    }

    /**
     * Any socket that is not the current primary is labelled SECONDARY in the event.
     */
    public static void logDisconnect(RegistrationProtocol protocol, SocketConnection connectedSocket) {
        DebugLogger.event("DISCONNECT %s=%s PORT=%d UID=%d NETWORK=%s", connectedSocket == protocol.primaryConnection ? "PRIMARY" : "SECONDARY", connectedSocket.describeSocket(), protocol.configuration.serverPort, protocol.configuration.userId, NetworkTypeNames.toName(protocol.platform.getHostStatus()));
    }

    /**
     * Builds and sends a register request on connectionSocket. isConnectedTcp chooses the full
     * form with options over the short header-only form. The sequence is bumped first, so even a
     * refused request uses a number: 255 becomes 0. Returns the send result, and arms requestTimer
     * only on success.
     */
    public static boolean sendRegisterRequest(RegistrationProtocol protocol, boolean isConnectedTcp, SocketConnection connectionSocket) {
        protocol.sequence = (protocol.sequence + 1) % 256;
        // The key trust check applies once registered or when a certificate is configured. An
        // untrusted key stops the protocol. onRegisterFail is called only on the TCP path, with
        // 13, 12 or 14 for vpRet 10, 11 or any other non-zero value.
        if (protocol.registered || protocol.configuration.certificate != null) {
            int vpRet = protocol.certificateStore.isServerPublicKeyValid(protocol.configuration.serverName);
            if (vpRet != 0) {
                DebugLogger.debug0(1, "RP: Server public key untrusted");
                DebugLogger.debug1(32, "RP: Server public key untrusted, serverName=", protocol.configuration.serverName);
                protocol.setState(ConnectionState.STOPPED);
                if (isConnectedTcp) {
                    if (vpRet == 10) {
                        ((CoreEventHandler) protocol.listener).onRegisterFail(13, "Server public key expired");
                    } else if (vpRet == 11) {
                        ((CoreEventHandler) protocol.listener).onRegisterFail(12, "Server public key name mismatch");
                    } else {
                        ((CoreEventHandler) protocol.listener).onRegisterFail(14, "Server public key invalid, error=" + vpRet);
                    }
                }

                return false;
            }

            DebugLogger.debug1(32, "RP: Server trusted, serverName=", protocol.configuration.serverName);
        }

        // The redundancy fields describe the other socket. Status is 1 if it is app-ready, and
        // then the type field is 0; otherwise the type field carries the current retryCount.
        // lastTime is that socket's last transmit time, sent in whole seconds.
        SocketConnection otherSocket = connectionSocket == protocol.primaryConnection ? protocol.secondaryConnection : protocol.primaryConnection;
        int redundancyStatus = otherSocket.isReady(true) ? 1 : 0;
        int redundancyType = redundancyStatus != 0 ? 0 : protocol.retryCount;
        Date lastTime = new Date(otherSocket.lastTxTime);
        EpPacketHandler handler = protocol.registrationData;
        Configuration configuration = protocol.configuration;
        ServiceStates states = protocol.serviceStates;
        CallManager callManager = ((CoreEventHandler) protocol.listener).core.callModule;
        int activeCallCount = callManager.countChannels();
        boolean extendedCallInfo = protocol.extendedCallInfo;
        // Ended call ids are read after expireEndedCallIds runs, and the active list is copied
        // under the channel lock.
        callManager.expireEndedCallIds();
        CallInstance[] calls;
        synchronized (callManager.activeChannels) {
            calls = callManager.activeChannels.toArray(new CallInstance[0]);
        }

        // Snapshot of the active and recently ended calls reported to the server
        Snapshot snapshot;
        ChannelState alert = null;
        // There is no snapshot when no calls are active and either the version is below 14 or no
        // ended ids exist. Below 14, lastFloorSeqNum values are sent with no ended ids or time.
        // From 14, pendingSeqNum values are sent with the wall-clock time and the ended ids taken
        // from the map values.
        if (calls.length == 0 && (callManager.packetFactory.protocolVersion < 14 || callManager.endedCallIds.size() == 0)) {
            snapshot = null;
        } else {
            snapshot = new Snapshot();
            snapshot.activeCallIds = new int[calls.length];
            DebugLogger.debug2(8, "CMI: ", callManager.activeChannels.size(), " active calls");
            if (callManager.packetFactory.protocolVersion < 14) {
                for (int i = 0; i < calls.length; i++) {
                    snapshot.activeCallIds[i] = calls[i].callSession.lastFloorSeqNum;
                    DebugLogger.debug5(8, "CMI: ActiveCall[", i, "] = ", calls[i].callSession.pendingSeqNum, ", oldCallId=", snapshot.activeCallIds[i]);
                }

                snapshot.endedCallIds = null;
                snapshot.timestamp = 0L;
            } else {
                for (int i = 0; i < calls.length; i++) {
                    snapshot.activeCallIds[i] = calls[i].callSession.pendingSeqNum;
                    DebugLogger.debug3(8, "CMI: ActiveCall[", i, "] = ", snapshot.activeCallIds[i]);
                }

                snapshot.timestamp = System.currentTimeMillis();
                if (callManager.endedCallIds.size() <= 0) {
                    snapshot.endedCallIds = null;
                } else {
                    snapshot.endedCallIds = new int[callManager.endedCallIds.size()];
                    Integer[] endedIds = (Integer[]) callManager.endedCallIds.values().toArray(new Integer[0]);
                    for (int i = 0; i < endedIds.length; i++) {
                        snapshot.endedCallIds[i] = endedIds[i];
                        DebugLogger.debug3(8, "CMI: EndedCall[", i, "] = ", snapshot.endedCallIds[i]);
                    }
                }
            }
        }

        // Header fields come in a fixed order: message byte, sequence, a fixed byte, the TCP flag,
        // user id, handler uid and two tokens. Options follow only in the TCP form.
        Packet packet = new Packet();
        packet.pack8(58);
        packet.pack8(protocol.sequence);
        packet.pack8(14);
        packet.pack8(isConnectedTcp ? 1 : 0);
        packet.pack32(configuration.userId);
        packet.pack16(handler.uid);
        packet.pack16(configuration.globalToken);
        packet.pack16(configuration.userToken);
        if (isConnectedTcp) {
            PlatformInfo info = handler.platformInfo;
            packet.pack8(1);
            packet.pack8(8);
            // The length is the five string lengths plus 10: five length bytes, the byte 60, and
            // two 16-bit fields. For make, model, os, osVer and brand of 3, 5, 7, 2 and 4 chars
            // that is 31. Each string is prefixed with its char count and written in iso-latin-1
            // at that length.
            packet.pack16(info.make.length() + info.model.length() + info.os.length() + info.osVer.length() + info.brand.length() + 10);
            packet.pack8(60);
            packet.pack16(info.softwareVersion);
            packet.pack16(2209);
            packet.pack8(info.make.length());
            packet.packFixedString(info.make, info.make.length(), "iso-latin-1");
            packet.pack8(info.model.length());
            packet.packFixedString(info.model, info.model.length(), "iso-latin-1");
            packet.pack8(info.os.length());
            packet.packFixedString(info.os, info.os.length(), "iso-latin-1");
            packet.pack8(info.osVer.length());
            packet.packFixedString(info.osVer, info.osVer.length(), "iso-latin-1");
            packet.pack8(info.brand.length());
            packet.packFixedString(info.brand, info.brand.length(), "iso-latin-1");
            // Only the low 5 capability bits are kept. The older-version form adds 128 to set the
            // top bit. They are the vocoder format the packet handler keeps (as the core sets it
            // from the audio controller's flags when it builds the handler), taken again here.
            handler.unusedCounter = handler.context.getFlags() & 0x1f;
            // Only versions before 14 carry this option, with the top bit added to the masked
            // flags.
            if (handler.protocolVersion < 14) {
                packet.pack8(2);
                packet.pack8(4);
                packet.pack8(handler.unusedCounter + 128);
            }

            // The device's network (host) status: the access network type the network monitor
            // reports (NetworkTypeNames).
            packet.pack8(2);
            packet.pack8(30);
            packet.pack8(handler.transport.getHostStatus());
            // These options start with a length byte that counts the tag and body: 2 for tag 30
            // plus one status byte, and 3 for tag 41 plus two bytes.
            packet.pack8(3);
            packet.pack8(41);
            packet.pack8(2);
            packet.pack8(states.dnd | states.silent);
            if (handler.protocolVersion < 14) {
                PacketBytes.pack(packet, 3, 41, 3, 0);
            }

            packet.pack8(3);
            packet.pack8(41);
            packet.pack8(0);
            PacketBytes.pack(packet, states.location, 3, 41, 1);
            PacketBytes.pack(packet, states.dutyMode, 2, 48, activeCallCount);
            PacketBytes.pack(packet, 8, 51, 14, 6);
            PacketBytes.pack(packet, 3, 4, 2, 2);
            packet.pack8(1);
            // The call block is added only when a snapshot exists. From version 14 it is written
            // if extendedCallInfo with active ids holds, or ended ids exist. Once written, active
            // ids are included whatever extendedCallInfo is.
            if (snapshot != null) {
                if (handler.protocolVersion >= 14) {
                    boolean hasActiveCalls = extendedCallInfo && snapshot.activeCallIds != null && snapshot.activeCallIds.length > 0;
                    boolean hasEndedCalls = snapshot.endedCallIds != null && snapshot.endedCallIds.length > 0;
                    if (hasActiveCalls || hasEndedCalls) {
                        int activeCount = snapshot.activeCallIds != null ? Math.min(snapshot.activeCallIds.length, 8) : 0;
                        int endedCount = snapshot.endedCallIds != null ? Math.min(snapshot.endedCallIds.length, 8) : 0;
                        // Each list is capped at 8 ids. The 11 counts the tag, two 32-bit time
                        // halves and two count bytes. For example, 3 active and 10 ended gives
                        // counts 3 and 8, and length 12 + 32 + 11 = 55.
                        packet.pack8(endedCount * 4 + activeCount * 4 + 11);
                        packet.pack8(83);
                        long timestamp = snapshot.timestamp;
                        long seconds = timestamp / 1000L;
                        packet.pack32((int) seconds);
                        // The timestamp is split into seconds and the microseconds of the
                        // remainder: 1234567 ms gives 1234 and 567000.
                        packet.pack32((int) ((timestamp - seconds * 1000L) * 1000L));
                        packet.pack8(activeCount);
                        packet.pack8(endedCount);
                        if (snapshot.activeCallIds != null) {
                            int limit = snapshot.activeCallIds.length < 8 ? snapshot.activeCallIds.length : 8;
                            for (int i = 0; i < limit; i++) {
                                packet.pack32(snapshot.activeCallIds[i]);
                            }
                        }

                        if (snapshot.endedCallIds != null) {
                            int limit = snapshot.endedCallIds.length < 8 ? snapshot.endedCallIds.length : 8;
                            for (int i = 0; i < limit; i++) {
                                packet.pack32(snapshot.endedCallIds[i]);
                            }
                        }
                    }
                } else if (extendedCallInfo) {
                    int[] activeCallIds = snapshot.activeCallIds;
                    if (activeCallIds != null && activeCallIds.length > 0) {
                        // Older form: tag and count byte plus two bytes per 16-bit id, with no
                        // cap. Three ids give length 8.
                        packet.pack8(activeCallIds.length * 2 + 2);
                        packet.pack8(49);
                        packet.pack8(activeCallIds.length);
                        for (int i = 0; i < activeCallIds.length; i++) {
                            packet.pack16(activeCallIds[i]);
                        }
                    }
                }
            }

            // Length 8 is the tag, the status byte, the 16-bit type and the 32-bit seconds.
            packet.pack8(8);
            packet.pack8(56);
            packet.pack8(redundancyStatus);
            packet.pack16(redundancyType);
            packet.pack32((int) (lastTime.getTime() / 1000L));
        }

        // An alert is appended only on TCP, when alerts are enabled and a channel state exists.
        // Length 6 is the tag, the type byte and the 32-bit id.
        if (isConnectedTcp) {
            if (callManager.alertEnabled) {
                alert = callManager.channelState;
            }

            if (alert != null) {
                packet.pack8(6);
                packet.pack8(76);
                packet.pack8(alert.type);
                packet.pack32(alert.id);
            }
        }

        // On failure no timer is armed, and the false result leaves recovery to the caller.
        boolean ret = connectionSocket.send(packet);
        if (ret) {
            protocol.startRequestTimer();
        }

        return ret;
    }

    /**
     * Validates a register ack and returns true only when connectedSocket is now registered.
     * isExtendedAck is passed to handleRedundancyStatus as isPrimary. An ack with another sequence
     * is dropped before any state is touched.
     */
    public static boolean handleRegisterAck(RegistrationProtocol protocol, SocketConnection connectedSocket, int sequence, int newUid, boolean listReset, int status, int lifetime, int redundancyStatusCode, boolean isExtendedAck, boolean isVerified) {
        DebugLogger.debug3(8, "RP: registerAck: ", status, ": ", lifetime);
        if (sequence != protocol.sequence) {
            DebugLogger.debug3(8, "RP: Sequence Mismatch in RegisterAck: ", sequence, " != ", protocol.sequence);
            return false;
        }

        // The signature and key are checked once registered or when a certificate is configured.
        // vpRet 10, 11 or other non-zero maps to codes 13, 12 and 14. A trusted key with a failed
        // signature gives code 7. Either failure stops the protocol and reports.
        if (protocol.registered || protocol.configuration.certificate != null) {
            String serverName = protocol.configuration.serverName;
            int vpRet = protocol.certificateStore.isServerPublicKeyValid(serverName);
            int errorCode;
            if (vpRet != 0) {
                DebugLogger.debug3(1, "RP: Server public key untrusted, vpRet=", vpRet, ", serverName=", protocol.configuration.serverName);
                if (vpRet == 10) {
                    errorCode = 13;
                } else if (vpRet == 11) {
                    errorCode = 12;
                } else {
                    errorCode = 14;
                }
            } else {
                if (!isVerified) {
                    DebugLogger.debug1(32, "RP: Server trusted but signature on register ack failed, serverName=", protocol.configuration.serverName);
                }
                errorCode = 7;
            }

            if (!isVerified || vpRet != 0) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(errorCode, "register ack signature failed");
                return false;
            }
        }

        EpPacketHandler handler = protocol.registrationData;
        // The uid is captured before an extended ack replaces it, so the status 1 branch sees the
        // value from before this ack.
        int origUid = handler.uid;
        if (status == 0) {
            if (isExtendedAck) {
                handler.uid = newUid;
            }

            // A positive lifetime with handler version below 12 stops the protocol and reports the
            // version instead of registering.
            if (lifetime > 0 && handler.protocolVersion < 12) {
                DebugLogger.debug1(2, "RP: No longer support protocol < 11, version=", handler.protocolVersion);
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onProtocolVersion(handler.protocolVersion);
                return false;
            } else if (!isExtendedAck && connectedSocket == protocol.secondaryConnection || protocol.handleRedundancyStatus(redundancyStatusCode, isExtendedAck, connectedSocket)) {
                // The expiry is wall-clock milliseconds: lifetime 5 gives now + 300000. With
                // lifetime 0 it is simply now, which is still positive and so is stored.
                long expiry = System.currentTimeMillis() + lifetime * 60000;
                DebugLogger.debug7(8, "SC[", connectedSocket.connectionId, "]: setRegistered=", "Yes", ", expiresAt=", expiry, ", state=", connectedSocket.state);
                connectedSocket.registered = true;
                if (expiry > 0L) {
                    connectedSocket.registrationExpiry = expiry;
                }

                ListProcessor listProcessor = ((CoreEventHandler) protocol.listener).core.pushModule;
                // The push module's list and item indices return to -1 on every accepted ack. A
                // list reset indication is only logged.
                listProcessor.listIndex = -1;
                listProcessor.itemIndex = -1;
                if (listReset) {
                    DebugLogger.debug0(8, "RP: ListReset");
                    DebugLogger.debug1(8, "CM: ignore listResetInd on listSyncerVersion ", ((CoreEventHandler) protocol.listener).core.listSyncerVersion);
                }

                // Re-register timers are armed only for an extended ack with a positive lifetime,
                // and a lifetime below 3 is raised to 3. Lifetime 10 gives 475000 ms and a backup
                // at 455000. Lifetime 3 gives 55000 and 35000.
                if (isExtendedAck && lifetime > 0) {
                    if (lifetime < 3) {
                        DebugLogger.debug1(1, "RP: lifetime is invalid: ", lifetime);
                        lifetime = 3;
                    }

                    protocol.lifetime = lifetime;
                    // Re-register shortly before the registration lifetime (minutes) runs out
                    int timer = (protocol.lifetime - 2) * 60000 - 5000;
                    protocol.scheduler.setTimer(protocol.reRegisterTimer, timer);
                    if (protocol.locationProvider != null) {
                        timer -= 20000;
                        protocol.scheduler.setTimer(protocol.reRegisterBackupTimer, timer);
                    }

                    if (protocol.sessionPending) {
                        protocol.sessionPending = false;
                        ((ManagerCallbacks) ((CoreEventHandler) protocol.listener).core.callback).reportServiceStateUpdate();
                    }
                }

                DebugLogger.event("REGISTER %s=%s PORT=%d UID=%d NETWORK=%s", connectedSocket == protocol.primaryConnection ? "PRIMARY" : "SECONDARY", connectedSocket.describeSocket(), protocol.configuration.serverPort, protocol.configuration.userId, NetworkTypeNames.toName(protocol.platform.getHostStatus()));
                return true;
            } else {
                DebugLogger.debug0(2, "RP: Redundancy status check failed");
                return false;
            }
        } else {
            // Each failure status maps to a state change plus an onRegisterFail code. Status 1
            // with a uid already assigned (not 65535) resets backoff, goes UNREGISTERED and posts
            // a retry action. With uid 65535 it stops and reports code 2.
            if (status == 1) {
                if (origUid != 65535) {
                    DebugLogger.debug0(8, "RP: Session was lost. Trying again.");
                    protocol.resetRetryBackoff();
                    protocol.setState(ConnectionState.UNREGISTERED);
                    TimerExpiryAction retryTransaction = new TimerExpiryAction(protocol, 0, 0);
                    protocol.taskQueue.post(retryTransaction);
                } else {
                    protocol.setState(ConnectionState.STOPPED);
                    ((CoreEventHandler) protocol.listener).onRegisterFail(2, null);
                }
            } else if (status == 2) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(3, null);
            } else if (status == 3) {
                // Status 3 goes UNREGISTERED but then cancels the auto retry timer that entry may
                // have armed, so no automatic retry follows.
                protocol.setState(ConnectionState.UNREGISTERED);
                protocol.scheduler.cancelTimer(protocol.autoRetryTimer);
                ((CoreEventHandler) protocol.listener).onRegisterFail(4, null);
            } else if (status == 4) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(5, null);
            } else if (status == 5) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(6, null);
            } else if (status == 6) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(9, null);
            } else if (status == 7) {
                protocol.setState(ConnectionState.STOPPED);
                ((CoreEventHandler) protocol.listener).onRegisterFail(10, null);
            } else if (status == 10) {
                // Status 10 defers to handleRedundancyStatus and returns its result. Unknown
                // statuses are only logged, return false and leave the state as it is.
                DebugLogger.debug0(1, "RP: Got REGSITER_STATUS_STANDBY");
                return protocol.handleRedundancyStatus(redundancyStatusCode, isExtendedAck, connectedSocket);
            } else {
                DebugLogger.debug1(2, "RP: Unknown status code in RegisterAck: ", status);
            }

            return false;
        }
    }

    /**
     * Answers an authenticate challenge on the current primary socket. The challenge is signed
     * into two 48-byte halves. The client's own challenge is generated once per sequence, so a
     * repeat for the same sequence reuses it; challengeSequence -1 after reset forces a fresh one.
     * Lengths: 49 is the tag plus 48 bytes, and 97 is the tag plus the two 48-byte halves.
     */
    public static boolean sendAuthenticateResponse(RegistrationProtocol protocol, int sequence, int requestLocationSequence, byte[] challenge) {
        if (sequence != protocol.sequence) {
            DebugLogger.debug3(8, "RP: Sequence mismatch in Authenticate: ", sequence, " != ", protocol.sequence);
            return false;
        } else {
            byte[] s1 = new byte[48];
            byte[] s2 = new byte[48];
            if (!protocol.certificateStore.signEcDsa(challenge, s1, s2)) {
                DebugLogger.debug0(8, "RP: Failed to generate ECDSA Challenge Response");
                return false;
            } else {
                if (protocol.challengeSequence != sequence) {
                    protocol.challenge = protocol.certificateStore.generateChallenge();
                    protocol.challengeSequence = sequence;
                }

                byte[] challengeResponse = protocol.challenge;
                Packet auth = new Packet();
                auth.pack8(53);
                auth.pack8(sequence);
                auth.pack16(requestLocationSequence);
                auth.pack8(49);
                auth.pack8(14);
                auth.packData(challengeResponse, 0, 48);
                auth.pack8(97);
                auth.pack8(15);
                auth.packData(s1, 0, 48);
                auth.packData(s2, 0, 48);
                return protocol.primaryConnection.send(auth);
            }
        }
    }

    /**
     * Runs key agreement only after the server is authenticated and the sequence matches, and
     * returns false otherwise or on any key failure. keyAgreement is told whether the original
     * primary is still primary. The reply length 194 is the tag plus a 97-byte key and two 48-byte
     * signature halves. Secure mode, registered and signing are set and both queues restarted
     * before sending, so they hold even if the send fails.
     */
    public static boolean handleKeyAgreement(RegistrationProtocol protocol, int sequence, int updateInterval, byte[] serverKey, byte[] signaturePart1, byte[] signaturePart2) {
        boolean ret = false;
        if (!protocol.serverAuthenticated) {
            DebugLogger.debug0(2, "RP: Server not authenticated. Dropping KeyAgreement message");
        } else if (sequence != protocol.sequence) {
            DebugLogger.debug3(2, "RP: Sequence mismatch in KeyAgreement: ", sequence, " != ", protocol.sequence);
        } else {
            byte[] s1 = new byte[48];
            byte[] s2 = new byte[48];

            byte[] ecDhPublicKey;
            try {
                ecDhPublicKey = protocol.certificateStore.getEcDhPublicKey();
                if (!protocol.certificateStore.keyAgreement(serverKey, signaturePart1, signaturePart2, updateInterval, protocol.initialPrimarySocket == protocol.primaryConnection)) {
                    DebugLogger.debug0(2, "RP: Failed key agreement");
                    return false;
                }

                if (!protocol.certificateStore.signEcDsa(ecDhPublicKey, s1, s2)) {
                    DebugLogger.debug0(2, "RP: Failed to sign handset public key");
                    return false;
                }
            } catch (KeyPairException e) {
                DebugLogger.debug1(2, "RP: Fail keyAgreement: KeyInvalidException: ", e.toString());
                DebugLogger.exception(e);
                return false;
            }

            EpPacketHandler handler = protocol.registrationData;
            Packet keyAgreementPacket = new Packet();
            keyAgreementPacket.pack8(54);
            keyAgreementPacket.pack8(sequence);
            keyAgreementPacket.pack16(updateInterval);
            keyAgreementPacket.pack8(194);
            keyAgreementPacket.pack8(17);
            keyAgreementPacket.packData(ecDhPublicKey, 0, 97);
            keyAgreementPacket.packData(s1, 0, 48);
            keyAgreementPacket.packData(s2, 0, 48);
            handler.secureMode = true;
            // The protocol reached through the handler's session is marked registered, and signing
            // is enabled on both original sockets whatever their roles.
            RegistrationProtocol owner = (RegistrationProtocol) handler.session.target;
            owner.registered = true;
            owner.initialPrimarySocket.signingEnabled = true;
            owner.initialSecondarySocket.signingEnabled = true;
            handler.locationSequence = 1;
            app.callmanager.CallManager manager = ((CoreEventHandler) protocol.listener).core;
            manager.stpIdleLink.restart();
            manager.stpCallLink.restart();
            ret = protocol.primaryConnection.send(keyAgreementPacket);
        }

        return ret;
    }

    /**
     * Gate for handleKeyAgreement, cleared by resetState.
     */
    public boolean serverAuthenticated = false;
    /**
     * Sequence for which challenge was generated. -1 makes the next authenticate response generate
     * a new one.
     */
    public int challengeSequence = -1;
    /**
     * Client challenge reused across authenticate responses sharing a sequence.
     */
    public byte[] challenge = null;
}
