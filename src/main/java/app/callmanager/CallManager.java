/*
 * Coordinates the push-to-talk core. The constructor builds the socket transports, two transaction
 * queues, and the registration, idle, list, data, token and call modules. It wires each of them to
 * listener objects that call back into this manager, and it starts an "EpttCore" thread that runs
 * the event queue. Static helpers take the manager as an argument and work on its public fields:
 * they normalize a new configuration, load certificates, push features into the modules, start,
 * stop or recover the IP modules, and reset everything. setSessionState runs the session state
 * machine; it and most other paths end in updateReadyState, which tells registered callbacks when
 * readiness flips.
 */
package app.callmanager;

import app.audio.VoiceAudioController;
import app.audio2.ExpiryTimer;
import app.call2.CallInstance;
import app.call2.ListEventListener;
import app.connection.ConnectionState;
import app.fragment.listeners.AppHelperBase;
import app.menu2.CallEventHub;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import app.messaging2.MessagingManager;
import app.transaction.TransactionProcessor;
import recording.CallRecorder;
import callback.ConfigUpdateRequester;
import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.BleScanCallbacks;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.android.service.ServiceEventTask2;
import com.milalia.eptt.core.common.CallManagerState;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.PlatformInfo;
import com.milalia.eptt.core.common.Presence;
import com.milalia.eptt.core.common.ServiceStates;
import com.milalia.eptt.core.common.SessionState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.RealJsonParser;
import eptt.listcache.ListCache;
import states.QueueState;
import protocol.EpPacketHandler;
import protocol.ReportConfig;
import protocol.SocketConnection;
import protocol.TransactionQueue;
import observers.ManagerObserver;
import registration.IpTransactionHandler;
import registration.RegistrationProtocol;
import states.ListState;
import listmanagement.ListManagementClient;
import lists.ListProcessor;
import app.location.LocationReporter;
import location.VoiceCallState;
import channel.ChannelState;
import coreclient.ProvisionRegisterTask;
import coreclient.RegisterTask;
import task.Task;
import task.TaskRunner;

import java.util.HashMap;
import java.util.Vector;

/**
 * Holds the session, configuration and list state as public mutable fields, which the static
 * helpers and the listener objects read and write directly; the event queue's lock and the call
 * module's activeChannels lock guard the shared collections.
 */
public final class CallManager {

    /**
     * Read by setSessionState when it leaves an offline state for state 1: while set, the shared
     * notification path at the end of that method is used instead of the early return. resetState
     * clears it.
     */
    public boolean deviceStopping;
    /**
     * Null until assigned from outside; updateListManagerUrl and applySingleChannelIsolation act
     * only when it is non-null, and resetState nulls it again.
     */
    public ListManagementClient listManager;

    /**
     * Receives its URL, dirty flag and enabled flag from updateLocationManagerUrl, and is handed
     * to locationTracker by updateLocationTracking.
     */
    public VoiceCallState locationManager;
    /**
     * resetState keeps this manager only while deviceTokenManager still holds pending
     * transactions, so that those transactions can still complete.
     */
    public MessagingManager messageManager;
    public LocationReporter locationTracker;
    /**
     * Set through registerLocation and then passed on to the registration module, the idle module,
     * the call module and locationTracker.
     */
    public LocationTracker registeredLocation = null;
    /**
     * Installed as the call module's state listener only while featureKeyInts[6] is above zero;
     * both setCallLocation and configureFeatures enforce this.
     */
    public CallRecorder callLocation = null;

    /**
     * Becomes the listener of primaryModule in the constructor, so registration events reach this
     * manager through it.
     */
    public final CoreEventHandler stateCallback = new CoreEventHandler(this);
    public final CoreListener coreListener = new CoreListener(this);

    /**
     * Cast to ManagerCallbacks wherever it is used, so it must hold one before setSessionState,
     * updateReadyState, setCerts or normalizeConfiguration runs.
     */
    public ManagerObserver callback = null;

    /**
     * Current session state; setSessionState is the only place in this class that moves it, apart
     * from resetState forcing 10 to 1.
     */
    public int sessionState = 0;
    /**
     * Online state remembered while in an offline state (11, 12 or 13), so setSessionState can
     * restore it when the network returns.
     */
    public int pendingSessionState = 0;
    /**
     * Compared with 0 in registerLocation and with 1 in setSessionState to decide whether an
     * initial location report is sent.
     */
    public int callManagerState = 0;
    public Configuration.ProvisionInfo provisionInfo = null;
    public Configuration configuration = null;
    public PlatformInfo platformInfo = null;
    public ServiceStates serviceStates = null;
    /**
     * Last readiness value reported by updateReadyState; callbacks are notified only when a new
     * value differs from this one.
     */
    public boolean ready = false;
    /**
     * resetState sets this back to 5.
     */
    public int backoffCount = 5;

    public ContactList contactList = null;
    public int[] contactPresences = null;
    /**
     * Version the stored contact presences belong to; -1 means none has been received, and
     * resetState restores -1.
     */
    public int contactListVersion = -1;
    public int listSyncerVersion = 0;
    public GroupList groupList = null;
    public int[] groupPresences = null;
    /**
     * Version the stored group presences belong to, compared with groupList.version by
     * applyGroupPresence; -1 after a reset.
     */
    public int groupListVersion = -1;
    public final HashMap pendingRequests = new HashMap();

    /**
     * While false, setSessionState refuses every change and hasStartupEvent looks for queued
     * startup tasks; resetState clears it as its last step.
     */
    public boolean coreRunning = false;
    public boolean messagesAllowed = false;
    public boolean messageFeature = false;  // message feature enabled
    public boolean messageSyncNeeded = false;  // need first time mesg sync
    public boolean locationDirty = false;
    public boolean locationEnabled = false;
    public boolean provisionRequested = false;
    public int pendingSessionCount = 0;
    /**
     * Armed for 60000 ms when the session enters state 10; it is cancelled on entering 4, on 10
     * going to 15, and by resetState.
     */
    public ExpiryTimer provisionTimer = null;

    public final NetworkPlatform eventBus;
    public final TimerService timer;
    public final EcDsaKeyStore certificateValidator;
    public final RealJsonParser jsonParser;

    /**
     * Runs on its own maximum-priority thread; its queue is a Vector that hasStartupEvent and
     * resetState lock while they scan or purge it.
     */
    public final TaskRunner eventQueue;
    public final SocketConnection primaryTransport;
    public final SocketConnection secondaryTransport;
    public final EpPacketHandler lowerLayer;
    /**
     * Queue handed to the call module, while stpIdleLink serves the idle, list and
     * registration-side modules; both start STOPPED until startIpModules binds the transports to
     * them.
     */
    public final TransactionQueue stpCallLink;
    public final TransactionQueue stpIdleLink;
    public final RegistrationProtocol primaryModule;
    public final IpTransactionHandler idleModule;
    public final ListProcessor pushModule;
    public final TransactionProcessor dataChannel;
    public final ConfigUpdateRequester provisionModule;
    public final ServerConfig debugUploader;
    public final TransactionProcessor deviceTokenManager;
    public final ListCache listClient;
    public final app.call2.CallManager callModule;

    /**
     * Builds every module in dependency order. The event queue thread starts first, because the
     * transports, data channels, list cache and call module all take eventQueue, and listeners are
     * attached right after each module is created.
     */
    public CallManager(CallEventHub callbacks, NetworkPlatform eventBus,
            TimerService timer, VoiceAudioController audioController, EcDsaKeyStore keyStore,
            RealJsonParser jsonParser) {
        this.eventBus = eventBus;
        // EventForwarder instances here differ only in their first numeric argument, which is
        // passed through as given.
        eventBus.setListener(new EventForwarder(this, 5, 0));
        this.timer = timer;
        this.certificateValidator = keyStore;
        this.jsonParser = jsonParser;
        eventQueue = new TaskRunner(timer);
        eventQueue.listener = new EventForwarder(this, 3, 0);
        // The runner thread is started here, before the modules exist, so that later constructors
        // can post tasks to a live queue.
        Thread te = new Thread(eventQueue, "EpttCore");
        te.setPriority(Thread.MAX_PRIORITY);
        te.start();
        primaryTransport = new SocketConnection(0,
                eventQueue, eventBus, timer, keyStore);
        secondaryTransport = new SocketConnection(1,
                eventQueue, eventBus, timer, keyStore);
        lowerLayer = new EpPacketHandler(eventBus, timer, keyStore,
                audioController);
        // Keeps only the low five bits of the audio flags, giving a range of 0 to 31; for example,
        // flags 0x2A give 0x0A, which is 10.
        lowerLayer.unusedCounter = (audioController.getFlags() & 0x1f);
        // Each queue gets its own ServiceStateListener, which is bound to that queue, and a log
        // tag that tells the two apart in the logs.
        stpIdleLink = new TransactionQueue(eventBus, timer);
        ServiceStateListener stpStateListeners =
                new ServiceStateListener(this, stpIdleLink);
        stpIdleLink.listeners.add(stpStateListeners);
        stpIdleLink.logTag = "STP-I";
        stpCallLink = new TransactionQueue(eventBus, timer);
        stpStateListeners = new ServiceStateListener(this, stpCallLink);
        stpCallLink.listeners.add(stpStateListeners);
        stpCallLink.logTag = "STP-C";

        TransactionQueue callTransport = stpCallLink;
        TransactionQueue idleTransport = stpIdleLink;
        EpPacketHandler ipLowerLayer = lowerLayer;
        primaryModule = new RegistrationProtocol(timer, eventBus,
                eventQueue, ipLowerLayer, keyStore, primaryTransport,
                secondaryTransport);
        primaryModule.listener = stateCallback;
        idleModule = new IpTransactionHandler(timer, eventBus,
                ipLowerLayer, idleTransport);
        idleModule.listener = new GroupPresenceListener(this);
        pushModule = new ListProcessor(timer, ipLowerLayer, idleTransport);
        pushModule.listener = new AdhocListHandler(this);
        dataChannel = new TransactionProcessor(eventQueue, eventBus, timer, keyStore);
        dataChannel.stateListener = new EventForwarder(this, 2, 0);
        // The data channel runs from the start, while deviceTokenManager below is paused until
        // setSessionState resumes it on entering states 4 to 8 with the network up.
        dataChannel.resume();
        provisionModule = new ConfigUpdateRequester(keyStore, jsonParser, dataChannel);
        provisionModule.callback = new ConfigUpdateErrorHandler(this);
        debugUploader = new ServerConfig(dataChannel);
        debugUploader.config = new EventForwarder(this, 0, 0);
        deviceTokenManager = new TransactionProcessor(eventQueue, eventBus, timer, keyStore);
        deviceTokenManager.stateListener = new EventForwarder(this, 1, 0);
        deviceTokenManager.pause();
        listClient = new ListCache(eventQueue, callbacks, eventBus, keyStore,
                jsonParser, deviceTokenManager);
        listClient.listeners.add(new ListEventListener(this));
        callModule = new app.call2.CallManager(eventQueue, timer, eventBus,
                audioController, ipLowerLayer, keyStore, listClient,
                callTransport);
        // Every call instance the call module already holds, pending or active, gets this handler
        // as its owner, so that call events reach this manager.
        CallEventHandler dbus = new CallEventHandler(this);
        callModule.mediaChannel = dbus;
        CallInstance[] pending;
        CallInstance[] all;
        // Arrays are copied under the channel lock and walked outside it, so the lock is held only
        // for the copy.
        synchronized (callModule.activeChannels) {
            pending = callModule.pendingChannels.toArray(new CallInstance[0]);
            all = callModule.activeChannels.toArray(new CallInstance[0]);
        }
        for (CallInstance call : pending) {
            call.owner = dbus;
        }
        for (CallInstance call : all) {
            call.owner = dbus;
        }
    }

    /**
     * @return true if the core is running or a startup event is current or queued */
    public boolean hasStartupEvent() {
        // The scan runs only while the core is stopped; once it runs, the result is always true.
        // The task now executing is checked first, then the queued tasks, all while holding the
        // queue lock so the Vector cannot change during the scan.
        if (!coreRunning) {
            synchronized (eventQueue.queue) {
                boolean res = false;
                if (eventQueue.currentEvent instanceof RegisterTask || eventQueue.currentEvent instanceof ProvisionRegisterTask
                        || eventQueue.currentEvent instanceof ProvisionTask) {
                    DebugLogger.debug0(8, "EQ: hasStartupEvent found currentEvent=" + eventQueue.currentEvent);
                    res = true;
                } else {
                    for (Task task : (Vector<Task>) eventQueue.queue) {
                        if (task instanceof RegisterTask || task instanceof ProvisionRegisterTask || task instanceof ProvisionTask) {
                            DebugLogger.debug0(8, "EQ: hasStartupEvent found queue event=" + task);
                            res = true;
                            break;
                        }
                    }
                }
                return res;
            }
        }
        return true;
    }


    /**
     * When feature key 24 (the key configureFeatures reads as single channel isolation) is set and
     * a list manager exists, blocks every group except the one being transmitted on. Each newly
     * blocked entry gets a SetEntryDndTask posted to the event queue, and entries that are already
     * blocked are skipped, so no task is posted twice. groupList must be non-null here.
     */
    public static void applySingleChannelIsolation(CallManager manager) {
        boolean isolationEnabled = (manager.configuration != null)
                && manager.configuration.featureKeys[24];
        if (isolationEnabled && manager.listManager != null) {
            app.call2.CallManager callModule = manager.callModule;
            // The channel state counts only while alertEnabled is set, and only a type 1 channel
            // supplies a transmit group; otherwise txGroup is 0. For example, with groups 5, 7 and
            // 9 and a type 1 channel id 7, groups 5 and 9 are blocked and group 7 is left.
            ChannelState channelState = callModule.alertEnabled ? callModule.channelState : null;
            int txGroup = channelState != null && channelState.type == 1 ? channelState.id : 0;
            GroupList.GroupListIterator iterator = manager.groupList.iterator();
            while (iterator.hasNext()) {
                GroupList.Entry entry = iterator.next();
                // Non-blockable entries are first made blockable so the block that follows can
                // take effect.
                if (!entry.blockable) {
                    DebugLogger.debug1(64, "CM: single channel isolation. Non-blockable gid=", entry.id);
                    entry.blockable = true;
                }
                if (!entry.blocked && entry.id != txGroup) {
                    DebugLogger.debug3(8, "CM: single channel isolation. TX=", txGroup, ". Block gid=", entry.id);
                    entry.blocked = true;
                    DndState state = new DndState(entry, true /* blocked */);
                    Task t = new SetEntryDndTask(manager, state);
                    manager.eventQueue.post(t);
                }
            }
        }
    }

    /** Apply currently stored contact presence to the contact list, if they are in
     * the right sequence */
    public static boolean applyContactPresence(CallManager manager) {
        // Compares the list version with the presence version. If they are equal, say both 3, the
        // presences are applied and the method returns true. If the list is 4 and the presences
        // are 3, the stored presences are stale and discarded. If the list is 2 and the presences
        // are 3, they are kept for a newer list and false is returned.
        boolean rv = false;
        if (manager.contactList == null) {
            DebugLogger.debug0(2, "CM: Contact List null");
            return rv;
        } else if (manager.contactList.version > manager.contactListVersion) {
            DebugLogger.debug3(2, "CM: Drop contactPresence because ",
                    manager.contactList.version, " > ", manager.contactListVersion);
            manager.contactPresences = null;
        } else if (manager.contactList.version < manager.contactListVersion) {
            DebugLogger.debug3(2, "CM: Need to fetch new contact list because ",
                    manager.contactList.version, " < ", manager.contactListVersion);
        } else if (manager.contactPresences != null) {
            // Presences are matched by position; an index with no entry is logged and skipped, so
            // a presence array longer than the list does no harm.
            for (int i = 0; i < manager.contactPresences.length; i++) {
                ContactList.Entry entry = manager.contactList.getEntry(i);
                if (entry == null) {
                    DebugLogger.debug1(2, "CM: ContactList presence mismatch at index ", i);
                    continue;
                }
                entry.presence = manager.contactPresences[i];
                DebugLogger.debug5(96, "CM: ContactPresence: ", i, ": ", entry.username, "=",
                        Presence.getName(entry.presence));
            }
            rv = true;
        }
        return rv;
    }

    /** Apply currently stored group presence to the group list, if they are in
     * the right sequence */
    public static boolean applyGroupPresence(CallManager manager) {
        // Uses the same version rule as applyContactPresence: equal versions apply the stored
        // presences, a newer list drops them, and an older list keeps them for later. Only the
        // equal-version path returns true.
        boolean rv = false;
        if (manager.groupList == null) {
            DebugLogger.debug0(2, "CM: Group List null");
            return rv;
        } else if (manager.groupList.version > manager.groupListVersion) {
            DebugLogger.debug3(2, "CM: Drop groupPresence because ",
                    manager.groupList.version, " > ", manager.groupListVersion);
            manager.groupPresences = null;
        } else if (manager.groupList.version < manager.groupListVersion) {
            DebugLogger.debug3(2, "CM: Need to fetch new group list because ",
                    manager.groupList.version, " < ", manager.groupListVersion);
        } else if (manager.groupPresences != null) {
            // Walks the shorter of the two arrays. With 10 entries and 8 presences the loop runs 8
            // times; with 6 entries and 8 presences it runs 6 times and the last two presences go
            // unused.
            int cnt = manager.groupList.entries.length;
            if (manager.groupPresences.length != cnt) {
                DebugLogger.debug3(2,
                        "CM: mismatch between group list entries array and group presence array, ",
                        cnt, "!=", manager.groupPresences.length);
                if (cnt > manager.groupPresences.length) {
                    cnt = manager.groupPresences.length;
                }
            }
            for (int i = 0; i < cnt; i++) {
                // Presence index i is mapped through the server index rather than the list
                // position, so a reordered local list still gets the right values.
                GroupList.Entry entry = manager.groupList.getEntryByServerIndex(i);
                if (entry == null) {
                    DebugLogger.debug1(2, "CM: GroupList.Entry null at presence index ", i);
                    continue;
                }
                entry.presence = manager.groupPresences[i];
                DebugLogger.debug5(96, "CM: GroupPresence: ", i, ": ", entry.name, "=",
                        Presence.getName(entry.presence));
            }
            rv = true;
        }
        return rv;
    }

    /** Fill in a missing password and apply the platform's feature overrides to the new config */
    public static void normalizeConfiguration(CallManager manager, Configuration newConfig) {
        // A new config without a password inherits the current non-empty one; failing that, the
        // upper layer is asked through the callback.
        if (newConfig.password == null) {
            if (manager.configuration.password != null &&
                manager.configuration.password.length() > 0) {
                newConfig.password = manager.configuration.password;
            } else {
                DebugLogger.debug0(8, "CM: password null in config. Get from upper layer");
                newConfig.password = ((ManagerCallbacks)manager.callback).getPassword();
            }
        }
        boolean[] featureKeys = newConfig.featureKeys;
        // The platform's forced mode applies only when the config enables key 12 or key 23. Force
        // 1 keeps key 12 and clears 23, 24 and 25; force 2 swaps 12 off and 23 on; any other value
        // leaves the keys alone.
        if (featureKeys[12] || featureKeys[23]) {
            int force = manager.platformInfo.forceGroupOrChannelMode;
            if (force == 1) {
                featureKeys[12] = true;
                featureKeys[23] = false;
                featureKeys[24] = false;
                featureKeys[25] = false;
            } else if (force == 2) {
                featureKeys[12] = false;
                featureKeys[23] = true;
            }
        }
        // This runs after the mode forcing, so with force 1 and forceSingleChanelIsolation set,
        // key 24 ends up true even though force 1 had cleared it.
        if (manager.platformInfo.forceSingleChanelIsolation) {
            featureKeys[24] = true;
        }
        // Key 24 always brings key 22 with it, whether it came from the config or from the
        // platform.
        if (featureKeys[24]) {
            featureKeys[22] = true;
        }
    }

    /** Start idle ip modules.  Returns true if this was successful */
    public static boolean startIpModules(CallManager manager, boolean isReady) {
        boolean rv = false;
        TransactionQueue primaryStp = manager.stpCallLink;
        TransactionQueue secondaryStp = manager.stpIdleLink;
        SocketConnection primary = manager.primaryTransport;
        SocketConnection secondary = manager.secondaryTransport;
        // Only a queue still in STOPPED is bound to both transports and moved to OFFLINE, so
        // repeated calls leave running queues untouched. The idle queue is handled before the call
        // queue.
        if (secondaryStp.state == QueueState.STOPPED) {
            secondaryStp.primary = primary;
            secondaryStp.secondary = secondary;
            secondaryStp.changeState(QueueState.OFFLINE);
        }
        primaryStp = manager.stpCallLink;
        primary = manager.primaryTransport;
        secondary = manager.secondaryTransport;
        if (primaryStp.state == QueueState.STOPPED) {
            primaryStp.primary = primary;
            primaryStp.secondary = secondary;
            primaryStp.changeState(QueueState.OFFLINE);
        }
        // Registration starts only when the list processor is ready and every pending and active
        // call can request the floor; if either check fails, the method returns false with only
        // the queues brought up.
        if (manager.pushModule.isReady()) {
            boolean allRequestsReady = true;
            app.call2.CallManager callManager = manager.callModule;

            CallInstance[] pending;
            CallInstance[] all;
            synchronized (callManager.activeChannels) {
                pending = callManager.pendingChannels.toArray(new CallInstance[0]);
                all = callManager.activeChannels.toArray(new CallInstance[0]);
            }
            for (CallInstance call : pending) {
                if (!call.callSession.currentState.canRequestFloor()) {
                    allRequestsReady = false;
                }
            }
            for (CallInstance call : all) {
                if (!call.callSession.currentState.canRequestFloor()) {
                    allRequestsReady = false;
                }
            }
            if (allRequestsReady) {
                DebugLogger.debug0(8, "IP: start");
                // When isReady is false the modules count as started and true is returned without
                // registering; otherwise the result is whatever the registration state's start
                // returns.
                if (isReady) {
                    rv = manager.primaryModule.currentState.start(
                                    manager.configuration, manager.platformInfo, manager.serviceStates);
                } else {
                    rv = true;
                }
            }
        }
        return rv;
    }


    /** Reset all session data and stop the modules */
    public static void resetState(CallManager manager)
    {
        // Tears down in a fixed order. Flags, the timer, configuration and lists are cleared
        // first, then the modules are stopped, then the session state drops to 0 while coreRunning
        // is still true, because setSessionState ignores every call once the core stops. After
        // that the queue is purged and coreRunning is cleared last.
        manager.messagesAllowed = false;
        manager.messageFeature = false;
        manager.messageSyncNeeded = false;
        manager.locationDirty = false;
        manager.locationEnabled = false;
        if (manager.provisionTimer != null ) {
            DebugLogger.debug0(8, "CM: cancel provision timer");
            manager.timer.cancelTimer(manager.provisionTimer);
            manager.provisionTimer = null;
        }
        manager.locationManager = null;
        manager.listManager = null;
        manager.provisionRequested = false;
        manager.pendingSessionCount = 0;
        manager.configuration = null;
        manager.serviceStates = null;
        manager.contactList = null;
        manager.contactPresences = null;
        manager.contactListVersion = -1;
        manager.groupList = null;
        manager.groupPresences = null;
        manager.groupListVersion = -1;
        manager.pendingRequests.clear();

        if (manager.locationTracker != null) {
            // A zeroed, disabled ReportConfig turns off periodic location reports without removing
            // the tracker.
            manager.locationTracker.setReportConfig(new ReportConfig(0, 0, false));
        }
        // Only data channel transactions matching the listed value survive the reset.
        manager.dataChannel.retainTransactions(new int[] { 20480 });
        manager.deviceTokenManager.pause();
        // The message manager is dropped only when no transactions of the listed kind remain on
        // the paused token manager; otherwise it is kept so they can complete.
        if (!manager.deviceTokenManager.retainTransactions(new int[] { 2 }))
            manager.messageManager = null;
        else
            DebugLogger.debug0(2, "CM: keep mm around since there are transactions pending");

        // Empties the list cache's lists, caches and request queues so that the next configuration
        // starts from nothing.
        ListCache listClient = manager.listClient;
        DebugLogger.debug0(8, "LC: stop");
        listClient.configured = false;
        listClient.contacts = null;
        listClient.groups = null;
        listClient.adhocMemberList = null;
        listClient.memberListCache.clear();
        listClient.pendingLists.clear();
        listClient.userLoadRequests.clear();
        listClient.loadRequests.clear();
        listClient.fetchRequests.removeAllElements();
        // The state is reset only when it is not already 0 (idle), which avoids a redundant
        // transition.
        if (listClient.currentState.getStateName() != 0) {
            listClient.changeState(0);
        }

        // Runs the same stop sequence as stopRegistrationModules.
        manager.callModule.resetCalls();
        manager.pushModule.reset();
        manager.idleModule.stop();
        DebugLogger.debug0(8, "RP: stop");
        if (manager.primaryModule.currentState.getState() != ConnectionState.STOPPED) {
            manager.primaryModule.currentState.owner
                    .setState(ConnectionState.STOPPED);
        }
        manager.stpIdleLink.stop();
        manager.stpCallLink.stop();
        // State 10 is moved to 1 first because setSessionState, while in 10, ignores every target
        // except 15, so going straight to 0 would be dropped.
        if (manager.sessionState == 10) {
            manager.sessionState = 1;
        }
        manager.setSessionState(0);

        // Clear all but the most recent startup event.
        Task timerEvent = null;
        synchronized (manager.eventQueue.queue) {
            while (!manager.eventQueue.queue.isEmpty()) {
                Task task = (Task) manager.eventQueue.queue.firstElement();
                if (task instanceof RegisterTask || task instanceof ProvisionRegisterTask || task instanceof ProvisionTask) {
                    timerEvent = task;
                }
                manager.eventQueue.queue.remove(task);
            }
            if (timerEvent != null) {
                manager.eventQueue.queue.addElement(timerEvent);
                manager.eventQueue.queue.notifyAll();
            }
        }
        manager.backoffCount = 5;
        manager.deviceStopping = false;
        manager.coreRunning = false;
    }

    /**
     * isDown is only logged; the method's effect is to recompute readiness from the registration
     * and session states.
     */
    public static void handleIdleNetworkFailure(CallManager manager, boolean isDown) {
        DebugLogger.debug5(2, "CM: idleNetworkFailure: ss=",
                SessionState.getName(manager.sessionState), ", cms=",
                CallManagerState.getName(manager.callManagerState), ": ",
                String.valueOf(isDown));
        manager.updateReadyState();
    }

    /** Configure all modules that depend on user configurations */
    public static void configureFeatures(CallManager manager) {
        DebugLogger.debug0(8, "CM: configFeatures");
        // QoS values are skipped only for the one platform id compared here.
        if (manager.platformInfo.platformId != 2147483646) {
            if (manager.configuration.qosInfo != null) {
                int signalingToS = manager.configuration.qosInfo.signalingToS;
                // Only ToS values from 1 to 255 are applied; 0 or 256 and above leave the
                // transports' current traffic class unchanged.
                if (signalingToS > 0 && signalingToS < 256) {
                    DebugLogger.debug1(8, "CM: set signalingToS=", signalingToS);
                    manager.primaryTransport.trafficClass = manager.configuration.qosInfo.signalingToS;
                    manager.secondaryTransport.trafficClass = manager.configuration.qosInfo.signalingToS;
                }
                int voiceToS = manager.configuration.qosInfo.voiceToS;
                if (voiceToS > 0 && voiceToS < 256) {
                    DebugLogger.debug1(8, "CM: set voiceToS=", voiceToS);
                    app.call2.CallManager callManager = manager.callModule;
                    int rtpToS = manager.configuration.qosInfo.voiceToS;
                    CallInstance[] pending;
                    CallInstance[] all;
                    synchronized (callManager.activeChannels) {
                        pending = callManager.pendingChannels.toArray(new CallInstance[0]);
                        all = callManager.activeChannels.toArray(new CallInstance[0]);
                    }
                    for (CallInstance call : pending) {
                        // The voice ToS value is stored into each call's pendingSeq, for pending
                        // and active calls alike.
                        call.pendingSeq = rtpToS;
                    }
                    for (CallInstance call : all) {
                        call.pendingSeq = rtpToS;
                    }
                }
            }
        }
        // set group or channel mode for call module
        app.call2.CallManager callModule = manager.callModule;
        boolean[] featureKeys = manager.configuration.featureKeys;
        boolean gcreq = featureKeys[23];
        // Channel mode without isolation allows the platform's maxCalls; every other combination
        // allows one call. With maxCalls 4, key 23 on and key 24 off, the limit is 4; turning key
        // 24 on drops it to 1.
        int maxCallCount = gcreq && !featureKeys[24] ? manager.platformInfo.maxCalls : 1;
        boolean isSingleChannelIsolation = featureKeys[24];

        synchronized (callModule.activeChannels) {
            int currentCallCount = callModule.countChannels();
            DebugLogger.debug7(8, "CMI: setMaxCalls from ", currentCallCount, " to ", maxCallCount,
                    ". inChannelMode=", gcreq, ", isSingleChannelIsolation=", isSingleChannelIsolation);
            callModule.alertEnabled = gcreq;
            callModule.isolationEnabled = isSingleChannelIsolation;
            callModule.listenOnlyAllowed = gcreq;
            callModule.listenOnlyEnabled = !isSingleChannelIsolation;
            // When there are too many calls, active calls are never destroyed. If active calls
            // alone exceed the limit, all pending calls go; otherwise pending calls are cut down
            // to the room left. For example, with a limit of 2, one active call and three pending,
            // the two oldest pending calls are removed.
            if (currentCallCount > maxCallCount) {
                int maxPending;
                if (callModule.activeChannels.size() > maxCallCount) {
                    DebugLogger.debug2(1, "CMI: There are ", callModule.activeChannels.size(),
                            " active calls. Ignore new max.");
                    maxPending = 0;
                } else {
                    int destroyCount = currentCallCount - maxCallCount;
                    DebugLogger.debug2(8, "CMI: Need to destroy ", destroyCount, " calls.");
                    maxPending = maxCallCount - callModule.activeChannels.size();
                }
                while (callModule.pendingChannels.size() > maxPending) {
                    // Each removed call is stopped and detached from its list fetcher before
                    // leaving the pending list, so no listener is left behind.
                    CallInstance victim = callModule.pendingChannels.firstElement();
                    victim.stop();
                    victim.listFetcher.listeners.remove(victim.listener);
                    callModule.pendingChannels.remove(victim);
                }
            } else if (currentCallCount < maxCallCount) {
                int count = maxCallCount - currentCallCount;
                DebugLogger.debug2(8, "CMI: Need to create ", count, " new calls.");
                callModule.createChannels(count);
            }
        }

        // distribute user profile to all calls
        app.call2.CallManager callManager = manager.callModule;
        int displayName = manager.configuration.displayName.use;
        int userId = manager.configuration.userId;
        String username = manager.configuration.username;
        String firstName = manager.configuration.firstname;
        String lastName = manager.configuration.lastname;
        // The user profile is copied into the call module and into every existing call, so that
        // calls created before and after this point carry the same identity.
        callManager.userId = userId;
        callManager.userName = username;
        callManager.firstName = firstName;
        callManager.lastName = lastName;

        CallInstance[] pending;
        CallInstance[] all;
        synchronized (callManager.activeChannels) {
            pending = callManager.pendingChannels.toArray(new CallInstance[0]);
            all = callManager.activeChannels.toArray(new CallInstance[0]);
        }
        for (CallInstance call : pending) {
            call.myUserId = userId;
            call.myName = username;
            call.myFirstName = firstName;
            call.myLastName = lastName;
        }
        for (CallInstance call : all) {
            call.myUserId = userId;
            call.myName = username;
            call.myFirstName = firstName;
            call.myLastName = lastName;
        }
        // set call timers
        app.call2.CallManager timerModule = manager.callModule;
        timerModule.callTimers = manager.configuration.callTimers;

        // configure debug upload
        String idServiceUrl = null;
        if (manager.configuration.serverUrl != null) {
            int index = manager.configuration.serverUrl.indexOf("handset.php");
            if (index > 0) {
                idServiceUrl = manager.configuration.serverUrl.substring(0, index) + "debugUpload.php";
            }
        } else if (manager.provisionInfo != null && manager.provisionInfo.configUrl != null) {
            // use provisionInfo.configUrl if serverUrl is not available
            int index = manager.provisionInfo.configUrl.indexOf("device.php");
            if (index > 0) {
                idServiceUrl = manager.provisionInfo.configUrl.
                                substring(0, index) + "debugUpload.php";
            }
        } else {
            // derive from user password
            String pw = ((ManagerCallbacks) manager.callback).getPassword();
            if (pw != null) {
                if (pw.toLowerCase().startsWith("0pt")) {
                    idServiceUrl = "https://provision-b.example/provision/handset.php";
                } else if (pw.toLowerCase().startsWith("1lp")) {
                    idServiceUrl = "https://localprovision.example/provision/handset.php";
                }
            }
        }
        if (idServiceUrl != null) {
            manager.debugUploader.setUrl(idServiceUrl);
        }
        // set device token to server provided value, if available
        if (manager.provisionInfo != null) {
            TransactionProcessor tokenManager = manager.deviceTokenManager;
            String deviceToken = manager.provisionInfo.deviceToken;
            DebugLogger.debug2(32, "TP", ": setDeviceToken=", deviceToken);
            tokenManager.deviceToken = deviceToken;
        }
        DebugLogger.debug1(32, "CM: list url: ", manager.configuration.listUrl);
        ListCache listClient = manager.listClient;
        String listUrl = manager.configuration.listUrl;
        String listUser = manager.configuration.username;
        listClient.listLoader.listUrl = listUrl;
        // The list cache is marked configured only for a URL longer than 7 characters and a
        // non-empty username; nothing here clears the flag, which only resetState does.
        if (listUrl != null && listUrl.length() > 7 && listUser != null && listUser.length() > 0) {
            listClient.configured = true;
        }
        manager.updateLocationModules();
        manager.updateListManagerUrl();
        manager.updateLocationManagerUrl();
        manager.updateMessageManager();
        manager.updateLocationTracking();
        // The call recorder becomes the call module's state listener only while featureKeyInts[6]
        // is above zero; otherwise the listener is cleared.
        manager.callModule.setStateListener(
                manager.configuration.featureKeyInts[6] > 0 ?
                        manager.callLocation : null);
    }

    /** Load certificates.  Report errors if failed */
    public static boolean setCerts(CallManager manager) {
        // Returns true when there is no key store, or when loading fails only with code 10.
        boolean rv = true;
        EcDsaKeyStore certificateStore = manager.certificateValidator;
        if (certificateStore != null) {
            // Code 6 stands for a missing bundle or certificate. Each load step runs only if the
            // previous one returned 0, so the first failure is the one reported.
            int err = 6;
            if (manager.configuration.certBundle != null &&
                    manager.configuration.certificate != null) {
                err = 0;
            }
            if (err == 0) {
                err = certificateStore.setIntermediateCertificate(manager.configuration.certBundle);
            }
            if (err == 0) {
                err = manager.certificateValidator.setServerCertificate(manager.configuration.certificate);
            }

            if (err != 0) {
                DebugLogger.debug1(1, "CM: setCerts vplib error=", err);
                // Code 10 is logged but not reported, and the method still returns true. Codes 3
                // to 9 and 14 are reported as 55, code 11 as 53, and anything else as 56; a
                // missing certificate, for example, gives 6 and then 55.
                if (err != 10) {
                    int error;
                    switch (err) {
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 14:
                            error = 55;
                            break;
                        case 11:
                            error = 53;
                            break;
                        default:
                            error = 56;
                            break;
                    }
                    ((ManagerCallbacks) manager.callback).reportError(error,
                            "setCerts vplib error=" + err);
                    rv = false;
                }
            }
        }
        return rv;
    }

    /** Stop only that part that depends on IP modules */
    /**
     * Recovers from a call layer failure: the registration modules are stopped and started again,
     * registering at once when isReady is set.
     */
    public static boolean recover(CallManager manager, boolean isReady) {
        DebugLogger.debug0(2, "CM: recover");
        stopRegistrationModules(manager);
        // Returns false when the list processor is not ready or a call cannot request the floor,
        // just as startIpModules does.
        return startIpModules(manager, isReady);
    }

    /**
     * Stops calls, the list processor, the idle module and registration first, and the two
     * transaction queues they use last. Registration is moved to STOPPED only if it is not already
     * there.
     */
    public static void stopRegistrationModules(CallManager mgr) {
        mgr.callModule.resetCalls();
        mgr.pushModule.reset();
        mgr.idleModule.stop();
        DebugLogger.debug0(8, "RP: stop");
        if (mgr.primaryModule.currentState.getState() != ConnectionState.STOPPED) {
            mgr.primaryModule.currentState.owner
                    .setState(ConnectionState.STOPPED);
        }
        mgr.stpIdleLink.stop();
        mgr.stpCallLink.stop();
    }

    /** Set the call recorder (the call location listener) of the call module. */
    public void setCallLocation(CallRecorder loc) {
        this.callLocation = loc;
        // A null recorder is always passed through to clear the listener. A non-null one is
        // installed only when the current configuration has featureKeyInts[6] above zero;
        // otherwise it is only stored, and configureFeatures installs it later.
        if (this.callLocation == null ||
                (this.configuration != null &&
                this.configuration.featureKeyInts[6] > 0))
            callModule.setStateListener(this.callLocation);
    }

    /** Register location */
    public void registerLocation(LocationTracker location) {
        // Registering the same object again changes nothing; a different value, including null, is
        // pushed to all the location modules.
        if (registeredLocation != location) {
            DebugLogger.debug1(8, "CM: register location: null? ",
                    (location == null ? "Yes" : "No"));
            registeredLocation = location;
            updateLocationModules();
            updateLocationTracking();
            if (location != null) {
                // With callManagerState 0 and key 27 set, the idle module sends an initial report.
                // Otherwise, while a channel is active and key 26 is set, tracking starts on the
                // new location.
                if (callManagerState == 0 &&
                        configuration != null && configuration.featureKeys[27]) {
                    idleModule.sendInitialLocationReport();
                } else if (callModule.isAnyChannelActive()
                        && configuration != null && configuration.featureKeys[26]) {
                    location.startTracking();
                }
            }
        }
    }

    /** Update location configuration in location-related modules */
    public void updateLocationModules() {
        // Key 27 controls location for the registration and idle modules, and key 26 controls it
        // for the call module; a null configuration counts as both keys off.
        boolean hasLocationFeature = configuration != null &&
                configuration.featureKeys[27];
        if (hasLocationFeature) {
            DebugLogger.debug0(8, "CM: register location to idle modules");
            primaryModule.locationProvider = registeredLocation;
            // enabled is computed from the idle module's previous platform, before the new value
            // replaces it: a module that had a location ends up enabled with a null platform.
            if (registeredLocation == null) {
                idleModule.locUpdatePending = false;
                idleModule.enabled = (idleModule.platform != null);
            }
            idleModule.platform = registeredLocation;
        } else {
            DebugLogger.debug0(8, "CM: remove location from idle modules");
            primaryModule.locationProvider = null;
            idleModule.locUpdatePending = false;
            idleModule.enabled = (idleModule.platform != null);
            idleModule.platform = null;
        }
        boolean callLocationFeature = configuration != null &&
                configuration.featureKeys[26];
        app.call2.CallManager callModule = this.callModule;
        if (callLocationFeature) {
            DebugLogger.debug0(8, "CM: register location to call module");
            callModule.setAudioListener(registeredLocation);
        } else {
            DebugLogger.debug0(8, "CM: remove location from call module");
            callModule.setAudioListener(null);
        }
    }

    /** Update List Manager URL and options */
    public void updateListManagerUrl() {
        // The manager URL replaces everything from "list.php" onward with "listmanager.php", so
        // "a/x/list.php" becomes "a/x/listmanager.php". The two options are set from keys 3 and 4
        // even when there is no URL.
        if (listManager != null && configuration != null) {
            if (configuration.listUrl != null) {
                int index = configuration.listUrl.indexOf("list.php");
                if (index > 0) {
                    listManager.managerUrl = configuration.listUrl.
                            substring(0, index) + "listmanager.php";
                }
            }
            listManager.optionA = configuration.featureKeys[3];
            listManager.optionB = configuration.featureKeys[4];
        }
    }

    /** Set session state and notify the callback of the resulting state */
    public void setSessionState(int newState) {
        DebugLogger.debug5(4, "CM: SessionStateChange: ",
                SessionState.getName(sessionState), "->", SessionState.getName(newState),
                ", deviceStopping: ", String.valueOf(deviceStopping));
        // This refusal is why resetState changes the session state before clearing coreRunning.
        if (!coreRunning) {
            DebugLogger.debug0(1, "CM: Core not running. Cannot change states.");
            return;
        }
        // Re-entering the same state re-posts the event to callbacks only for states 0 and 1;
        // every other repeat only recomputes readiness.
        if (newState == this.sessionState) {
            if (this.sessionState == 1 ||
                    this.sessionState == 0) {
                ManagerCallbacks callbacks = (ManagerCallbacks) this.callback;
                callbacks.handler.post(new ServiceEventTask2(callbacks, this.sessionState, 0));
            }
            DebugLogger.debug0(2, "CM.setState: newState == state");
            updateReadyState();
            return;
        }
        // Registration, idle queue, list processor and network states are read once here and drive
        // every decision below.
        ConnectionState regState = this.primaryModule.
                currentState.getState();
        QueueState stpState = this.stpIdleLink.state;
        ListState listSyncState = this.pushModule.getState();
        boolean lowerLayerUp = this.eventBus.isAvailable(false);
        TransactionProcessor dm = this.deviceTokenManager;
        int dmState = dm.state;
        // With the network up, target states 4 to 8 resume the token manager when its state is 2
        // or 3. Losing the network, or targeting state 1, pauses it.
        if (lowerLayerUp && newState >= 4 &&
            newState < 9) {
            if (dmState == 2 || dmState == 3) {
                dm.resume();
            }
            // entering idle state
            if (newState == 4) {
                if (this.messageManager != null &&
                    this.messagesAllowed &&
                    this.messageFeature &&
                    this.messageSyncNeeded) {
                    DebugLogger.debug0(8, "CM: do first time mesg sync");
                    // The first-time message sync runs once; the flag is cleared before
                    // startFetch, so the next entry into idle does not repeat it.
                    this.messageSyncNeeded = false;
                    this.messageManager.startFetch();
                }
                if (locationTracker != null && locationTracker.reportConfig != null
                    && locationTracker.reportConfig.enabled) {
                    locationTracker.reportNow();
                }
            }
        } else if (!lowerLayerUp || newState == 1) {
            dm.pause();
        }
        // coming from one of the offline states
        if (sessionState == 11 ||
                sessionState == 12 ||
                sessionState == 13) {
            DebugLogger.debug3(2, "CM.setState: offline: lowerLayerUp: ", String.valueOf(lowerLayerUp),
                    ", ", SessionState.getName(pendingSessionState));
            if (newState != 0
                    && newState != 11
                    && newState != 12
                    && newState != 13
                    && !lowerLayerUp) {
                this.pendingSessionState = newState;
                updateReadyState();
                return;
            }
            if (lowerLayerUp) {
                if (newState == 12
                        || newState == 11
                        || newState == 13) {
                    // restore the session state if network goes up
                    newState = this.pendingSessionState;
                } else if (this.pendingSessionState != 1) {
                    // save transition state
                    this.pendingSessionState = newState;
                }
            }
            DebugLogger.debug3(4, "CM.setState: offline: ", SessionState.getName(newState),
                    ":", SessionState.getName(pendingSessionState));
        }
        // Entering idle cancels the provision timer, but idle is withheld while the list processor
        // is syncing. It becomes 2 while registering or 7 while the idle queue is busy, and it
        // returns silently when that substitute equals the current state.
        if (newState == 4) {
            if (this.provisionTimer != null ) {
                DebugLogger.debug0(8, "CM: cancel provision timer");
                this.timer.cancelTimer(this.provisionTimer);
                this.provisionTimer = null;
            }
            if (listSyncState == ListState.LIST_SYNC) {
                // not going to idle state until LP is idle
                DebugLogger.debug0(2, "CM.setState: LP not idle so not going to idle state");
                updateReadyState();
                return; // from setState
            } else if (regState == ConnectionState.REGISTERING ||
                    stpState == QueueState.BUSY) {
                // either REGISTERING or BUSY
                newState = (regState == ConnectionState.REGISTERING) ?
                    2 : 7;
                if (newState == this.sessionState) {
                    // still registering or busy so do nothing
                    DebugLogger.debug0(2, "CM.setState: altered newState == state");
                    updateReadyState();
                    return;
                } else {
                    this.sessionState = newState;
                }
            } else {
                this.sessionState = newState;
                // A real entry into idle with a registered location sends an initial location
                // report unless callManagerState is 1.
                if (this.registeredLocation != null) {
                    if (callManagerState != 1) {
                        idleModule.sendInitialLocationReport();
                    }
                }
            }
        } else if (sessionState == 10) {
            if (newState == 15) {
                if (this.provisionTimer != null ) {
                    DebugLogger.debug0(8, "CM: cancel provision timer");
                    this.timer.cancelTimer(this.provisionTimer);
                    this.provisionTimer = null;
                }
                this.sessionState = newState;
            } else {    // ignore
                updateReadyState();
                return;
            }
        } else if (newState == 1) {
            // Going to 1 arranges a fresh message sync on the next idle entry, if messages are
            // allowed and the feature is on.
            if (this.messagesAllowed && this.messageFeature) {
                this.messageSyncNeeded = true;
            }
            if (sessionState == 12 ||
                sessionState == 11 ||
                sessionState == 13) {
                // Leaving offline for 1 posts and returns here unless the device is stopping; in
                // that case the shared post at the end of the method is used.
                if (!this.deviceStopping) {
                    DebugLogger.debug0(4, "CM.setState: OFFLINE -> UNREGISTERED");
                    this.sessionState = newState;
                    ManagerCallbacks callbacks = (ManagerCallbacks) this.callback;
                    callbacks.handler.post(new ServiceEventTask2(callbacks, newState, 0));
                    updateReadyState();
                    return;
                } else {
                    this.sessionState = newState;
                }
            } else {
                this.sessionState = newState;
            }
        } else {
            // Entering an offline state from an online one saves that online state in
            // pendingSessionState so it can be restored later; coming from 0 or another offline
            // state saves nothing.
            if (newState == 12 ||
                    newState == 11 ||
                    newState == 13) {
                DebugLogger.debug3(4, "CM.setState: NETWORK_OFFLINE: ",
                        SessionState.getName(this.sessionState),
                        " -> ", SessionState.getName(newState));
                if (this.sessionState != 0 &&
                        this.sessionState != 11 &&
                        this.sessionState != 12 &&
                        this.sessionState != 13) {
                    this.pendingSessionState = this.sessionState;
                }
                this.sessionState = newState;
            } else if (newState == 10) {
                // The ExpiryTimer is created once and reused, and every entry into 10 re-arms it
                // for 60000 ms.
                if (provisionTimer == null) {
                    provisionTimer = new ExpiryTimer(11, this);
                }
                DebugLogger.debug0(8, "CM: start provision timer");
                this.timer.setTimer(provisionTimer, 60000L);
                this.sessionState = newState;
            } else {
                // Busy (7) is accepted only from idle (4); from any other state the request is
                // dropped.
                if (newState == 7 &&
                        this.sessionState != 4) {
                    // busy only applies while in idle state
                    DebugLogger.debug1(8, "CM: ignore stp busy state in non-idle session state=",
                            SessionState.getName(this.sessionState));
                    updateReadyState();
                    return;
                } else {
                    this.sessionState = newState;
                }
            }
        }
        // Every change accepted by the branches above reaches the callbacks through their handler,
        // and readiness is then recomputed.
        ManagerCallbacks callbacks = (ManagerCallbacks) this.callback;
        callbacks.handler.post(new ServiceEventTask2(callbacks, this.sessionState, 0));
        updateReadyState();
    }

    /**
     * Requires platformInfo to be non-null whenever a tracker and a configuration are present.
     */
    public void updateLocationTracking() {
        if (locationTracker != null && configuration != null) {
            if (locationManager != null) {
                locationTracker.voiceCallState = locationManager;
            }
            locationTracker.osDriven = platformInfo.locationOsDriven;
            // When the OS drives location, the tracker's own timer is cancelled through its
            // timerService, so that service must already be set.
            if (locationTracker.osDriven) {
                ((TimerService) locationTracker.timerService).cancelTimer(locationTracker.timer);
            }
            // Key 27 gives the tracker the registered location and a report config built from
            // featureKeyInts[1] and featureKeyInts[2], with stream mode from key 19; without the
            // key, both are cleared.
            if (configuration.featureKeys[27]) {
                locationTracker.setLocation(registeredLocation);
                boolean streamMode = configuration.featureKeys[19];
                int savedHour = configuration.featureKeyInts[1];
                int movingTime = configuration.featureKeyInts[2];
                ReportConfig reportConfig = new ReportConfig(savedHour, movingTime, streamMode);
                locationTracker.setReportConfig(reportConfig);
            } else {
                locationTracker.setLocation(null);
                locationTracker.setReportConfig(null);
            }
        }
    }

    /**
     * Starts the location reporter that the packet handler created: it gets the core's timers and
     * the current location settings.
     */
    public void startLocationReporting() {
        // locationTracker must be non-null. The timer is assigned before the update so that an
        // OS-driven tracker has a service to cancel its timer with.
        locationTracker.timerService = timer;
        updateLocationTracking();
    }

    /** Update Location Manager URL */
    public void updateLocationManagerUrl() {
        // The URL is derived as in updateListManagerUrl but ends in "locmanager.php". The dirty
        // flag and the enabled flag (key 1) are copied even without a URL.
        if (locationManager != null && configuration != null) {
            if (configuration.listUrl != null) {
                int index = configuration.listUrl.indexOf("list.php");
                if (index > 0) {
                    locationManager.locationUrl = configuration.listUrl.
                            substring(0, index) + "locmanager.php";
                }
            }
            locationManager.dirty = locationDirty;
            locationManager.enabled = configuration.featureKeys[1];
        }
    }

    /**
     * Gives the message manager a "msgmanager.php" URL derived from the list URL, passes on
     * whether messages are allowed, and follows key 7 for the message feature.
     */
    public void updateMessageManager() {
        if (messageManager != null && configuration != null) {
            if (configuration.listUrl != null) {
                int index = configuration.listUrl.indexOf("list.php");
                if (index > 0) {
                    String url = configuration.listUrl.
                            substring(0, index) + "msgmanager.php";
                    DebugLogger.debug1(32, "MM: setUrl: ", url);
                    messageManager.userId = url;
                }
            }
            messageManager.connected = messagesAllowed;
            boolean newMessageFeature = configuration.featureKeys[7];
            // Only a change in key 7 touches the flags: enabling also requests a first-time sync,
            // disabling cancels any pending one, and an unchanged key leaves both flags alone.
            if (newMessageFeature != messageFeature) {
                // enabling the feature requests a message sync
                if (newMessageFeature) {
                    messageFeature = true;
                    messageSyncNeeded = true;
                } else {
                    messageFeature = false;
                    messageSyncNeeded = false;
                }
            }
            messageManager.ready = messageManager.statusListReady = messageFeature;
        }
    }

    /** ready state change is not reported when state changes from false to false */
    public boolean updateReadyState() {
        // The primary connection's readiness is vetoed for every session state in this list. Only
        // states outside it, such as 2, 4 or 7, can report ready.
        boolean isReadyForService = this.primaryModule.primaryConnection.isReady(true);
        if (isReadyForService) {
            int state = this.sessionState;
            if (state == 0
                    || state == 1
                    || state == 3
                    || state == 15
                    || state == 9
                    || state == 10
                    || state == 11
                    || state == 13
                    || state == 12
                    || state == 14) {
                DebugLogger.debug1(8, "CM: primary indicates ready but session state=",
                        SessionState.getName(state));
                isReadyForService = false;
            }
        }
        // Listeners are notified only when the value flips. The callback list is copied under its
        // lock, and each listener gets a DeferredActionTask posted to the handler; the first time
        // readiness is true, the provision status is saved as well.
        if (this.ready != isReadyForService) {
            this.ready = isReadyForService;
            ManagerCallbacks callbacks = (ManagerCallbacks) this.callback;
            BleScanCallbacks[] pending;
            synchronized (callbacks.pendingQueue) {
                pending = (BleScanCallbacks[]) callbacks.pendingQueue.getItems().toArray(new BleScanCallbacks[0]);
            }
            for (BleScanCallbacks callback : pending) {
                Debugger.v("MO", "readyStateChange state=" + isReadyForService);
                if (isReadyForService && !AppHelperBase.loadProvisionStatus(callbacks.context)) {
                    Debugger.v("MO", "readyStateChange saveProvisionStatusToDes true");
                    AppHelperBase.saveProvisionStatus(callbacks.context, true);
                }
                callbacks.handler.post(new DeferredActionTask(3, callback, isReadyForService));
            }
        }
        return this.ready;
    }
}
