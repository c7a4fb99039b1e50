/*
 * Static helpers reach the bound service through the same chain each time:
 * ChatServiceConnection.bound, then serviceCore, then service.coreManager. When any link is
 * missing they fall back to a no-op or a default result. Query helpers scan the session's active
 * calls array, using isPending as the group-call test and priority 2 as transmitting. Originate
 * helpers hand work to the floor controller, mostly as tasks posted on its task runner, and
 * selection helpers forward to the session's call manager or device counter. The instance methods
 * add the user's own id from the injected accessor.
 */
package app.state;

import collections.CollectionUtil;
import app.calls.util.ContactEntryUtilsKt;
import kotlin.jvm.functions.Function1;
import app.injection.ChatServiceConnection;
import app.kotlin.UnitValue;
import app.call2.AdhocInviteByEntries;
import app.call2.AdhocInviteEntry;

import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Helpers around the calls of the bound service.
 */
public final class CallManager {
    public final DefaultCalleeUseCase defaultCalleeUseCase;
    /**
     * Supplies the user's own id, which getSoleOtherCall and getRemoteParticipant use to skip the
     * local participant.
     */
    public final CoreStateAccessor commonUseCase;

    public CallManager(DefaultCalleeUseCase defaultCallee,
                       CoreStateAccessor commonUseCase) {
        super();
        this.defaultCalleeUseCase = defaultCallee;
        this.commonUseCase = commonUseCase;
    }

    /**
     * Sets the TX lock of the session's call manager to false, and does nothing when no session is
     * bound.
     */
    public static void clearTxLock() {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    session.callManager.setTxLock(false);
                }
            }
        }
    }

    /** Whether the current call is a group call; false when there is no call. */
    public final boolean isGroupCall() {
        // isPending serves as the group-call test throughout this class; getFirstIdleCall picks
        // calls where it is false.
        EmergencyCall call = getCurrentCall();
        return call != null && call.isPending();
    }

    /**
     * Returns null rather than an empty array when the service is unbound or has no session, so
     * each caller in this class checks for null first.
     */
    public static EmergencyCall[] getCalls() {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    return session.callManager.getActiveCalls();
                }
            }
        }

        return null;
    }

    /**
     * Returns the first call in array order whose isPending is false, or null when there is none.
     */
    public static EmergencyCall getFirstIdleCall() {
        EmergencyCall[] calls = getCalls();
        if (calls != null) {
            for (EmergencyCall call : calls) {
                if (!call.isPending()) {
                    return call;
                }
            }
        }

        return null;
    }

    /**
     * Linear scan by id: the first match wins, and an unknown id or an unbound service gives null.
     */
    public static EmergencyCall getCallById(final int callId) {
        EmergencyCall[] calls = getCalls();
        if (calls != null) {
            for (EmergencyCall call : calls) {
                if (call.getCallId() == callId) {
                    return call;
                }
            }
        }

        return null;
    }

    /** The session's current call, as the service's call manager holds it; null without a session. */
    public static EmergencyCall getCurrentCall() {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    return session.callManager.getCurrentCall();
                }
            }
        }
        return null;
    }

    public static EmergencyCall getFirstCall() {
        EmergencyCall[] calls = getCalls();
        return calls != null ? CollectionUtil.firstOrNull(calls) : null;
    }

    /**
     * Counts 0 when unbound, so isCallOngoing then reports false.
     */
    public static int getCallCount() {
        EmergencyCall[] calls = getCalls();
        return calls != null ? calls.length : 0;
    }

    /** True while the bound session holds at least one call. */
    public static boolean isCallOngoing() {
        return getCallCount() > 0;
    }

    public static boolean isMicMuted() {
        LocalBinder core;
        PttService session;
        Boolean muted;
        if (ChatServiceConnection.bound && (core = ChatServiceConnection.serviceCore) != null
                && (session = core.service.coreManager) != null) {
            muted = session.callManager.isMicMuted();
        } else {
            muted = null;
        }
        // The session value is held boxed so that an unbound service yields null, which this line
        // maps to false.
        return muted != null ? muted.booleanValue() : false;
    }

    public static boolean isSpeakerphoneOn() {
        LocalBinder core;
        PttService session;
        Boolean speakerOn;
        if (ChatServiceConnection.bound && (core = ChatServiceConnection.serviceCore) != null
                && (session = core.service.coreManager) != null) {
            speakerOn = session.callManager.isSpeakerphoneOn();
        } else {
            speakerOn = null;
        }
        // Same fallback as isMicMuted: no session reads as speakerphone off.
        return speakerOn != null ? speakerOn.booleanValue() : false;
    }

    /**
     * Logs the emergency status first, printed as null when unbound, then fetches the calls again
     * and returns whether any has an active emergency; the result comes from that second fetch,
     * not from the logged status.
     */
    public static boolean isEmergencyCallActive() {
        StringBuilder builder = new StringBuilder("isEmergencyCallActive:emy call status ");
        EmergencyCall[] calls = getCalls();
        Boolean status;
        if (calls != null) {
            boolean active = false;
            for (EmergencyCall call : calls) {
                if (call.isEmergencyActive()) {
                    active = true;
                    break;
                }
            }
            status = active;
        } else {
            status = null;
        }

        Debugger.i("CMUC", builder.append(status).toString());
        EmergencyCall[] currentCalls = getCalls();
        if (currentCalls != null) {
            for (EmergencyCall call : currentCalls) {
                if (call.isEmergencyActive()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Group entries are matched against each call's group entry id, and contact entries against
     * the speaker and participants of non-pending calls only; any other entry type gives false.
     * Contact id 42, for example, is in a call when some non-pending call has a speaker or
     * participant with userId 42.
     */
    public static boolean isEntryInCall(List.Entry entry) {
        EmergencyCall found = null;
        if (entry instanceof GroupList.Entry) {
            EmergencyCall[] calls = getCalls();
            if (calls != null) {
                for (EmergencyCall call : calls) {
                    List.Entry groupEntry = call.getGroupEntry();
                    if (groupEntry != null && groupEntry.id == entry.id) {
                        found = call;
                        break;
                    }
                }
            }
            if (found != null) {
                return true;
            }
        } else if (entry instanceof ContactList.Entry) {
            EmergencyCall[] calls = getCalls();
            if (calls != null) {
                ArrayList<EmergencyCall> idleCalls = new ArrayList<>();
                for (EmergencyCall call : calls) {
                    if (!call.isPending()) {
                        idleCalls.add(call);
                    }
                }

                // The speaker is checked before the participant array, and a null participant
                // array counts as no match.
                for (EmergencyCall call : idleCalls) {
                    Participant speaker = call.findSpeaker();
                    boolean inCall;
                    if (speaker != null && speaker.userId == entry.id) {
                        inCall = true;
                    } else {
                        inCall = false;
                        Participant[] participants = call.getParticipants();
                        if (participants != null) {
                            for (Participant participant : participants) {
                                if (participant.userId == entry.id) {
                                    inCall = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (inCall) {
                        found = call;
                        break;
                    }
                }
            }
            if (found != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any call with a priority other than 0 makes the result false, so priorities 0 and 2 give
     * false; an empty array and an unbound service both give true.
     */
    public static boolean areAllCallsIdle() {
        EmergencyCall[] calls = getCalls();
        if (calls != null) {
            for (EmergencyCall call : calls) {
                if (!(call.getPriority() == 0)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * True as soon as one call reports isAcked; no calls or an unbound service give false.
     */
    public static boolean hasTransmittingCall() {
        EmergencyCall[] calls = getCalls();
        if (calls != null) {
            for (EmergencyCall call : calls) {
                if (call.isAcked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Priority 2 on any call counts as transmitting; setSelectedCallRx relies on this to refuse an
     * RX selection.
     */
    public static boolean isTransmitting() {
        EmergencyCall[] calls = getCalls();
        if (calls != null) {
            for (EmergencyCall call : calls) {
                if (call.getPriority() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns UnitValue.INSTANCE once the invite task is posted and null when no session is bound,
     * so a null result means nothing was sent; entries must not be null.
     */
    public static UnitValue originateAdhocCall(ContactList.Entry[] entries) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    // drop duplicate contacts, keeping the first occurrence
                    HashSet uIds = new HashSet();
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < entries.length; i++) {
                        List.Entry entry = entries[i];
                        // HashSet.add returns false for an id already seen, so ids 5, 7, 5 leave
                        // entries 5 and 7 in their original order.
                        if (uIds.add(entry.id)) {
                            list.add(entry);
                        }
                    }

                    ContactList.Entry[] uniqueEntries =
                            (ContactList.Entry[]) list.toArray(new ContactList.Entry[0]);
                    StringBuilder builder = new StringBuilder("originateAdhocCall ");
                    // Only usernames go to the log, one per unique entry.
                    ArrayList usernames = new ArrayList(uniqueEntries.length);
                    for (ContactList.Entry entry : uniqueEntries) {
                        usernames.add(entry.username);
                    }
                    Debugger.s("CMUC", builder.append(usernames).toString());
                    app.call2.CallManager originator = session.callManager.floorController;
                    AdhocInviteByEntries task = new AdhocInviteByEntries(originator, uniqueEntries);
                    // The invite runs later on the task runner, so the call has not started when
                    // this method returns.
                    originator.taskRunner.post(task);
                    return UnitValue.INSTANCE;
                }
            }
        }

        return null;
    }

    /**
     * Posts a single-contact invite with the argument 1 to the same task runner; nothing tells the
     * caller whether a session was bound.
     */
    public static void originateContactCall(ContactList.Entry contact) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    app.call2.CallManager originator = session.callManager.floorController;
                    AdhocInviteEntry task = new AdhocInviteEntry(originator, contact, 1);
                    originator.taskRunner.post(task);
                }
            }
        }
    }

    public static void originateGroupCall(GroupList.Entry group, String reason) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    // reason only feeds the log, but String.concat throws NullPointerException on
                    // a null argument, so callers must pass a non-null reason.
                    Debugger.i("CMUC", "originateGroupCall ".concat(reason));
                    // Group calls are queued on the call engine as group call tasks.
                    session.callManager.floorController.scheduleGroupUpdate(group, false);
                }
            }
        }
    }

    /**
     * Runs action once per active call; nothing happens when unbound or when the session reports
     * no calls.
     */
    public static void forEachCall(Function1<? super EmergencyCall, kotlin.Unit> action) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    EmergencyCall[] calls = session.callManager.getActiveCalls();
                    if (calls != null) {
                        for (EmergencyCall call : CollectionUtil.toList(calls)) {
                            action.invoke(call);
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the same call for TX and for RX, RX without forcing transmit; a null call is passed
     * through and logged as null. Unlike setSelectedCallRx, this path does not check
     * isTransmitting.
     */
    public static void setSelectedCall(EmergencyCall call) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    Debugger.i("CMUC",
                            new StringBuilder("setSelectedCall i=")
                            .append(call != null ? Integer.valueOf(call.getCallId()) : null).toString());
                    com.bumptech.glide.d_2.u(new StringBuilder("setSelectedCall i=")
                            .append(call != null ? Integer.valueOf(call.getCallId()) : null).append(",t="),
                            call != null ? call.getTitle() : null, "CMUC");
                    session.callManager.setSelectedCallTx(call);
                    session.callManager.setSelectedCallRx(call, false);
                }
            }
        }
    }

    public static void setSelectedCallRx(EmergencyCall call, boolean forceTransmit) {
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    Debugger.i("CMUC",
                            new StringBuilder("setSelectedCallRX i=")
                            .append(call != null ? Integer.valueOf(call.getCallId()) : null).toString());
                    Debugger.s("CMUC",
                            new StringBuilder("setSelectedCallRX i=")
                            .append(call != null ? Integer.valueOf(call.getCallId()) : null).append(",t=")
                            .append(call != null ? call.getTitle() : null).toString());
                    // RX selection is skipped, with a warning, while any call has priority 2;
                    // forceTransmit has no effect in that case.
                    if (!CallManager.isTransmitting()) {
                        session.callManager.setSelectedCallRx(call, forceTransmit);
                    } else {
                        Debugger.w("CMUC", "ignore RX select because we are TX");
                    }
                }
            }
        }
    }

    public static Boolean setSelectedGroupTx(GroupList.Entry group, int requestType) {
        boolean bound = ChatServiceConnection.bound;
        // Stays null when no session is bound, so callers can tell that case apart from a
        // selection that returned false.
        Boolean result = null;
        if (bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    com.bumptech.glide.d_2.u(new StringBuilder("setSelectedGroupTx "),
                            group != null ? group.name : null, "CMUC");
                    result = session.deviceCounter.selectGroup(group, requestType);
                }
            }
        }

        return result;
    }

    /** Cancels the acknowledged emergency of the bound session (the in-call screen's toggle). */
    public final void cancelEmergency() {
        // cancelEmergencyCall receives false; nothing happens when no session is bound.
        if (ChatServiceConnection.bound) {
            LocalBinder core = ChatServiceConnection.serviceCore;
            if (core != null) {
                PttService session = core.service.coreManager;
                if (session != null) {
                    session.callManager.cancelEmergencyCall(false);
                }
            }
        }
    }

    /** The ad hoc call: the first call that is not a group call (as TX gid -3 selects it). */
    public final EmergencyCall getAdhocCall() {
        return getFirstIdleCall();
    }

    /** The type of the session's current call (1: private call); -1 with no current call. */
    public final int getActiveCallType() {
        // -1 covers both an unbound service and a session without a current call.
        EmergencyCall call = getCurrentCall();
        return call != null ? call.getCallType() : -1;
    }

    /** Selects the group for TX as the channel list's listen-only selection does (source 3), logging why. */
    public final Boolean setSelectedGroupTx(GroupList.Entry group, String reason) {
        // reason must be non-null for concat and is only logged; the selection itself uses request
        // type 3.
        Debugger.i("CMUC", "setSelectedGroupTx ".concat(reason));
        return setSelectedGroupTx(group, 3);
    }

    /**
     * Looks only at the first non-pending call and returns it when exactly one participant has a
     * userId other than the user's own. Participants 10 (own) and 20, for example, give one other
     * and return the call; 10, 20 and 30 give two and return null, as does a null participant
     * array.
     */
    public final EmergencyCall getSoleOtherCall() {
        EmergencyCall call = getFirstIdleCall();
        if (call != null) {
            Participant[] parts = call.getParticipants();
            boolean single = false;
            if (parts != null) {
                ArrayList others = new ArrayList();
                for (Participant participant : parts) {
                    if (participant.userId != commonUseCase.getUserId()) {
                        others.add(participant);
                    }
                }
                if (others.size() == 1) {
                    single = true;
                }
            }
            if (single) {
                return call;
            }
        }

        return null;
    }

    public final Participant getRemoteParticipant() {
        // Goes through getSoleOtherCall, so a participant comes back only when the first
        // non-pending call has exactly one other party, and that party is what is returned.
        EmergencyCall call = getSoleOtherCall();
        if (call != null) {
            Participant[] participants = call.getParticipants();
            if (participants != null) {
                for (Participant participant : participants) {
                    if (participant.userId != commonUseCase.getUserId()) {
                        return participant;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Calls the default callee unless it is already in a call: a contact with a network gets a
     * direct contact call, one without gets a one-entry ad hoc call, and a group gets a group call
     * logged as "default call".
     */
    public final void originateDefaultCall() {
        Debugger.i("CMUC", "originateDefaultCall");
        List.Entry entry = DefaultCalleeUseCase.getDefaultCallee();
        // A null default callee passes this test and reaches the warning branch below.
        if (entry != null ? !isEntryInCall(entry) : true) {
            List.Entry callee = DefaultCalleeUseCase.getDefaultCallee();
            if (callee instanceof ContactList.Entry) {
                ContactList.Entry contact = (ContactList.Entry) callee;
                if (ContactEntryUtilsKt.hasNetwork(contact)) {
                    originateContactCall(contact);
                } else {
                    originateAdhocCall(new ContactList.Entry[]{(ContactList.Entry) callee});
                }
            } else if (callee instanceof GroupList.Entry) {
                originateGroupCall((GroupList.Entry) callee, "default call");
            } else {
                Debugger.w("CMUC", "Default callee call ignored because default callee is null");
            }
        } else {
            Debugger.i("CMUC", "originateDefaultCallee Ignored making call to default callee");
        }
    }
}
