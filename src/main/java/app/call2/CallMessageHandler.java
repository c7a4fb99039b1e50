/*
 * Handles incoming call-control messages for one CallManager: trying responses, ad hoc invites,
 * group invites and cancels, along with taking and returning call instances. Call instances move
 * between callManager.pendingChannels, the free pool, and activeChannels; both are changed under
 * the activeChannels lock. Outgoing requests wait in pendingInvites under that list's own lock and
 * are matched by sequence number. Invite handlers first decide whether to cancel, then either
 * report a missed call or start the call with timers chosen for the current network type.
 * registrationState goes from 0 to 1 when a call starts and back to 0 in handleCancel once nothing
 * remains, and each change is passed to the call listener, if present, and to the media channel
 * handler.
 */
package app.call2;

import com.milalia.eptt.android.service.ListenerTask;
import com.milalia.eptt.android.service.CallCoordinator;
import com.milalia.eptt.android.service.ServiceFilter;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;

import callstate.CoreStartListener;
import app.callmanager.CallEventHandler;
import media.CallMediaSession;
import protocol.ProtocolCallListener;
import protocol.SocketConnection;
import app.messages.TimerService;
import logging.LogHelper;

/**
 * Implements ProtocolCallListener by reading and changing the shared state of one CallManager; it
 * holds no state of its own beyond that reference, so every lock it takes is on the manager's
 * collections.
 */
public final class CallMessageHandler implements ProtocolCallListener {

    /**
     * Every handler reads and changes this manager's channel pools, pending invites,
     * registrationState, pendingRequestId and emergency fields directly.
     */
    public final CallManager callManager;

    public CallMessageHandler(CallManager callManager_) {
        this.callManager = callManager_;
    }

    /**
     * Returns a call instance ready for a new incoming call, or null when no instance is free or
     * ending. A free instance is moved from the front of pendingChannels into activeChannels. If
     * none is free, the first active instance found terminating or with pendingCallEnd set is
     * reset and reused where it is, so it stays in activeChannels. The choice is made under the
     * activeChannels lock, which this class also uses to guard pendingChannels.
     */
    public final CallInstance acquireCall() {
        CallInstance newCall = null;
        // try to acquire a call
        synchronized (callManager.activeChannels) {
            if (callManager.pendingChannels.size() > 0) {
                newCall = callManager.pendingChannels.firstElement();
                callManager.pendingChannels.remove(newCall);
                callManager.activeChannels.add(newCall);
            } else {
                // try to reclaim an ending call
                CallInstance[] tempa = callManager.activeChannels.toArray(new CallInstance[0]);
                // The loop stops at the first match. That terminating or pending-end instance is
                // reset and returned.
                for (CallInstance inst : tempa) {
                    if (inst.isTerminating() || inst.pendingCallEnd) {
                        DebugLogger.debug0(2,
                                "CMI: No free calls but found one in cleanup or pending ended state. Taking it");
                        // The reclaimed instance is already in activeChannels, so reset() is the
                        // only step needed before it is reused.
                        inst.reset();
                        newCall = inst;
                        break;
                    }
                }
            }
        }

        // Free and reclaimed instances get the same preparation: the two flags are cleared, the
        // processor's tx, rx, ok and notify ids are set to -1, and the supervision timer is
        // restarted.
        if (newCall != null) {
            newCall.initFlag = false;
            newCall.endWithBlock = false;
            CallProcessor cproc = newCall.callSession;
            cproc.txGroupId = -1;
            cproc.txCallId = -1;
            cproc.rxGroupId = -1;
            cproc.okSequence = -1;
            cproc.lastNotifyId = -1;
            // restart the supervision timer with the owning processor's timer value
            CallProcessor timerOwner = cproc.supervisionTimer.callProc;
            ((TimerService) timerOwner.netPlatform).setTimer(cproc.supervisionTimer,
                    timerOwner.timers.supervisionTimer);
        }

        // Callers treat null as no capacity: the invite handlers turn it into a cancel with reason
        // -1, and handleTryingMsg then does nothing further.
        return newCall;
    }

    /**
     * Ends the call found for callid, with 0 passed as the other id, using end reason 17. The
     * instance is then taken out of activeChannels, reset and returned to pendingChannels, so the
     * next acquireCall can take it from the free pool.
     */
    public final void overrideCall(int callid) {
        CallInstance inst = CallManager.findCallByTarget(callManager, 0, callid);
        if (inst != null) {
            DebugLogger.debug1(2, "CMI: found override callid=", callid);

            // endCall runs before the pool move and outside the lock, so the instance is still in
            // activeChannels while it ends.
            inst.endCall(17, false);
            synchronized (callManager.activeChannels) {
                callManager.activeChannels.remove(inst);
                inst.reset();
                callManager.pendingChannels.add(inst);
            }
        } else {
            DebugLogger.debug1(2, "CMI: cannot find override callid=", callid);
        }
    }

    /**
     * Handles a trying message for an invite this side sent, matched by sequence number in
     * pendingInvites. If an instance already holds the call ids, it is restarted with null call
     * data and its matching invite, if any, is closed. Otherwise the matching invite gets a newly
     * acquired instance that starts the incoming call with that invite's data. If there is neither
     * an instance nor an invite, only a debug line is written.
     */
    public final void handleTryingMsg(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                                CallMediaSession callMediaSession, String callingLine, CallTimers inCallTimers, int rrs,
                                boolean isSupervised, int timeout) {
        DebugLogger.debug5(8, "CMI: tryingMsgInd: pv13=", callManager.packetFactory.protocolVersion >= 13,
                ", oldCallId=", origIgrpCallid, ", newCallId=", origIcallCallid);

        // nt indexes callManager.callTimers. With a three-entry array, nt 1 selects callTimers[1],
        // while nt -1 or nt 3 falls back to the timers carried in the message.
        int nt = callManager.networkMonitor.getHostStatus();
        CallTimers timers;

        if (callManager.callTimers != null && nt >= 0 && nt < callManager.callTimers.length) {
            // pick network specific call timers
            DebugLogger.debug1(8, "CMI: Set call timers from config for nt=",
                    nt);
            timers = callManager.callTimers[nt];
        } else {
            // pick call timers from the invite
            timers = inCallTimers;
        }

        CallInstance inst = CallManager.findCallByTarget(callManager, origIgrpCallid, origIcallCallid);
        // The invite is looked up before branching so the duplicate path can still close that
        // invite's transaction.
        CallData callData = findPendingInvite(origSeqNumber);
        if (inst != null) {
            // Post dup trying
            DebugLogger.debug1(8, "CMI: Got dup trying for callid ", origIgrpCallid);
            inst.startIncomingCall(null, origSeqNumber, origIgrpCallid, origIcallCallid,
                    callMediaSession, callingLine, timers, rrs, isSupervised);

            if (callData != null) {
                synchronized (callManager.pendingInvites) {
                    callManager.pendingInvites.remove(callData);
                }
                // Removing the invite from pendingInvites stops a later message with the same
                // sequence number from matching it again. The transaction is then completed with
                // the invite's stored requestHandle.
                callManager.packetSender.completeTransaction(callData.requestHandle);
            }

        } else if (callData != null) {
            // New inbound call
            inst = acquireCall();

            // If no instance can be acquired, the invite stays in pendingInvites and its
            // transaction is left open.
            if (inst != null) {

                // The first call activity moves registrationState from 0 to 1. The listener, when
                // set, and the media channel handler both receive the new value; the same block
                // appears in both invite handlers.
                if (callManager.registrationState == 0) {
                    callManager.registrationState = 1;
                    if (callManager.callListener != null) {
                        callManager.callListener.onStateChange(callManager.registrationState);
                    }
                    ((CallEventHandler) callManager.mediaChannel).onCallStateChange(callManager.registrationState);
                }

                synchronized (callManager.pendingInvites) {
                    callManager.pendingInvites.remove(callData);
                }
                callManager.packetSender.completeTransaction(callData.requestHandle);

                // This is an identity comparison: the new instance becomes pendingCall only when
                // this invite is the manager's activeCallSession object itself.
                if (callData == callManager.activeCallSession) {
                    callManager.pendingCall = inst;
                }
                // A negative stored timeout is replaced by the message's timeout; a stored value
                // of zero or more is kept.
                if (callData.timeout < 0) {
                    callData.timeout = timeout;
                }
                // New call
                inst.startIncomingCall(callData, origSeqNumber, origIgrpCallid, origIcallCallid,
                        callMediaSession, callingLine, timers, rrs, isSupervised);
            }

        } else {
            DebugLogger.debug1(2, "CMI: cannot get call for seq ", origSeqNumber);
        }

    }

    /**
     * Handles an invite to an ad hoc call. A live invite, one that was not polled, is checked
     * first and may be cancelled. A polled invite, or a cancelled live one whose id was not
     * already recorded, is reported as a missed call on a borrowed instance. Otherwise a new call
     * is set up and handed to the processor's current state. The exception is an invite whose
     * originator uid matches a type 6 group, which is started as a group call instead.
     */
    public final void handleAdhocInvite(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                                  boolean wasPolledPacket, boolean poll, int rrs, CallMediaSession callMediaSession,
                                  String callingLine, CallTimers inCallTimers, int priority, int origTxUserid,
                                  int adhocListVersion, int callMode, int[] memberList, int[] multiUserList, byte[] ncm) {

        // From protocol version 13 on, the icall id identifies the call in cancel packets and in
        // pendingRequestId; before version 13, the igrp id does.
        final boolean pv13 = callManager.packetFactory.protocolVersion >= 13;
        DebugLogger.debug9(8, "CMI: adhocInviteMsgInd: missed=", wasPolledPacket,
                ", originatorUid=", origTxUserid, ", pv13=", pv13, ", oldCallId=", origIgrpCallid,
                ", newCallId=", origIcallCallid);

        CallInstance inst = null;
        // A polled packet goes straight to missed-call handling; a live invite becomes a missed
        // call only after a cancel.
        boolean missedCall = wasPolledPacket;

        // do some service checking first since the call might get canceled
        if (!wasPolledPacket) {
            boolean cancel = false;
            boolean dupInvite = false;
            int cancelReason = 0;

            // Look for an existing call with the same call id
            inst = CallManager.findCallByTarget(callManager, origIgrpCallid, origIcallCallid);

            // The checks run in order and a later one can overwrite the reason. During media
            // session state 12 the reason is -11, but registrationState 2 then replaces it with
            // -1, and neither case asks the listener.
            if (inst == null) {
                if (((CallEventHandler) callManager.mediaChannel).callManager.sessionState == 12) {
                    DebugLogger.debug0(2, "CM: Can't start call during voicecall");
                    cancel = true;
                    cancelReason = -11;
                }

                if (callManager.registrationState == 2) {
                    cancel = true;
                    cancelReason = -1;
                }

                if (!cancel) {
                    // The listener refuses by returning a negative reason; a return of zero or
                    // more lets the invite go on to acquireCall.
                    cancelReason = callManager.callListener
                            .acceptIncomingCall(false, true);
                    cancel = cancelReason < 0;
                }

                if (!cancel) {
                    inst = acquireCall();
                    if (inst == null) {
                        DebugLogger.debug0(2,
                                "CMI: No free calls. Sending cancel.");
                        cancel = true;
                        cancelReason = -1;
                    }
                } else {
                    DebugLogger.debug0(2, "CMI: Can't start call. Sending cancel.");
                }
            } else {
                // A duplicate sets cancel but also dupInvite, so no cancel is sent and missedCall
                // stays false. Control then reaches the setup path below with the instance that
                // already exists.
                cancel = true;
                DebugLogger.debug0(8, "CMI: duplicate invite received");
                dupInvite = true;
            }

            if (cancel) {
                if (!dupInvite) {
                    // Reasons are kept negative here and negated for the log and the packet, so
                    // -11 is sent and logged as 11.
                    DebugLogger.event("CALL_CANCEL CALLID=%d FROM_USER=%d REASON=%s NETWORK=%s",
                            origIcallCallid, origTxUserid, CallEndReason.getName(cancelReason * (-1)),
                            NetworkTypeNames.toName(callManager.networkMonitor.getHostStatus()));

                    // The protocol version decides both which builder is used and which call id
                    // the cancel carries.
                    Packet cancelPkt = pv13
                            ? callManager.packetFactory.buildSecondaryRequest(origSeqNumber, origIcallCallid, cancelReason * (-1))
                            : callManager.packetFactory.buildPresenceRequest(origSeqNumber, origIgrpCallid, cancelReason * (-1));
                    callManager.packetSender.sendResponse(null, cancelPkt, -1);

                    // Returning when pendingRequestId already equals this call's id, or when poll
                    // is set, means a repeated invite for a recorded call is not reported as
                    // missed a second time.
                    if (pv13 && callManager.pendingRequestId == origIcallCallid
                            || !pv13 && callManager.pendingRequestId == origIgrpCallid || poll) {
                        return;
                    }
                    DebugLogger.debug1(8, "CMI: Missed Call ", pv13 ? origIcallCallid : origIgrpCallid);
                    missedCall = true;
                }
            }
        }

        if (missedCall) { // Missed call
            if (wasPolledPacket) {
                DebugLogger.event("CALL_MISSED CALLID=%d FROM_USER=%d REASON=EXPIRED NETWORK=%s",
                        origIcallCallid, origTxUserid, NetworkTypeNames.toName(callManager.networkMonitor.getHostStatus()));
            }

            // The test reduces to this: pendingRequestId equals the icall id under pv13, or the
            // igrp id otherwise, or poll is set. Example: with pv13 true, pendingRequestId 42 and
            // origIcallCallid 42, the method returns without reporting.
            if ((!pv13 || callManager.pendingRequestId == origIcallCallid)
                    && (pv13 || callManager.pendingRequestId == origIgrpCallid) || poll) {
                return;
            }
            DebugLogger.debug1(8, "CMI: Missed Call callId=", pv13 ? origIcallCallid : origIgrpCallid);
            // Recording the id here makes the next invite for the same call take one of the early
            // returns above.
            callManager.pendingRequestId = pv13 ? origIcallCallid : origIgrpCallid;

            inst = CallManager.findCallByTarget(callManager, origIgrpCallid, origIcallCallid);
            // A polled invite for a call that still has an instance is dropped rather than
            // reported as missed.
            if (inst != null && wasPolledPacket) {
                DebugLogger.debug1(2,
                        "CMI: Dropped missed invite since call appears to be going, callid=",
                        origIgrpCallid);
                return;
            }

            if (inst == null) {
                // The size check done without the lock is repeated inside the lock, because the
                // last free instance can be taken between the two checks.
                if (callManager.pendingChannels.size() == 0) {
                    return;
                }

                synchronized (callManager.activeChannels) {
                    if (callManager.pendingChannels.size() == 0) {
                        return;
                    }
                    inst = callManager.pendingChannels.firstElement();
                    callManager.pendingChannels.remove(inst);
                    callManager.activeChannels.add(inst);
                }
            }
            // The instance is borrowed only to run onAdhocInvite for the missed invite; it is then
            // reset and returned to pendingChannels before the method returns.
            inst.onAdhocInvite(poll, rrs, origTxUserid, adhocListVersion, memberList, multiUserList, null, true);

            if (inst != null) {
                synchronized (callManager.activeChannels) {
                    callManager.activeChannels.remove(inst);
                    inst.reset();
                    callManager.pendingChannels.add(inst);
                }
            }
            return;
        }

        // setup new call
        if (callManager.registrationState == 0) {
            // The move from 0 to 1 happens only when the call is going to be set up, never on the
            // missed or cancelled returns above.
            callManager.registrationState = 1;
            if (callManager.callListener != null) {
                callManager.callListener.onStateChange(callManager.registrationState);
            }
            ((CallEventHandler) callManager.mediaChannel).onCallStateChange(callManager.registrationState);
        }

        final CallTimers timers;
        final int nt = callManager.networkMonitor.getHostStatus();
        // Timers are chosen the same way as in handleTryingMsg: the per-network entry when nt is a
        // valid index, otherwise the invite's own timers.
        if (callManager.callTimers != null && nt >= 0 && nt < callManager.callTimers.length) {
            // pick network specific call timers
            DebugLogger.debug1(8, "CMI: Set call timers from config for nt=",
                    nt);
            timers = callManager.callTimers[nt];
        } else {
            // pick timers from the invite
            timers = inCallTimers;
        }

        // Only an invite with rrs 0, callMode 2, an originator uid above 0 and alerting enabled
        // goes through the contact and group lookup below; any other combination is passed
        // straight to the state machine.
        if (rrs != 0 || callMode != 2 || origTxUserid <= 0 || !callManager.alertEnabled) {
            // callData is created when missing, before the current state receives the invite.
            if (inst.callData == null) {
                inst.callData = new CallData();
            }

            inst.callSession.currentState.adhocInviteMsgInd(origSeqNumber, origIgrpCallid, origIcallCallid, poll, rrs, callMediaSession,
                    callingLine, timers, priority, origTxUserid, adhocListVersion, memberList, multiUserList, ncm);
            return;
        }

        // look the originator up as a contact and as a group
        ContactList.Entry newUser = callManager.contactList == null ? null : callManager.contactList
                .getEntryByUid(origTxUserid);
        GroupList.Entry newGroup = callManager.groupList == null ? null : callManager.groupList
                .getEntryByUid(origTxUserid);
        // A type 6 group entry for the originator's uid is used when no contact has that uid or
        // the contact's networkType is 0. The call is then started toward newGroup.id, with the
        // final startCall flag set to true.
        if (newGroup != null && newGroup.groupType == 6
                && (newUser == null || newUser.networkType == 0)) {
            // didn't find user but found SCOCLAPG. Re-route to redirect group invite.
            DebugLogger.debug3(8, "CMI: SCOCLAPG conversion UID=", origTxUserid,
                    " to GID=", newGroup.id);
            inst.startCall(origSeqNumber, origIgrpCallid, origIcallCallid, false, poll, false, callMediaSession, callingLine,
                    timers, priority, origTxUserid, newGroup.id, true);
            return;
        }

        if (inst.callData == null) {
            inst.callData = new CallData();
        }

        // This path is reached when the uid resolves to a usable contact or to no type 6 group,
        // and it delegates the same way as the early branch above.
        inst.callSession.currentState.adhocInviteMsgInd(origSeqNumber, origIgrpCallid, origIcallCallid, poll, rrs, callMediaSession,
                callingLine, timers, priority, origTxUserid, adhocListVersion, memberList, multiUserList, ncm);

    }

    /**
     * Handles an invite to a group call and follows the ad hoc flow, with additions: list fetches
     * when the invite reports newer versions, an isolation check, ending other active calls for
     * the same gid before an instance is taken, and the missed flag deciding whether missed calls
     * are reported. During setup it also withdraws any invite this side still has pending for the
     * same group.
     */
    public final void handleGroupInvite(int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                                  boolean wasPolledPacket, boolean emergency, boolean poll, boolean isRestricted, boolean missed,
                                  CallMediaSession callMediaSession, String callingLine, CallTimers inCallTimers,
                                  int timeout, int requestorUid, int groupListVersion, int groupMemberListVersion, int gid) {

        final boolean pv13 = callManager.packetFactory.protocolVersion >= 13;
        final GroupList.Entry groupEntry = callManager.groupList == null ? null : callManager.groupList.getEntryByGid(gid);
        DebugLogger.debug(8,
                "CMI: groupInviteMsgInd: missed=%s, gid=%d, pv13=%s, oldCallId=%d, newCallId=%d, groupListVersion=%d, groupMemberListVersion=%d",
                wasPolledPacket ? "Yes" : "No", gid, pv13 ? "Yes" : "No", origIgrpCallid, origIcallCallid,
                groupListVersion, groupMemberListVersion);
        // A positive groupListVersion triggers requestFetch(1, 1, version). A positive member list
        // version triggers requestFetch(3, gid, version), unless the known group entry is flagged
        // largeGroup.
        if (groupListVersion > 0) {
            callManager.groupRegistry.requestFetch(1, 1, groupListVersion);
        }
        if (groupMemberListVersion > 0 && (groupEntry == null || !groupEntry.largeGroup)) {
            callManager.groupRegistry.requestFetch(3, gid, groupMemberListVersion);
        }

        CallInstance inst = null;
        boolean missedCall = wasPolledPacket;

        // do some service checking first since the call might get canceled
        if (!wasPolledPacket) {
            boolean cancel = false;
            boolean dupInvite = false;
            int cancelReason = 0;

            // Look for an existing call with the same call id
            inst = CallManager.findCallByTarget(callManager, origIgrpCallid, origIcallCallid);
            if (inst == null) {
                if (((CallEventHandler) callManager.mediaChannel).callManager.sessionState == 12) {
                    DebugLogger.debug0(2, "CM: Can't start call during voicecall");
                    cancel = true;
                    cancelReason = -11;
                }

                if (callManager.registrationState == 2) {
                    cancel = true;
                    cancelReason = -1;
                }

                if (!cancel) {
                    // The listener treats emergency and restricted invites alike, as emergency
                    // invites.
                    boolean emergencyInvite = emergency || isRestricted;
                    cancelReason = callManager.callListener
                            .acceptIncomingCall(emergencyInvite, false);
                    cancel = cancelReason < 0;
                }

                // Isolation applies only to non-emergency, unrestricted invites while
                // isolationEnabled is set. An unknown gid cancels with -7, and a known group
                // flagged blocked cancels with -10.
                if (!cancel && !emergency && !isRestricted && callManager.isolationEnabled
                        && (groupEntry == null || groupEntry.blocked)) {
                    DebugLogger.debug3(2,
                            "CMI: reject call in single channel isolation because null?", (groupEntry == null ? "Yes"
                                    : "No"), ", or blocked locally?", (groupEntry != null ? "Yes" : "No"));
                    cancel = true;
                    cancelReason = groupEntry == null ? -7 : -10;
                }

                if (!cancel) {
                    // Each pass ends one other active call for this gid and looks again, so the
                    // loop stops only when findActiveCallByGroup returns null. This depends on
                    // each pass's state change removing the instance from that lookup.
                    CallInstance listInst = CallManager.findActiveCallByGroup(callManager, gid);
                    while (listInst != null) {
                        // check if there are other calls in the list with different callid
                        DebugLogger.debug(2, "CMI: drop call for group=", gid,
                                " with different callid=", origIcallCallid);
                        if (listInst.callData != null) {
                            if (listInst.callData.callHistEntry != null) {
                                // The history entry's missed flag is cleared and endWithBlock is
                                // set before the state change, so both apply while the call is
                                // being ended.
                                listInst.callData.callHistEntry.missed = false;
                            }
                            listInst.endWithBlock = true;
                            CallProcessor cproc = listInst.callSession;
                            CoreStartListener currentStateValue = cproc.currentState.getState();
                            DebugLogger.debug3(2, "CP[", cproc.callId,
                                    "]: drop call with prejudice in state ", currentStateValue);
                            // A call in TRYING, RINGING or CONNECTED goes to IDLE with the
                            // arguments 12 and 5; a call in any other state goes to IDLE with 0
                            // and 0.
                            if (currentStateValue == CoreStartListener.TRYING
                                    || currentStateValue == CoreStartListener.RINGING
                                    || currentStateValue == CoreStartListener.CONNECTED) {
                                cproc.changeState(CoreStartListener.IDLE, 12, 5);
                            } else {
                                cproc.changeState(CoreStartListener.IDLE, 0, 0);
                            }
                        }

                        listInst = CallManager.findActiveCallByGroup(callManager, gid);
                    }

                    inst = acquireCall();
                    if (inst == null) {
                        DebugLogger.debug0(2,
                                "CMI: No free calls. Sending cancel.");
                        // no more call calls
                        cancel = true;
                        cancelReason = -1;
                    }
                } else {
                    DebugLogger.debug0(2, "CMI: Can't start call. Sending cancel.");
                }
            } else {
                // As in the ad hoc path, a duplicate sends no cancel and continues to the setup
                // code with the existing instance.
                cancel = true;
                dupInvite = true;
                DebugLogger.debug0(8, "CMI: duplicate invite received");
            }

            if (cancel) {
                if (!dupInvite) {
                    DebugLogger.event("CALL_CANCEL CALLID=%d FROM_GROUP=%d REASON=%s NETWORK=%s",
                            origIcallCallid, gid, CallEndReason.getName(cancelReason * (-1)),
                            NetworkTypeNames.toName(callManager.networkMonitor.getHostStatus()));

                    Packet cancelPkt = pv13
                            ? callManager.packetFactory.buildSecondaryRequest(origSeqNumber, origIcallCallid, cancelReason * (-1))
                            : callManager.packetFactory.buildPresenceRequest(origSeqNumber, origIgrpCallid, cancelReason * (-1));
                    callManager.packetSender.sendResponse(null, cancelPkt, -1);

                    // This is the ad hoc return test plus a return when missed is false, so a
                    // cancelled live group invite is recorded as missed only when missed is true.
                    if (pv13 && callManager.pendingRequestId == origIcallCallid
                            || !pv13 && callManager.pendingRequestId == origIgrpCallid || poll
                            || !missed) {
                        return;
                    }
                    DebugLogger.debug1(8, "CMI: Missed Call ",
                            (pv13 ? origIcallCallid : origIgrpCallid));
                    missedCall = true;
                }
            }
        }

        if (missedCall) { // Missed call
            if (wasPolledPacket) {
                DebugLogger.event("CALL_MISSED CALLID=%d FROM_GROUP=%d REASON=EXPIRED NETWORK=%s",
                        origIcallCallid, gid, NetworkTypeNames.toName(callManager.networkMonitor.getHostStatus()));
            }

            // The same reduction as in the ad hoc path applies, and a false missed also skips the
            // report, for polled invites too.
            if ((!pv13 || callManager.pendingRequestId == origIcallCallid)
                    && (pv13 || callManager.pendingRequestId == origIgrpCallid) || poll
                    || !missed) {
                return;
            }

            DebugLogger.debug1(8, "CMI: Missed Call ",
                    (pv13 ? origIcallCallid : origIgrpCallid));
            callManager.pendingRequestId = pv13 ? origIcallCallid : origIgrpCallid;

            inst = CallManager.findCallByTarget(callManager, origIgrpCallid, origIcallCallid);
            if (inst != null && wasPolledPacket) {
                DebugLogger.debug1(2,
                        "CMI: Dropped missed invite since call appears to be going, callid=",
                        origIgrpCallid);
                return;
            }

            if (inst == null) {
                if (callManager.pendingChannels.size() == 0) {
                    return;
                }

                synchronized (callManager.activeChannels) {
                    inst = callManager.pendingChannels.firstElement();
                    callManager.pendingChannels.remove(inst);
                    callManager.activeChannels.add(inst);
                }
            }

            // setupGroupCall runs on a borrowed instance, which is reset and returned to
            // pendingChannels straight after.
            inst.setupGroupCall(requestorUid, gid, emergency, poll, true);

            synchronized (callManager.activeChannels) {
                callManager.activeChannels.remove(inst);
                inst.reset();
                callManager.pendingChannels.add(inst);
            }
            return;
        }

        // setup new call
        if (callManager.registrationState == 0) {
            callManager.registrationState = 1;
            if (callManager.callListener != null) {
                callManager.callListener.onStateChange(callManager.registrationState);
            }
            ((CallEventHandler) callManager.mediaChannel).onCallStateChange(callManager.registrationState);
        }

        // An outgoing invite to the same gid is cancelled and removed so that only the incoming
        // call goes ahead. If it was an emergency invite, the gid is stored in emergencyGroupId
        // and the emergency timer is armed with 1000L.
        CallData inviteData = callManager.findPendingInviteByGroup(gid);
        if (inviteData != null) {
            DebugLogger.debug1(2,
                    "CMI: Got an invite for the same group we sent one for, gid=", gid);
            callManager.packetSender.cancelTransaction(inviteData.requestHandle);
            synchronized (callManager.pendingInvites) {
                callManager.pendingInvites.remove(inviteData);
            }

            if (inviteData.emergency) {
                DebugLogger.debug0(2,
                        "CMI: The canceled invite was for an emergency. Escalate me.");
                callManager.emergencyGroupId = gid;
                callManager.scheduler.setTimer(callManager.emergencyTimeout, 1000L);
            }
        }

        final CallTimers timers;
        final int nt = callManager.networkMonitor.getHostStatus();
        if (callManager.callTimers != null && nt >= 0 && nt < callManager.callTimers.length) {
            // pick network specific call timers
            DebugLogger.debug1(8, "CMI: Set call timers from config for nt=",
                    nt);
            timers = callManager.callTimers[nt];
        } else {
            // pick timers from the invite
            timers = inCallTimers;
        }

        // inst is the newly acquired instance or, for a duplicate invite, the one that already
        // existed.
        inst.startCall(origSeqNumber, origIgrpCallid, origIcallCallid, emergency, poll, isRestricted, callMediaSession,
                callingLine, timers, timeout, requestorUid, gid, false);
    }

    /**
     * Handles a cancel of an invite this side sent, matched by sequence number. The invite is
     * removed and acknowledged. Then, unless a live call for the same group exists, the method
     * handles emergency recovery, list resync or an immediate re-invite, tells the listener, and
     * sets registrationState back to 0 when nothing remains. When a live group call does exist,
     * only emergency escalation applies.
     */
    public final void handleCancel(SocketConnection socketConnection, int origSeqNumber, int origIgrpCallid, int origIcallCallid,
                             int errorCode) {
        final boolean pv13 = callManager.packetFactory.protocolVersion
                >= 13;

        // Find the current call
        CallData callData = findPendingInvite(origSeqNumber);

        if (callData != null) {
            synchronized (callManager.pendingInvites) {
                callManager.pendingInvites.remove(callData);
            }

            // Send ACK
            Packet p;
            // The acknowledgement layout depends on the protocol version. Version 13 and later
            // carries packetFactory.uid in 16 bits and the icall id in 32 bits; older versions
            // carry the igrp id in 16 bits and the uid in 32 bits.
            if (pv13) {
                if (callManager.packetFactory.protocolVersion < 13) {
                    p = null;
                } else {
                    p = new Packet();
                    p.pack8(62);
                    p.pack8(origSeqNumber);
                    p.pack16(callManager.packetFactory.uid);
                    p.pack32(origIcallCallid);
                }
            } else {
                p = new Packet();
                p.pack8(11);
                p.pack8(origSeqNumber);
                p.pack16(origIgrpCallid);
                p.pack8(5);
                p.pack8(57);
                p.pack32(callManager.packetFactory.uid);
            }

            if (p != null) {
                // The acknowledgement is sent on the given connection against the invite's
                // requestHandle.
                callManager.packetSender.sendResponse(socketConnection, p, callData.requestHandle);
            } else {
                callManager.mediaChannel.onCallError(1, "null packet");
            }

            // Update call pointers
            CallInstance callInstance = null;
            // Only group invites can match a live call; an ad hoc invite always takes the first
            // branch below.
            if (callData.groupCall) {
                callInstance = CallManager.findActiveCallByGroup(callManager, callData.groupId);
            }

            if (callInstance == null || callInstance.isTerminating() || callInstance.pendingCallEnd) {
                boolean emergencyRetry = false;
                boolean emergencyFatal = false;
                // Emergency handling applies only when emergencyGroupId is positive and equals the
                // cancelled group. Code 24 only logs; codes 9, 0 and 20 are fatal; every other
                // code restarts the emergency timer and sets emergencyRetry.
                if (callManager.emergencyGroupId > 0 && callData.groupId == callManager.emergencyGroupId) {
                    if (errorCode == 24) {
                        DebugLogger.debug0(2,
                                "CMI: Server canceled emergency call but told us to try again.");
                    } else if (errorCode != 9 && errorCode != 0 && errorCode != 20) {
                        DebugLogger.debug0(2,
                                "CMI: Server canceled call. Restart emergency call timer");
                        callManager.scheduler.setTimer(callManager.emergencyTimeout, 1000L);
                        emergencyRetry = true;
                    } else {
                        DebugLogger.debug0(1,
                                "CMI: Server canceled emergency and there is no recovery. We are doomed.");
                        emergencyFatal = true;
                    }

                    // This test is also true for code 24, so both the retry code and the
                    // restartable codes try to free an instance when pendingChannels is empty.
                    if (errorCode != 9 && errorCode != 0 && errorCode != 20
                            && callManager.pendingChannels.isEmpty()) {
                        // Let's try to find an existing call to end to make room
                        CallInstance[] callList;
                        synchronized (callManager.activeChannels) {
                            callList = callManager.activeChannels.toArray(new CallInstance[0]);
                        }
                        CallInstance bestInst = null;
                        // Transferring calls are skipped. Among the rest, the smallest
                        // getPriority() value wins, and on a tie the earlier entry is kept; for
                        // example, priorities 3, 1, 1 pick the second call.
                        for (CallInstance inst : callList) {
                            if (inst.isTransferring()) {
                                continue;
                            }
                            if (bestInst == null
                                    || bestInst.getPriority() > inst.getPriority()) {
                                bestInst = inst;
                            }
                        }
                        if (bestInst != null) {
                            DebugLogger.debug0(8, "CMI: Try to end active call to make room for emergency call");
                            bestInst.scheduleFetch(2);
                        }
                    }
                }

                // Codes 7 and 27 request a list sync and then go on to the normal cancel logging
                // and notification.
                if (errorCode == 7
                        || errorCode == 27) {
                    DebugLogger.debug0(2,
                            "CMI: list sync issue. attempt to sync.");
                    ((CallEventHandler) callManager.mediaChannel).callManager.listClient.listLoader.requestSync();
                } else if (errorCode == 24 && callData.groupCall) {
                    DebugLogger.debug1(8,
                            "CMI: Server told us to try again for gid=", callData.groupId);
                    // A group invite cancelled with 24 is sent again at once under nextSeqNumber,
                    // which advances modulo 256 (255 becomes 0) only when queueing succeeds. On
                    // success the invite is back in pendingInvites and the method returns without
                    // logging or reporting a cancel. A negative handle falls through to the cancel
                    // path.
                    callData.seqNumber = callManager.nextSeqNumber;
                    Packet pv = callManager.packetFactory.buildInvite(callData.seqNumber, callData.groupId,
                            callData.emergency);

                    callData.requestHandle = callManager.packetSender.queueTransaction(pv, false);
                    if (callData.requestHandle >= 0) {
                        callManager.nextSeqNumber = (callManager.nextSeqNumber + 1) % 256;
                        synchronized (callManager.pendingInvites) {
                            callManager.pendingInvites.add(callData);
                        }
                        return;
                    }
                } else if (errorCode == 24) {
                    DebugLogger.debug0(2,
                            "CMI: Server told us to try again on an adhoc call. Oh well");
                }

                CallManager.logCallCancel(callManager, origIcallCallid, callData, errorCode);

                // Update call state
                if (emergencyFatal) {
                    // For a fatal emergency, the controller gets end reason 20. Each listener in a
                    // snapshot taken under the listeners lock then gets a ListenerTask for the
                    // group, posted to the handler, and the UI is launched.
                    CallCoordinator coordinator = callManager.callListener;
                    int groupId = callData.groupId;
                    coordinator.controller.onCallEnded(null, 20, false);
                    ServiceFilter[] emptyListeners = new ServiceFilter[0];
                    Object[] listenerObjects;
                    synchronized (coordinator.listeners) {
                        listenerObjects = coordinator.listeners.getItems().toArray(emptyListeners);
                    }
                    ServiceFilter[] listeners = (ServiceFilter[]) listenerObjects;
                    LogHelper.logInt(new StringBuilder("deliver to "), listeners.length, "CMO");
                    for (ServiceFilter listener : listeners) {
                        coordinator.handler.post(new ListenerTask(listener, groupId, 1));
                    }
                    coordinator.launchUi(20, false);
                } else if (callData.groupCall) {
                    callManager.callListener.onGroupCallCanceled(callData.groupId, errorCode,
                            emergencyRetry);
                } else {
                    Participant[] pl = callData.participants;
                    // Participant 0 is left out and the others are passed by user id. Three
                    // participants give a two-element array holding pl[1] and pl[2]; null or a
                    // single participant gives null.
                    int[] uididxs = pl != null && pl.length > 1 ? new int[pl.length - 1] : null;
                    if (uididxs != null) {
                        for (int i = 1, idx = 0; i < pl.length; ++idx, ++i) {
                            uididxs[idx] = pl[i].userId;
                        }
                    }
                    callManager.callListener.onAdhocCallCanceled(uididxs, errorCode);
                }

                // Update state
                if (callManager.activeChannels.size() == 0
                        && callManager.pendingInvites.size() == 0
                        && callManager.registrationState == 1) {
                    // registrationState goes from 1 to 0 only when no instance is active and no
                    // invite is pending; these sizes are read without taking either lock.
                    callManager.registrationState = 0;
                    if (callManager.callListener != null) {
                        callManager.callListener.onStateChange(callManager.registrationState);
                    }
                    ((CallEventHandler) callManager.mediaChannel).onCallStateChange(callManager.registrationState);
                }
            } else {
                DebugLogger.debug1(2, "CMI: Got a cancel for group we are already in call with, gid=",
                        callData.groupId);

                // When a live call is already running in the group, the cancel matters only for
                // the emergency group, where that existing call is escalated.
                if (callManager.emergencyGroupId > 0 && callData.groupId == callManager.emergencyGroupId) {
                    DebugLogger.debug0(2, "CMI: And it's an emergency. Escalate it.");
                    callInstance.scheduleEmergency(false, false);
                }
            }

        } else {
            DebugLogger.debug1(2, "CMI: Cannot get call for seq ", origSeqNumber);
        }

    }

    /**
     * Returns the first pending invite whose seqNumber equals origSeqNumber, or null if there is
     * none. The list is copied under its lock and searched outside it, so the lock is held only
     * for the copy.
     */
    public final CallData findPendingInvite(int origSeqNumber) {
        CallData[] cla;
        synchronized (callManager.pendingInvites) {
            cla = callManager.pendingInvites.toArray(new CallData[0]);
        }
        for (CallData temp : cla) {
            if (temp.seqNumber == origSeqNumber) {
                return temp;
            }
        }
        return null;
    }
}
