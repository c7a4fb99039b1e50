/*
 * Keeps the calling state for the signed-in user: two lists of call instances (pending and
 * active), the outgoing invites still awaiting an answer, an 8-bit invite sequence number, and a
 * registration state that is reported to listeners. Outgoing calls go through initiateCall or
 * startGroupCall. Each builds a Packet, queues it on the transaction queue, records the CallData
 * in pendingInvites and advances the sequence number. Most lookups copy a list under its lock and
 * then search the copy, so the search itself runs without holding the lock. The pendingChannels
 * and activeChannels lists are both guarded by the activeChannels monitor. The constructor
 * registers its adapters with the packet sender, the packet handler and the list cache, then
 * creates one channel.
 */
package app.call2;

import app.audio.VoiceAudioController;
import app.messages.EcDsaKeyStore;
import app.messages.TimerService;
import app.callmanager.CallEventHandler;
import app.snackbar.Dispatcher;
import channel.ChannelState;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.FeatureFlag;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.NetworkPlatform;
import eptt.listcache.ListCache;
import autocall.CallHistoryRecorder;
import logging.Logger2;
import protocol.EpPacketHandler;
import protocol.TransactionQueue;
import task.TaskRunner;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Vector;

public final class CallManager {

    public final TaskRunner taskRunner;
    public final NetworkPlatform networkMonitor;
    public final EpPacketHandler packetFactory;
    public final VoiceAudioController clockSource;

    public final TimerService scheduler;
    public final TransactionQueue packetSender;
    public final ListCache groupRegistry;
    public GroupList groupList;
    public ContactList contactList;
    public final EcDsaKeyStore eventQueue;

    public CallCoordinator callListener = null;
    public CallOwner mediaChannel = null;
    public PlatformAudioListener audioListener = null;
    public FeatureFlag stateListener = null;

    /**
     * Starts at 2. A non-emergency group call is refused while the state is 2, and resetCalls
     * returns the state to 2. When an invite is queued while the state is 0, the state moves to 1
     * and listeners are told.
     */
    public int registrationState = 2;
    public int pendingRequestId = -1;

    /**
     * Starts at 12 and is handed to every new CallInstance through setProtocolVersion.
     */
    public int maxChannels;
    public final ChannelState channelState;
    /**
     * Guarded by the activeChannels monitor rather than its own, in createChannels, countChannels,
     * resetCalls and the listener setters.
     */
    public final java.util.Vector<CallInstance> pendingChannels;
    public final java.util.Vector<CallInstance> activeChannels;
    /**
     * Outgoing invites that have been queued on the transaction queue; every reader here copies it
     * under its own lock first.
     */
    public final java.util.Vector<CallData> pendingInvites;
    /**
     * Always 0 to 255, because it is packed as one byte into each invite; it wraps from 255 to 0
     * and resetCalls sets it back to 0.
     */
    public int nextSeqNumber;
    public CallInstance pendingCall;
    public CallData activeCallSession;
    /**
     * Built with kind 0, while expireTimeout is built with kind 1; both are run through the
     * scheduler.
     */
    public final EmergencyCallRestartTimer emergencyTimeout;
    /**
     * Starts at -1, but cancelEmergencyCall sets it to 0.
     */
    public int emergencyGroupId;
    public final CallHistoryRecorder historyRecorder;
    public CallTimers[] callTimers;
    /**
     * The keys are Long values that expireEndedCallIds compares against currentTimeMillis, so they
     * are used as millisecond times.
     */
    public final LinkedHashMap endedCallIds;

    public int userId;
    public String userName;
    public String firstName;
    public String lastName;
    public boolean alertEnabled;
    public boolean isolationEnabled;
    /**
     * A listen-only group may be selected for TX: only in channel mode (feature key 23), where
     * GroupCallTracker.selectTx stores it and reports it to the server as no channel.
     */
    public boolean listenOnlyAllowed;
    /**
     * Listen-only TX selection is on now: off under single-channel isolation (feature key 24),
     * where every group but the TX one is blocked, so a listen-only TX would leave no group to
     * talk in.
     */
    public boolean listenOnlyEnabled;

    public final EmergencyCallRestartTimer expireTimeout;
    /** The channel of the last channel notify, while expireTimeout runs; -1 when none. */
    public int notifiedChannel = -1;

    /**
     * Returns the first invite in insertion order that is not a group call, or null when there is
     * none or the list is empty.
     */
    public static CallData findFirstPendingCall(CallManager cls) {
        CallData result = null;
        CallData[] pendingCopy;
        synchronized (cls.pendingInvites) {
            pendingCopy = cls.pendingInvites.toArray(new CallData[0]);
        }

        for (CallData pending : pendingCopy) {
            if (!pending.groupCall) {
                result = pending;
                break;
            }
        }

        return result;
    }

    /**
     * Field setup comes first, then the wiring: the adapter joins the transaction queue's
     * listeners, a CallMessageHandler replaces the packet handler's callListener, and a
     * ListEventListener joins the list cache's listeners.
     */
    public CallManager(TaskRunner taskRunner,
                       TimerService timerService,
                       NetworkPlatform networkMonitor,
                       VoiceAudioController clockSource,
                       EpPacketHandler packetFactory,
                       EcDsaKeyStore eventQueue,
                       ListCache groupRegistry,
                       TransactionQueue packetSender) {
        this.userId = 0;
        this.userName = null;
        this.firstName = null;
        this.lastName = null;
        this.alertEnabled = false;
        this.isolationEnabled = false;
        this.listenOnlyAllowed = false;
        this.listenOnlyEnabled = false;
        this.pendingRequestId = -1;
        this.maxChannels = 12;
        this.channelState = new ChannelState();
        this.nextSeqNumber = 0;
        this.pendingCall = null;
        this.activeCallSession = null;
        this.emergencyTimeout = new EmergencyCallRestartTimer(this, 0);
        this.emergencyGroupId = -1;
        this.callTimers = null;
        this.endedCallIds = new LinkedHashMap(8);
        this.expireTimeout = new EmergencyCallRestartTimer(this, 1);
        this.taskRunner = taskRunner;
        this.networkMonitor = networkMonitor;
        this.packetFactory = packetFactory;
        this.clockSource = clockSource;
        this.scheduler = timerService;
        this.packetSender = packetSender;
        TransactionListenerAdapter adapter = new TransactionListenerAdapter(this);
        packetSender.listeners.add(adapter);
        this.groupRegistry = groupRegistry;
        this.eventQueue = eventQueue;
        packetFactory.callListener = new CallMessageHandler(this);
        ListEventListener listUpdateListener = new ListEventListener(this);
        groupRegistry.listeners.add(listUpdateListener);
        this.pendingChannels = new java.util.Vector(8);
        this.activeChannels = new java.util.Vector(8);
        this.pendingInvites = new java.util.Vector(8);
        // This call must come after the three vectors are built, because createChannels reads and
        // fills them; with no channels yet, the first one gets index 0.
        createChannels(1);
        this.historyRecorder = new CallHistoryRecorder(timerService, new Dispatcher(this));
    }

    /**
     * Same search as findCallByGroup: the first active group call whose current group id matches,
     * or null.
     */
    public static CallInstance findActiveCallByGroup(CallManager cls, int groupId) {
        CallInstance result = null;
        CallInstance[] activeCopy;
        synchronized (cls.activeChannels) {
            activeCopy = cls.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : activeCopy) {
            if (session.isGroupCall() && session.getCurrentGroupId() == groupId) {
                result = session;
                break;
            }
        }

        return result;
    }

    /**
     * Does nothing unless isolation is on. If the current channel state is type 1 and an active
     * call exists on its group, protocol version 14 or later only schedules that call with reason
     * 28. Older versions block the group and schedule the call with reason 2. With no call, the
     * group is just blocked. For example, on protocol 13 with a call on gid 5, the code calls
     * setGroupBlock(5, true) and then scheduleFetch(2). An action of 1 then unblocks
     * targetGroupId.
     */
    public static void updateSingleChannelIsolation(CallManager cls, int action, int targetGroupId) {
        if (cls.isolationEnabled) {
            if (cls.channelState.type == 1) {
                CallInstance foundSession = null;
                int groupId = cls.channelState.id;
                CallInstance[] callsCopy;
                synchronized (cls.activeChannels) {
                    callsCopy = cls.activeChannels.toArray(new CallInstance[0]);
                }

                for (CallInstance session : callsCopy) {
                    if (session.isGroupCall() && session.getCurrentGroupId() == groupId) {
                        foundSession = session;
                        break;
                    }
                }

                DebugLogger.debug3(8, "CMI: updatePerSingleChannelIsolation from ", cls.channelState.id, " with end call?", foundSession != null ? "Yes" : "No");
                boolean useSuspendApi = cls.packetFactory.protocolVersion >= 14;

                // The old group is blocked unless a live call on it can instead be handed reason
                // 28 under protocol 14 or later.
                if (foundSession == null || !useSuspendApi) {
                    CallEventHandler eventHandler = (CallEventHandler)cls.mediaChannel;
                    int gid = cls.channelState.id;
                    eventHandler.setGroupBlock(gid, true);
                }

                if (foundSession != null) {
                    int reason = useSuspendApi ? 28 : 2;
                    foundSession.scheduleFetch(reason);
                }
            }

            // This step runs whether or not the channel state was type 1, so the target group is
            // unblocked even when there is no previous group.
            if (action == 1) {
                DebugLogger.debug1(8, "CMI: updatePerSingleChannelIsolation to ", targetGroupId);
                CallEventHandler eventHandler = (CallEventHandler)cls.mediaChannel;
                eventHandler.setGroupBlock(targetGroupId, false);
            }
        }
    }

    /**
     * Builds an originated two-party call without queuing anything. Participant 0 is the local
     * user, with state 2, and is the talker. Participant 1 is the callee, with state 1. The
     * history entry has callType 0 and lists both parties.
     */
    public static CallData createAdhocCall(CallManager cls, int callType, int userId, String userName, String firstName, String lastName, boolean rxMessages) {
        CallData callData = new CallData();
        callData.callType = callType;
        callData.originated = true;
        callData.title = "Adhoc";
        callData.originatorId = cls.userId;
        callData.rxMessages = rxMessages;
        callData.participants = new Participant[2];
        callData.participants[0] = new Participant();
        callData.participants[0].index = 0;
        callData.participants[0].name = cls.userName;
        callData.participants[0].userId = cls.userId;
        callData.participants[0].firstName = cls.firstName;
        callData.participants[0].lastName = cls.lastName;
        callData.participants[0].state = 2;
        callData.talkerIndex = 0;
        callData.participants[1] = new Participant();
        callData.participants[1].index = 1;
        callData.participants[1].name = userName;
        callData.participants[1].userId = userId;
        callData.participants[1].firstName = firstName;
        callData.participants[1].lastName = lastName;
        callData.participants[1].state = 1;
        callData.callHistEntry = new CallHistEntry();
        // Integer division turns milliseconds into whole seconds since the epoch.
        callData.callHistEntry.timestamp = System.currentTimeMillis() / 1000;
        callData.callHistEntry.callType = 0;
        callData.callHistEntry.mobileOriginated = true;
        callData.callHistEntry.missed = false;
        callData.callHistEntry.originator = new com.milalia.eptt.core.common.CallHistEntry.Participant(cls.userId, cls.userName, cls.firstName, cls.lastName);
        callData.callHistEntry.participants = new java.util.ArrayList(2);
        callData.callHistEntry.participants.add(new com.milalia.eptt.core.common.CallHistEntry.Participant(cls.userId, cls.userName, cls.firstName, cls.lastName));
        callData.callHistEntry.participants.add(new com.milalia.eptt.core.common.CallHistEntry.Participant(userId, userName, firstName, lastName));
        return callData;
    }

    /**
     * Chooses one of three log forms. A group call logs its group id. A call with exactly two
     * participants logs the party that is not the local user. Any other call logs the participant
     * count, or 0 when participants is null. For example, with participants [7, 3] and userId 7,
     * the log shows PRIVATE=3.
     */
    public static void logCallCancel(CallManager cls, int requestId, CallData callData, int reason) {
        boolean isGroup = callData.groupCall;
        int networkStatus = cls.networkMonitor.getHostStatus();
        if (isGroup) {
            DebugLogger.event("CALL_CANCEL CALLID=%d GROUP=%d REASON=%s NETWORK=%s", requestId, callData.groupId, CallEndReason.getName(reason), NetworkTypeNames.toName(networkStatus));
        } else {
            int privateId;
            if (callData.participants != null && callData.participants.length == 2) {
                int p = callData.participants[0].userId;
                privateId = p == cls.userId ? callData.participants[1].userId : p;
                DebugLogger.event("CALL_CANCEL CALLID=%d PRIVATE=%d REASON=%s NETWORK=%s", requestId, privateId, CallEndReason.getName(reason), NetworkTypeNames.toName(networkStatus));
            } else {
                privateId = callData.participants != null ? callData.participants.length : 0;
                DebugLogger.event("CALL_CANCEL CALLID=%d ADHOC=%d REASON=%s NETWORK=%s", requestId, privateId, CallEndReason.getName(reason), NetworkTypeNames.toName(networkStatus));
            }
        }
    }

    /**
     * With alerts on, an ownerUid found in groupList is redirected: a callType of 1 is refused
     * with error 15, and any other type becomes a non-emergency group call to that entry's id.
     * Otherwise a private invite is built, queued and recorded in pendingInvites.
     */
    public static void initiateCall(CallManager cls, CallData callData, int ownerUid) {
        if (cls.alertEnabled) {
            List.Entry entry = null;
            if (cls.groupList != null) {
                entry = cls.groupList.getEntryByUid(ownerUid);
            }

            if (entry != null) {
                if (callData.callType == 1) {
                    cls.callListener.onCallError(-1, 15, "Alert call to SCOCLAPG");
                    return;
                }

                cls.startGroupCall(entry.id, false);
                return;
            }
        }

        // The call keeps this number even if queuing fails, but nextSeqNumber only advances on
        // success, so the next invite reuses the number.
        int sequenceNumber = cls.nextSeqNumber;
        callData.seqNumber = sequenceNumber;
        EpPacketHandler handler = cls.packetFactory;
        int callType = callData.callType;
        Packet packet = new Packet();
        // The layout is two leading bytes, the handler's 16-bit uid, then sections that each begin
        // with two bytes: one carries the 32-bit ownerUid and one the call type byte.
        packet.pack8(51);
        packet.pack8(sequenceNumber);
        packet.pack16(handler.uid);
        packet.pack8(5);
        packet.pack8(71);
        packet.pack32(ownerUid);
        packet.pack8(2);
        packet.pack8(38);
        packet.pack8(callType);
        if (cls.alertEnabled) {
            // Alert user body
            packet.pack8(6);
            packet.pack8(76);
            packet.pack8(3);
            packet.pack32(0);
        }

        // A negative handle means the packet was not queued. The call then reports error 15,
        // "Offline", and is neither stored nor given a new sequence number.
        int reqId = cls.packetSender.queueTransaction(packet, false);
        callData.requestHandle = reqId;
        if (reqId < 0) {
            cls.callListener.onCallError(-1, 15, "Offline");
            return;
        }

        synchronized (cls.pendingInvites) {
            cls.pendingInvites.add(callData);
        }

        // For example, 255 becomes 0.
        cls.nextSeqNumber = (cls.nextSeqNumber + 1) % 256;
        // Only the move from 0 to 1 is reported here: the call listener hears it when one is set,
        // and mediaChannel is told through onCallStateChange.
        if (cls.registrationState == 0) {
            cls.registrationState = 1;
            if (cls.callListener != null) {
                cls.callListener.onStateChange(1);
            }

            ((CallEventHandler)cls.mediaChannel).onCallStateChange(cls.registrationState);
        }
    }

    /**
     * Searches only the active non-group calls. Under each session's lock, it takes the party of a
     * two-party call that is not session.myUserId. Any other shape leaves -1, and the first
     * session whose party equals targetUserId is returned.
     */
    public static CallInstance findCallByUserId(CallManager cls, int targetUserId) {
        CallInstance[] callsCopy;
        synchronized (cls.activeChannels) {
            callsCopy = cls.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : callsCopy) {
            if (!session.isGroupCall()) {
                int extractedUserId = -1;
                synchronized (session) {
                    if (session.callData != null && !session.callData.groupCall && session.callData.participants != null && session.callData.participants.length == 2) {
                        extractedUserId = session.callData.participants[0].userId;
                        int myUserId = session.myUserId;
                        if (extractedUserId == myUserId) {
                            extractedUserId = session.callData.participants[1].userId;
                        }
                    }
                }

                if (extractedUserId == targetUserId) {
                    return session;
                }
            }
        }

        return null;
    }

    /**
     * From protocol version 13, the mask is matched against each session's pendingSeqNum. Before
     * that, seqNum is matched against lastFloorSeqNum. The first match is returned, or null.
     */
    public static CallInstance findCallByTarget(CallManager cls, int seqNum, int mask) {
        boolean useNewFormat = cls.packetFactory.protocolVersion >= 13;
        CallInstance result = null;
        CallInstance[] activeCopy;
        synchronized (cls.activeChannels) {
            activeCopy = cls.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : activeCopy) {
            if (useNewFormat) {
                if (session.callSession.pendingSeqNum == mask) {
                    result = session;
                    break;
                }
            } else if (session.callSession.lastFloorSeqNum == seqNum) {
                result = session;
                break;
            }
        }

        return result;
    }

    /**
     * Checks registration, permission and duplicates, builds the invite and then either queues it
     * now or defers it. It returns the new CallData, or null when the call is refused.
     */
    public final CallData startGroupCall(int groupId, boolean isEmergency) {
        DebugLogger.debug3(8, "CMI: startGroupCall gid=", groupId, ", isEmergency=", isEmergency);
        // By operator precedence, a non-emergency call needs a registration state other than 2 and
        // an available network. A packet-handler uid of 65535 blocks every call, emergency calls
        // included. Error 19 is reported and null is returned.
        if (!isEmergency && (this.registrationState == 2 || !this.networkMonitor.isAvailable(false)) || this.packetFactory.uid == 65535) {
            DebugLogger.debug0(2, "CMI: Cannot do invite when network offline or unregistered");
            this.callListener.onCallError(-1, 19, null);
            return null;
        }

        GroupList.Entry entry = null;
        if (this.groupList != null) {
            entry = this.groupList.getEntryByGid(groupId);
        }

        // An unknown group is allowed; only an entry with canInitiate set to false is refused,
        // with error 33.
        if (entry != null && !entry.canInitiate) {
            DebugLogger.debug1(2, "CMI: Not allowed to initiate calls to gid=", groupId);
            this.callListener.onCallError(-1, 33, "canInitiate=false");
            return null;
        }

        CallData pendingInvite = this.findPendingInviteByGroup(groupId);
        CallInstance activeCall = this.findCallByGroup(groupId);

        // The call only goes ahead when there is no pending invite for the group and no active
        // call, or the active call is terminating or has an end pending. Otherwise it reports
        // error 62 if an active call exists, or 61 if only an invite exists. An emergency request
        // still escalates the existing call or marks the invite.
        if (!(pendingInvite == null && (activeCall == null || activeCall.isTerminating() || activeCall.pendingCallEnd))) {
            DebugLogger.debug1(8, "CMI: Already have an outstanding invite or call for gid=", groupId);
            int errorCode = activeCall != null ? 62 : 61;
            callListener.onCallError(-1, errorCode, Logger2.format("gid=", groupId));

            if (isEmergency) {
                if (activeCall != null && !activeCall.isEmergency()) {
                    DebugLogger.debug1(8, "CMI: Escalate existing call to emergency for gid=", groupId);
                    activeCall.scheduleEmergency(false, false);
                } else if (pendingInvite != null && !pendingInvite.emergencyStarted) {
                    DebugLogger.debug1(8, "CMI: Set outstanding invite to emergency for gid=", groupId);
                    pendingInvite.emergency = true;
                    pendingInvite.emergencyStarted = true;
                }
            }

            return null;
        }

        CallData callData = new CallData();
        callData.callType = 0;
        callData.originated = true;
        callData.groupCall = true;
        callData.groupId = groupId;
        callData.emergency = isEmergency;
        callData.emergencyStarted = isEmergency;
        callData.originatorId = this.userId;
        // All three flags are false when the group is not in groupList.
        callData.rxMessages = entry != null && entry.rxMessages;
        callData.listenOnly = entry != null && entry.listenOnly;
        callData.largeGroup = entry != null && entry.largeGroup;

        Packet packet = this.packetFactory.buildInvite(this.nextSeqNumber, groupId, isEmergency);
        // The alert section is appended only when alerts are on, the current channel is the same
        // group with type 1, expireTimeout is still scheduled and the call is not listen-only. The
        // timer is cancelled at the same time.
        if (this.alertEnabled && this.channelState.type == 1 && groupId == this.channelState.id && this.scheduler.hasTimer(this.expireTimeout) && !callData.listenOnly) {
            this.scheduler.cancelTimer(this.expireTimeout);
            // Alert user body
            packet.pack8(6);
            packet.pack8(76);
            packet.pack8(3);
            packet.pack32(0);
        }

        // A large group gets only the local user as participant and a history entry of callType 1.
        // For any other group, the list cache is asked to load the group's list instead.
        if (callData.largeGroup) {
            String groupName = entry != null ? entry.name : "Group";
            callData.title = groupName;
            callData.participants = new Participant[1];
            callData.participants[0] = new Participant();
            callData.participants[0].index = 0;
            callData.participants[0].name = this.userName;
            callData.participants[0].userId = this.userId;
            callData.participants[0].firstName = this.firstName;
            callData.participants[0].lastName = this.lastName;
            callData.participants[0].state = 2;
            callData.talkerIndex = 0;
            callData.callHistEntry = new CallHistEntry();
            callData.callHistEntry.timestamp = System.currentTimeMillis() / 1000;
            callData.callHistEntry.callType = 1;
            callData.callHistEntry.mobileOriginated = true;
            callData.callHistEntry.missed = false;
            callData.callHistEntry.groupId = groupId;
            callData.callHistEntry.groupName = groupName;
            callData.callHistEntry.originator = new com.milalia.eptt.core.common.CallHistEntry.Participant(this.userId, this.userName, this.firstName, this.lastName);
            callData.callHistEntry.participants = new java.util.ArrayList(1);
            callData.callHistEntry.participants.add(new com.milalia.eptt.core.common.CallHistEntry.Participant(this.userId, this.userName, this.firstName, this.lastName));
        } else {
            this.groupRegistry.loadList(groupId);
        }

        callData.seqNumber = this.nextSeqNumber;
        boolean deferredTransaction = false;

        // An emergency call while unregistered or offline is not queued at all. A failed queue
        // defers an emergency call, but refuses a non-emergency call with error 16.
        if (isEmergency && (this.registrationState == 2 || !this.networkMonitor.isAvailable(false))) {
            deferredTransaction = true;
        } else {
            int requestId = this.packetSender.queueTransaction(packet, false);
            callData.requestHandle = requestId;
            if (requestId < 0) {
                deferredTransaction = true;
                if (!isEmergency) {
                    this.callListener.onCallError(-1, 16, "Offline");
                    return null;
                }
            }
        }

        // Deferred calls are kept out of pendingInvites and are handed to a LowerLayerTask further
        // down.
        if (!deferredTransaction) {
            synchronized (this.pendingInvites) {
                this.pendingInvites.add(callData);
            }
        }

        // This also runs for deferred calls, so they use up a sequence number too.
        this.nextSeqNumber = (this.nextSeqNumber + 1) % 256;
        if (this.registrationState == 0) {
            this.registrationState = 1;
            if (this.callListener != null) {
                this.callListener.onStateChange(1);
            }

            ((CallEventHandler)this.mediaChannel).onCallStateChange(this.registrationState);
        }

        // The task runs later through taskRunner, with the group id and 1.
        if (deferredTransaction) {
            this.taskRunner.post(new LowerLayerTask(groupId, 1, this));
        }

        return callData;
    }

    /**
     * Each pass marks the indexes 0 to 7 used by active or pending channels and takes the lowest
     * free one. For example, with active indexes 0 and 2 and pending index 1, the new channel gets
     * 3. When all eight are used, the current channel count is taken instead. The used set is
     * rebuilt on every pass, so channels made in one call get distinct indexes.
     */
    public final void createChannels(int count) {
        DebugLogger.debug2(8, "CMI: create ", count, " calls");

        int created = 0;
        while (created < count) {
            boolean[] indexUsed = new boolean[8];
            synchronized (this.activeChannels) {
                for (CallInstance session : this.activeChannels) {
                    if (session.instanceId < 8) {
                        indexUsed[session.instanceId] = true;
                    }
                }

                for (CallInstance session : this.pendingChannels) {
                    if (session.instanceId < 8) {
                        indexUsed[session.instanceId] = true;
                    }
                }
            }

            // Lowest free index, or the channel count when all eight are taken
            int nextIndex = 0;
            while (nextIndex < 8 && indexUsed[nextIndex]) {
                nextIndex++;
            }
            if (nextIndex >= 8) {
                nextIndex = this.countChannels();
            }

            CallInstance channel = new CallInstance(nextIndex, this.taskRunner, this.scheduler, this.networkMonitor, this.clockSource, this.packetFactory, this.eventQueue, this.groupRegistry);
            // Every new channel starts with the listeners stored on this manager at that moment,
            // as set below.
            channel.setProtocolVersion(this.maxChannels);
            channel.callHost = new GroupCallTracker(this);
            if (this.callListener != null) {
                channel.eventListener = this.callListener;
            }

            if (this.mediaChannel != null) {
                channel.owner = this.mediaChannel;
            }

            if (this.audioListener != null) {
                channel.callSession.platform = this.audioListener;
            }

            if (this.stateListener != null) {
                channel.topicRegistry = this.stateListener;
                channel.framer.recorder = this.stateListener;
            }

            // The add is done under the activeChannels monitor because that monitor also guards
            // pendingChannels.
            synchronized (this.activeChannels) {
                this.pendingChannels.add(channel);
                created++;
            }
        }

        synchronized (this.activeChannels) {
            for (CallInstance session : this.pendingChannels) {
                DebugLogger.debug1(8, "CMI: CFL index ", session.instanceId);
            }
        }
    }

    /**
     * Returns the first group invite for groupId, in insertion order.
     */
    public final CallData findPendingInviteByGroup(int groupId) {
        CallData[] pendingCopy;
        synchronized (this.pendingInvites) {
            pendingCopy = this.pendingInvites.toArray(new CallData[0]);
        }

        for (CallData pending : pendingCopy) {
            if (pending.groupCall && pending.groupId == groupId) {
                return pending;
            }
        }

        return null;
    }

    public final CallInstance findCallByGroup(int groupId) {
        CallInstance[] activeCopy;
        synchronized (this.activeChannels) {
            activeCopy = this.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : activeCopy) {
            if (session.isGroupCall() && session.getCurrentGroupId() == groupId) {
                return session;
            }
        }

        return null;
    }

    /**
     * Posts a GroupCallTask to taskRunner instead of doing the work in the caller.
     */
    public final void scheduleGroupUpdate(GroupList.Entry entry, boolean isEmergency) {
        GroupCallTask task = new GroupCallTask(this, entry, isEmergency);
        this.taskRunner.post(task);
    }

    /**
     * The timer is cancelled even when it is not scheduled, and the group id is left at 0.
     */
    public final void cancelEmergencyCall() {
        DebugLogger.debug2(8, "CMI: Emergency call to gid=", this.emergencyGroupId, " canceled");
        this.emergencyGroupId = 0;
        this.scheduler.cancelTimer(this.emergencyTimeout);
    }

    /**
     * Both sizes are read under one lock, so the total is consistent with a single moment.
     */
    public final int countChannels() {
        synchronized (this.activeChannels) {
            return this.activeChannels.size() + this.pendingChannels.size();
        }
    }

    /**
     * Returns true when any active channel's callSession has listenOnlyFlag set, and false for an
     * empty list; pending channels are not checked.
     */
    public final boolean isAnyChannelActive() {
        boolean active = false;
        CallInstance[] callsCopy;
        synchronized (this.activeChannels) {
            callsCopy = this.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : callsCopy) {
            active |= session.callSession.listenOnlyFlag;
        }

        return active;
    }

    /**
     * Stops every channel, pending ones first. It leaves both lists as they are, resets the
     * sequence number, and notifies the listener only if the state actually changes to 2.
     */
    public final void resetCalls() {
        CallInstance[] pendingCopy;
        CallInstance[] activeCopy;
        synchronized (this.activeChannels) {
            pendingCopy = this.pendingChannels.toArray(new CallInstance[0]);
            activeCopy = this.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance session : pendingCopy) {
            session.stop();
        }

        for (CallInstance session : activeCopy) {
            session.stop();
        }

        this.nextSeqNumber = 0;
        if (this.registrationState != 2) {
            this.registrationState = 2;
            if (this.callListener != null) {
                this.callListener.onStateChange(2);
            }
        }
    }

    /**
     * Stores the listener for channels made later and pushes it to the existing ones. The lists
     * are copied under the lock and the fields are written outside it.
     */
    public final void setAudioListener(PlatformAudioListener listener) {
        this.audioListener = listener;
        CallInstance[] pendingCopy;
        CallInstance[] activeCopy;
        synchronized (this.activeChannels) {
            pendingCopy = this.pendingChannels.toArray(new CallInstance[0]);
            activeCopy = this.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance pending : pendingCopy) {
            pending.callSession.platform = listener;
        }

        for (CallInstance active : activeCopy) {
            active.callSession.platform = listener;
        }
    }

    /**
     * Follows the same pattern as setAudioListener, setting both the topic registry and the
     * framer's recorder on each channel.
     */
    public final void setStateListener(FeatureFlag topicRegistry) {
        this.stateListener = topicRegistry;
        CallInstance[] pendingCopy;
        CallInstance[] activeCopy;
        synchronized (this.activeChannels) {
            pendingCopy = this.pendingChannels.toArray(new CallInstance[0]);
            activeCopy = this.activeChannels.toArray(new CallInstance[0]);
        }

        for (CallInstance pending : pendingCopy) {
            pending.topicRegistry = topicRegistry;
            pending.framer.recorder = topicRegistry;
        }

        for (CallInstance active : activeCopy) {
            active.topicRegistry = topicRegistry;
            active.framer.recorder = topicRegistry;
        }
    }

    /**
     * First removes keys more than 5000 ms older than now. If more than 8 keys remain, it sorts
     * them ascending and removes from the largest down until 8 are left. For example, with 10
     * keys, it removes callIds[9] and callIds[8].
     */
    public final void expireEndedCallIds() {
        if (this.endedCallIds.size() > 0) {
            long now = System.currentTimeMillis();
            Iterator iterator = this.endedCallIds.keySet().iterator();
            while (iterator.hasNext()) {
                Long callId = (Long)iterator.next();
                // For example, a key of 1000 at a time of 7000 gives 6000 < 7000, so the key is
                // removed.
                if (callId + 5000L < now) {
                    DebugLogger.debug1(8, "CMI: expire ended callId [age]=", this.endedCallIds.get(callId));
                    // Removing through the iterator avoids a ConcurrentModificationException on
                    // the LinkedHashMap.
                    iterator.remove();
                }
            }

            if (this.endedCallIds.size() > 8) {
                Long[] callIds = (Long[])this.endedCallIds.keySet().toArray(new Long[0]);
                Arrays.sort(callIds);
                for (int i = callIds.length; i > 8; --i) {
                    long callId = callIds[i - 1];
                    DebugLogger.debug1(8, "CMI: expire ended callId [size]=", this.endedCallIds.get(callId));
                    this.endedCallIds.remove(callId);
                }
            }
        }
    }
}
