package com.milalia.eptt.android.service;

import com.milalia.eptt.android.common.EmergencyMode;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.Debugger;

import callapi.CallEventSink;
import app.call2.CallData;
import app.call2.CallInstance;
import app.call2.CallEventTask;
import app.call2.SessionEventTask;
import app.menu2.CallEventHub;

import java.util.Comparator;

/**
 * Wraps a CallEventSink that is always treated as a CallInstance. Reads of callData lock the
 * instance so related fields come from one snapshot.
 */
public final class EmergencyCall implements Comparator<EmergencyCall>, CallSession {
    public final EmergencyCallManager manager;
    public final CallEventSink call;
    public CallEventHub callback;

    public EmergencyMode emergencyMode = EmergencyMode.NONE;

    public EmergencyCall(EmergencyCallManager mgr, CallEventSink call) {
        manager = mgr;
        this.call = call;
    }

    public int getCallIndex() { return ((CallInstance) call).getCurrentGroupId(); }
    public int getCallId() { return ((CallInstance) call).instanceId; }
    /** The call's id as the server gave it (the engine's CALLID), which the broadcasts to other apps name. */
    public int callId() { return ((CallInstance) call).callSession.pendingSeqNum; }

    public String getTitle() {
        CallInstance instance = (CallInstance) call;
        String title;
        synchronized (instance) {
            CallData data = instance.callData;
            if (data != null) {
                title = data.title;
                if (title != null) {
                    return title;
                }
            }
            DebugLogger.debug2(2, "CI[", instance.instanceId, "]: null call data or title");
            title = "Unknown";
        }
        return title;
    }

    /**
     * The call's floor state, as its callers read it (0 idle, 2 granted, 3 taken, 5 queued:
     * CallManager.isTransmitting, the floor names of ChannelCoreEventCollector, setSelectedCallTx,
     * forwardPttCall beside the grant's 2 and the taken floor's 3). A negative priority is clamped to 0.
     */
    public int getPriority() {
        int priority = ((CallInstance) call).callSession.floorState;
        return priority < 0 ? 0 : priority;
    }
    public GroupList.Entry getGroupEntry() {
        return ((CallInstance) call).getCurrentGroupEntry();
    }
    /** The invite's call mode (1: a priority call, answered without ringing); 0 without call data. */
    public int answerMode() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            return data != null ? data.mode : 0;
        }
    }
    public int getStatus() { return ((CallInstance) call).callState; }
    public int getLevel() { return getCallType(); }

    public int getCallType() {
        CallInstance instance = (CallInstance) call;
        int type;
        synchronized (instance) {
            CallData data = instance.callData;
            // Missing call data counts as type 0.
            type = data != null ? data.callType : 0;
        }
        return type;
    }

    public Participant[] getParticipants() {
        CallInstance instance = (CallInstance) call;
        Participant[] participants;
        synchronized (instance) {
            CallData data = instance.callData;
            participants = data != null ? data.participants : null;
        }
        return participants;
    }

    /**
     * An originator match wins. In a one-to-one call with no originator, the other party is the
     * speaker. Otherwise a placeholder is built with index -1 and state 2 if the originator is
     * known, else null is returned.
     */
    public Participant findSpeaker() {
        CallInstance instance = (CallInstance) call;
        Participant participant;
        synchronized (instance) {
            CallData data = instance.callData;
            if (data != null) {
                Participant[] participants = data.participants;
                if (participants != null) {
                    int length = participants.length;
                    for (int i = 0; i < length; i++) {
                        participant = participants[i];
                        // Re-read under the same lock, so it is the same object as data.
                        CallData current = instance.callData;
                        int originatorId = current.originatorId;
                        if (originatorId > 0 && participant.userId == originatorId) {
                            return participant;
                        }
                        // In a one-to-one call without a known originator, the speaker is the other party
                        if (!current.groupCall && originatorId <= 0 && current.participants.length == 2
                                && participant.userId != instance.myUserId) {
                            return participant;
                        }
                    }
                }
            }
            // Reached when no listed participant matches.
            CallData latest = instance.callData;
            if (latest != null && latest.originatorId > 0) {
                DebugLogger.debug2(2, "CI[", instance.instanceId, "]: Return fake participant for originator");
                participant = new Participant();
                participant.index = -1;
                participant.userId = instance.callData.originatorId;
                participant.state = 2;
            } else {
                participant = null;
            }
        }
        return participant;
    }

    public Participant getParticipant() {
        CallInstance instance = (CallInstance) call;
        Participant participant;
        synchronized (instance) {
            participant = instance.currentTalker;
        }
        return participant;
    }

    /**
     * The call's floor state as the call processor holds it (3: someone talks). A negative state
     * counts as 0, as in CallInstance.doPendingUpdates.
     */
    public int getFloorState() {
        int floorState = ((CallInstance) call).callSession.floorState;
        return floorState < 0 ? 0 : floorState;
    }

    /** The participant who holds the floor now, or null when nobody talks. */
    public Participant getFloorHolder() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            return instance.currentTalker;
        }
    }

    /** A listen-only call: this user may hear but not talk. Missing call data counts as false. */
    public boolean isListenOnly() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            return data != null && data.listenOnly;
        }
    }

    /** A call with a priority above 0 preempts the others. */
    public boolean isPriority() {
        return getPriority() > 0;
    }

    /** The participant who started the call, or null when the originator is not listed. */
    public Participant initiator() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            if (data == null || data.participants == null || data.originatorId <= 0) {
                return null;
            }
            for (Participant participant : data.participants) {
                if (participant != null && participant.userId == data.originatorId) {
                    return participant;
                }
            }
            return null;
        }
    }

    /** The participant who started the call, as the in-call screen names it. */
    public Participant getOriginator() {
        return initiator();
    }

    /** The call's setup state as the call widget reads it (CallState: 1 trying, 2 ringing). */
    public int getDisposition() {
        return getStatus();
    }

    /** The call's type, as the in-call screen names it. */
    public int getType() {
        return getCallType();
    }

    /**
     * In a call of two, the participant who is not this user; null for group and ad hoc calls of
     * more than two.
     */
    public Participant otherParty() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            if (data == null || data.groupCall || data.participants == null || data.participants.length != 2) {
                return null;
            }
            for (Participant participant : data.participants) {
                if (participant != null && participant.userId != instance.myUserId) {
                    return participant;
                }
            }
            return null;
        }
    }

    public boolean isActive() { return ((CallInstance) call).isTransferring(); }

    public boolean isPending() { return ((CallInstance) call).isGroupCall(); }

    public boolean isEmergency() { return ((CallInstance) call).isEmergency(); }

    public boolean isHeld() {
        return ((CallInstance) call).isPrivateCall();
    }

    public boolean isMobileOriginated() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            return data != null && data.originated;
        }
    }

    public void transmit() {
        // Only the selected TX call may transmit. Any other call gets the deny tone and a floor
        // reset instead.
        if (manager.selectedTxCall != this) {
            Debugger.w("ESCCall", "Call not selected for TX");
            manager.audioController.playDenyTone();
            callback.resetOrDenyFloor();
            return;
        } else if (manager.selectedRxCall != this) {
            Debugger.i("ESCCall", "Auto selecting this call for RX");
            // Transmitting on the TX call also makes it the RX call when it is not already.
            manager.setSelectedCallRx(this, false);
        }

        CallInstance instance = (CallInstance) call;
        SessionEventTask task = new SessionEventTask(instance);
        instance.taskRunner.post(task);
    }

    /** Gives up this call's floor (the call engine's floor release task), as transmit requests it. */
    public void release() {
        CallInstance instance = (CallInstance) call;
        instance.taskRunner.post(new CallEventTask(instance, 1));
    }

    public void end(int reason) {
        ((CallInstance) call).endCall(reason, false);
    }

    /** The call's setup state, as getStatus reads it. */
    @Override
    public int getState() {
        return getStatus();
    }

    /**
     * Answered: the answer (CallEventTask kind 0, which PTT on a ringing alert call posts) clears
     * the history entry's missed flag, which a two-party invite starts with. A call without call
     * data or history entry counts as not answered.
     */
    @Override
    public boolean isAccepted() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            return data != null && data.callHistEntry != null && !data.callHistEntry.missed;
        }
    }

    /** Ends the call without answering it, with the given end reason. */
    @Override
    public void reject(int reason) {
        end(reason);
    }

    public boolean hasFloor() {
        CallInstance instance = (CallInstance) call;
        boolean floor;
        synchronized (instance) {
            CallData data = instance.callData;
            floor = data != null && data.transmitAccess;
        }
        return floor;
    }

    public boolean isAlerting() {
        CallInstance instance = (CallInstance) call;
        boolean alerting;
        synchronized (instance) {
            CallData data = instance.callData;
            alerting = data != null && data.alerting;
        }
        return alerting;
    }
    /** Whether the call's members may exchange messages (its call data's rxMessages); missing call data counts as false. */
    public boolean getEmergencyFlag() {
        CallInstance instance = (CallInstance) call;
        synchronized (instance) {
            CallData data = instance.callData;
            return data != null && data.rxMessages;
        }
    }

    /** An alert call (type 1, as the channel list names it) whose alerting has stopped. */
    public boolean isExpiredAlert() {
        return getCallType() == 1 && !isAlerting();
    }

    public boolean isEmergencyActive() {
        Debugger.v("ESCCall", "isEmergencyCallActive: " + emergencyMode);
        return emergencyMode != EmergencyMode.NONE;
    }
    /**
     * This handset's own emergency is up on the call (the engine's emergency flag, set when it
     * starts or escalates its emergency and cleared when it cancels it); a received emergency
     * (the call's emergency state) is not, so the user acknowledges that one instead.
     */
    public boolean isAcked() {
        return ((CallInstance) call).isEmergency();
    }

    public void setLevel(int volumeLevel) {
        CallInstance instance = (CallInstance) call;
        int type;
        synchronized (instance) {
            CallData data = instance.callData;
            type = data != null ? data.callType : 0;
        }
        // Same type rule as getCallType. Missing call data counts as 0, which skips the alert
        // call.
        if (type == 1) {
            manager.audioController.startEndlessAlert(false, false);
        }
        instance.scheduleFetch(volumeLevel);
    }

    public boolean isSelected() {
        return manager.selectedRxCall == this;
    }

    public void ackEmergency() {
        // Only an emergency received and not yet acked can be acked. Emergency audio mode ends
        // only when no other call remains in emergency.
        if (isAcked() || emergencyMode != EmergencyMode.RECEIVER) {
            Debugger.w("ESCCall", "Can't ack emergency on this call");
            return;
        }
        emergencyMode = EmergencyMode.NONE;
        if (manager.getEmergencyMode() == EmergencyMode.NONE) {
            Debugger.i("ESCCallMan", "No other emergency calls. Out of emergency mode");
            manager.audioController.setEmergencyMode(EmergencyMode.NONE);
        }
    }

    public void startEmergency() {
        // The mode is set before scheduling, so isEmergencyActive is true as soon as this returns.
        emergencyMode = EmergencyMode.INITIATOR;
        ((CallInstance) call).scheduleEmergency(false, false);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when call ids match and, for non-negative ids, titles match too. Non-EmergencyCall objects
        // and null are never equal.
        return (o instanceof EmergencyCall) && EmergencyCall.compareCalls(this, (EmergencyCall) o) == 0;
    }

    @Override
    public int hashCode() {
        // Equal calls share a call id, so the id alone keeps hashCode consistent with equals.
        return getCallId();
    }

    @Override
    public int compare(EmergencyCall lhs, EmergencyCall rhs) {
        return compareCalls(lhs, rhs);
    }

    /**
     * Orders by call id, with a null call treated as -1. For example, ids 3 and 7 give -1. Equal
     * non-negative ids compare by title, and equal negative ids compare 0 without reading titles.
     */
    public static int compareCalls(EmergencyCall lhs, EmergencyCall rhs) {
        int l = lhs != null ? lhs.getCallId() : -1;
        int r = rhs != null ? rhs.getCallId() : -1;
        return l == r ? (l >= 0 ? lhs.getTitle().compareTo(rhs.getTitle()) : 0)
                : l > r ? 1 : -1;
    }
}
