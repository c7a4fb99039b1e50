/*
 * Drives a connected call: floor control, teardown, retransmission with backoff, duplicate
 * filtering of invite and trying messages, and forwarding of emergency and location events. Most
 * handlers cancel the floor message resend, reschedule the supervision timer and pass the sequence
 * number to voiceLayer, then update processor.floorState and report through processor.callState.
 * Here floorState is 0 after idle or revoke, 1 or 5 while a request made from idle or from a taken
 * floor is outstanding, 2 once granted, 3 while another talker holds it, and 4 during a release. A
 * release asked for mid-request waits in releasePending for the next grant or idle message.
 */
package app.call2;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.NetworkPlatform;
import callstate.CoreStartListener;
import media.CallMediaSession;
import app.messages.TimerService;
import callapi.EmergencyReportTarget;
import app.sod.SignalingDataPath;
import app.sod.SodDataPacketHandler;
import app.sod.SodDataPath;

public final class ConnectedCallState extends BaseCallState {
    /**
     * Same object as the inherited context, kept as a second reference; every handler here reads
     * the processor through this field.
     */
    public final CallProcessor context3;

    /**
     * Time in milliseconds of the last voice activity that rescheduled supervision; starting at 0
     * makes the first indication always pass the two-second check.
     */
    public long lastVoiceActivityTime = 0L;

    public ConnectedCallState(CallProcessor context) {
        super(context);
        this.context3 = context;
    }

    @Override
    public final CoreStartListener getState() {
        // Returns a constant, so it works when called from the BaseCallState constructor before
        // context3 is assigned.
        return CoreStartListener.CONNECTED;
    }

    @Override
    public final void floorRelease() {
        // A release is recorded only while a request is outstanding (1 or 5) or the floor is
        // granted (2), and nothing is sent here; floorGrantMsgInd or floorIdleMsgInd later acts on
        // releasePending. In any other floor state the call has no effect.
        CallProcessor processor = this.context3;
        int i = processor.floorState;
        if (i == 1 || i == 5 || i == 2) {
            DebugLogger.debug2(8, "CP[", processor.callId, "]: floor release pending");
            processor.releasePending = true;
        }
    }

    @Override
    public final void okMsgInd(int sequenceNumber) {
        // Only forwards the sequence number to voiceLayer.onBye; the call state and floor state
        // stay as they are.
        this.context3.voiceLayer.onBye(sequenceNumber);
    }

    @Override
    public final void cancelMsgInd(int sequenceNumber, int cmCallOption) {
        // Supervision is rescheduled and voiceLayer receives the sequence number before
        // changeState moves the call to IDLE, with cmCallOption passed through.
        CallProcessor processor = this.context3;
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onFloorTaken(sequenceNumber);
        processor.changeState(CoreStartListener.IDLE, cmCallOption, 1);
    }

    /**
     * The delay doubles per retry: with resendTimer 500 the delays after the first, second and
     * third timeouts are 1000, 2000 and 4000 ms. With maxResends 3 the fourth timeout (resendCount
     * 4) gives up instead: sendIdle and onError end the attempt and stateTimer is not armed again.
     */
    @Override
    public final void timeout() {
        CallProcessor processor = this.context3;
        DebugLogger.debug2(2, "CP[", processor.callId, "]: Timeout waiting for Ack");
        this.resendCount++;
        if (this.resendCount > processor.timers.maxResends) {
            CallProcessor.sendIdle(processor, 12, 3);
            processor.callState.onError(4, null);
        } else {
            // lastPacket is handed back to voiceLayer, then stateTimer is armed with resendTimer
            // shifted left by the new resendCount.
            processor.voiceLayer.onSignalReceived(26, this.lastPacket);
            ((TimerService) processor.netPlatform).setTimer(
                    this.stateTimer,
                    processor.timers.resendTimer * (1 << this.resendCount));
        }
    }

    @Override
    public final void byeMsgInd(int sequenceNumber, int callId) {
        CallProcessor processor = this.context3;
        // The callId parameter carries the reason: it is logged and handed to changeState, and is
        // not compared with processor.callId.
        DebugLogger.debug3(8, "CP[", processor.callId, "]: byeMsgInd: reason=", callId);
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onRingingAck(sequenceNumber);
        processor.changeState(CoreStartListener.IDLE, callId, 1);
    }

    @Override
    public final void floorIdleMsgInd(int sequenceNumber) {
        CallProcessor processor = this.context3;
        int i = processor.floorState;
        // Outstanding requests (1 or 5) keep their resend armed, so an idle message alone does not
        // stop a pending request from being repeated; a pending release below cancels it anyway.
        FloorMessageResendTimer rxTimers = processor.rxTimerGroup;
        if (i != 1 && i != 5) {
            rxTimers.cancelResend();
        }
        processor.supervisionTimer.reschedule();
        // Location is read only when a platform is present; otherwise null is reported.
        LocationInfo location = (processor.platform != null)
                ? ((LocationTracker) processor.platform).getCurrentLocation(false) : null;

        // Receive quality is reported only when another talker held the floor, before that state
        // is cleared below.
        if (processor.floorState == 3) {
            CallProcessor.updateRxReport(processor);
            processor.callState.onVoiceQualityRx(true, processor.rxQualityReport);
        }
        processor.voiceLayer.onRxLocation(sequenceNumber, location, processor.rxQualityReport);

        // A pending release is resolved by forcing floorState to 2, so the block below treats it
        // as a held floor and goes idle; for example state 1 with releasePending ends at 0 with
        // onFloorIdle.
        if (processor.releasePending) {
            rxTimers.cancelResend();
            processor.releasePending = false;
            processor.floorState = 2;
        }

        int current = processor.floorState;
        // States 0, 1 and 5 left unchanged by the step above stay as they are, so an idle message
        // neither repeats an idle report nor ends a request. From 4, rxPacketCount advances modulo
        // 256, so 255 wraps to 0.
        if (current != 0 && current != 1 && current != 5) {
            if (current == 4) {
                processor.rxPacketCount = (processor.rxPacketCount + 1) % 256;
            }

            processor.pttMsgResendTimer.reschedule();
            CallProcessor.setFloorState(processor, 0, -1, -1);
            processor.callState.onFloorIdle();
        }
    }

    @Override
    public final void floorGrantMsgInd(int sequenceNumber, int index) {
        CallProcessor processor = this.context3;
        int floorState = processor.floorState;
        int callId = processor.callId;
        // A grant arriving in state 4 (release in progress) is dropped without cancelling timers
        // or acknowledging it.
        if (floorState == 4) {
            DebugLogger.debug2(2, "CP[", callId, "]: Unwanted FloorGrant in State/FloorState: Connected/Release");
        } else {
            DebugLogger.debug3(8, "CP[", callId, "]: FloorGrant in State/FloorState: Connected/", FloorState.getName(processor.floorState));

            FloorMessageResendTimer floorMessageResendTimer = processor.rxTimerGroup;
            floorMessageResendTimer.cancelResend();
            processor.supervisionTimer.reschedule();
            PlatformAudioListener phonePlatform = processor.platform;
            LocationInfo currentLocation = (phonePlatform != null)
                    ? ((LocationTracker) phonePlatform).getCurrentLocation(false) : null;

            // floorRequestDuration is measured from rxStartTime, stamped by floorRequest; a repeat
            // grant in state 2 keeps the first measurement.
            if (processor.floorState != 2) {
                processor.txQualityReport.floorRequestDuration = (int) (System.currentTimeMillis() - processor.rxStartTime);
            }
            processor.txQualityReport.networkType = ((NetworkPlatform) processor.phonePlatform).getHostStatus();
            processor.txQualityReport.signalStrength = ((NetworkPlatform) processor.phonePlatform).getHostLevel();

            processor.callState.onVoiceQualityTx(false, processor.txQualityReport);
            processor.voiceLayer.onTxLocation(sequenceNumber, currentLocation, processor.txQualityReport);

            // A repeated grant in state 2 stops after the quality report; no callback fires and
            // sending does not restart.
            int i = processor.floorState;
            if (i != 2) {
                if (i == 1 || i == 5) {
                    // Each answered request advances txPacketCount modulo 256; floorRequest passes
                    // this count to voiceLayer.onNotifyIds.
                    processor.txPacketCount = (processor.txPacketCount + 1) % 256;
                }

                // A normal grant needs no pending release and a nonzero state. From 5, the
                // override request, listeners first see onFloorIdle and then onFloorGranted. A
                // grant in state 0, with no request made, falls to the release branch.
                if (!processor.releasePending && i > 0) {
                    if (i == 5) {
                        processor.pttMsgResendTimer.reschedule();
                        CallProcessor.setFloorState(processor, 0, -1, -1);
                        processor.callState.onFloorIdle();
                    }

                    CallProcessor.setFloorState(processor, 2, -1, -1);
                    processor.callState.onFloorGranted(index);
                    processor.voiceLayer.startSending(index);
                } else {
                    // Release branch: the floor is accepted and given straight back, moving to 4
                    // with the taken ids kept and the resend armed for 4, which floorIdleMsgInd
                    // cancels when it arrives.
                    DebugLogger.debug2(8, "CP[", callId, "]: Process pending floor release");
                    processor.releasePending = false;
                    processor.voiceLayer.onTxReport(processor.rxPacketCount, processor.txQualityReport);
                    CallProcessor.setFloorState(processor, 4, processor.floorTakenId, processor.floorTakenUid);
                    floorMessageResendTimer.arm(4);
                    processor.voiceLayer.startSending(index);
                    processor.voiceLayer.drainDataPackets();
                    processor.voiceLayer.abort();
                }
            }
        }
    }

    @Override
    public final void floorRevokeMsgInd(int sequenceNumber) {
        CallProcessor processor = this.context3;
        // A revoke always cancels the resend and acknowledges, but onFloorRevoked fires only if
        // the floor was not already 0, so a repeated revoke is reported once.
        processor.rxTimerGroup.cancelResend();
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onNotify(sequenceNumber);
        if (processor.floorState != 0) {
            CallProcessor.setFloorState(processor, 0, -1, -1);
            processor.callState.onFloorRevoked();
        }
    }

    @Override
    public final void floorDenyMsgInd(int sequenceNumber) {
        CallProcessor processor = this.context3;
        processor.rxTimerGroup.cancelResend();
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onFloorDeny(sequenceNumber);
        int i = processor.floorState;
        // Only an outstanding request reacts to a deny; in other states the message is
        // acknowledged and ignored. When voiceLayer.state is 5, which the trace calls playing, the
        // floor goes back to 3 instead of 0.
        if (i == 1 || i == 5) {
            if (processor.voiceLayer.state == 5) {
                DebugLogger.debug2(8, "CP[", processor.callId, "]: Got floor deny while playing. Re-enter taken state");
                CallProcessor.setFloorState(processor, 3, -1, -1);
            } else {
                CallProcessor.setFloorState(processor, 0, -1, -1);
            }
            processor.callState.onFloorDenied();
        }
    }

    @Override
    public final boolean floorRequest(String name, int[] participantList) {

        CallProcessor processor = this.context3;
        int floorState = processor.floorState;
        // Returns true in every branch except a taken, non-overridable floor: a request during
        // release is denied through onFloorDenied, and one made while already requesting or
        // granted is ignored, yet both still return true.
        if (floorState == 4) {
            DebugLogger.debug2(2, "CP[", processor.callId, "]: Floor is being released. Deny this one");
            processor.callState.onFloorDenied();
        } else if (floorState == 1
                || floorState == 5
                || floorState == 2) {
            DebugLogger.debug4(
                    8,
                    "CP[",
                    processor.callId,
                    "]: FloorState is ",
                    FloorState.getName(processor.floorState),
                    " in FloorRequest. Ignoring.");
        }
        else if (floorState == 3 && !processor.floorOverridable) {
            DebugLogger.debug2(8, "CP[", processor.callId, "]: Floor not IDLE or overridable in FloorRequest");
            return false;
        } else {
            // Reached from 0, or from 3 when overridable; rxStartTime and a fresh txQualityReport
            // start the measurement that floorGrantMsgInd completes.
            processor.rxStartTime = System.currentTimeMillis();
            processor.txQualityReport = new VoiceQualityTxReport();
            processor.talkerName = name;
            processor.confParties = participantList;
            processor.voiceLayer.onNotifyIds(name, processor.txPacketCount, participantList);

            // From 0 the request is plain (1); from a taken floor it is an override request (5).
            // rxTimerGroup is then armed for the new state and is cancelled by a grant, deny,
            // revoke or floor-taken reply.
            if (processor.floorState == 0) {
                CallProcessor.setFloorState(processor, 1, processor.floorTakenId, processor.floorTakenUid);
            } else {
                CallProcessor.setFloorState(processor, 5, processor.floorTakenId, processor.floorTakenUid);
            }

            processor.rxTimerGroup.arm(processor.floorState);
        }

        return true;
    }

    @Override
    public final void floorTakenV13MsgInd(int sequenceNumber, int muteUid, int connectionId, String floorOwnerName, int index, boolean callState) {
        CallProcessor processor = this.context3;
        processor.rxTimerGroup.cancelResend();
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onTalkerName(sequenceNumber);

        DebugLogger.debug5(
                8,
                "CP[",
                processor.callId,
                "]: floorTakenV13MsgInd floorTakenUid=",
                processor.floorTakenUid,
                ", uid=",
                connectionId);

        int i = processor.floorState;
        // A repeat for the current holder changes nothing except the displayed name in state 3; no
        // callback fires and the floor ping is not rescheduled.
        if ((i == 3 || i == 5) && connectionId == processor.floorTakenUid) {
            if (i == 3 && floorOwnerName != null) {
                processor.callState.onFloorTakenNameUpdated(floorOwnerName);
            }
            return;
        }

        // For a new holder the old floor ends first: our own grant is revoked (2), or the previous
        // talker's turn ends (3 or 4).
        processor.floorOverridable = callState;

        if (i == 2) {
            processor.callState.onFloorRevoked();
        } else if (i == 3 || i == 4) {
            processor.callState.onFloorIdle();
        }

        // A plain request (1) with override allowed steps through 3 to 5, becoming an override
        // request against the new holder; a request already in 5 stays, and every other state
        // becomes 3. Example: state 1 with override true gives 5, and with override false gives 3.
        if (processor.floorState == 1 && callState) {
            DebugLogger.debug2(8, "CP[", processor.callId, "]: setting request override from floor taken");
            CallProcessor.setFloorState(processor, 3, -1, connectionId);
            CallProcessor.setFloorState(processor, 5, -1, connectionId);
        } else if (processor.floorState != 5) {
            CallProcessor.setFloorState(processor, 3, -1, connectionId);
        }

        // The floor now has a holder: the floor-taken ping is armed, as in trying and ringing.
        processor.pttMsgResendTimer.scheduleFloorPing();
        processor.callState.onFloorTakenV13(muteUid, connectionId, floorOwnerName, callState, index);
    }

    @Override
    public final void floorTakenNameMsgInd(int sequenceNumber, int callId, int muteUid, String userId, int name, boolean remoteMuted) {
        CallProcessor processor = this.context3;
        processor.rxTimerGroup.cancelResend();
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onTalkerName(sequenceNumber);

        int floorState = processor.floorState;
        // A repeat from the holder in floorTakenId updates only the name, and only in state 3; in
        // state 5 it is dropped.
        if ((floorState == 3 || floorState == 5) && (muteUid == processor.floorTakenId)) {
            if (floorState == 3
                    && processor.floorTakenId == muteUid
                    && userId != null) {
                processor.callState.onFloorTakenNameUpdated(userId);
            }
            return;
        }

        // Same transitions as floorTakenV13MsgInd, except muteUid is stored as floorTakenId and
        // the uid is set to -1.
        processor.floorOverridable = remoteMuted;

        if (floorState == 2) {
            processor.callState.onFloorRevoked();
        }
        else if (floorState == 3 || floorState == 4) {
            processor.callState.onFloorIdle();
        }

        if (processor.floorState == 1 && remoteMuted) {
            DebugLogger.debug2(8, "CP[", processor.callId, "]: setting request override from floor taken");
            CallProcessor.setFloorState(processor, 3, muteUid, -1);
            CallProcessor.setFloorState(processor, 5, muteUid, -1);
        }
        else if (processor.floorState != 5) {
            CallProcessor.setFloorState(processor, 3, muteUid, -1);
        }

        processor.pttMsgResendTimer.scheduleFloorPing();
        // onFloorTakenNamed receives callId, muteUid, userId, remoteMuted and name in that order,
        // which differs from the parameter order.
        processor.callState.onFloorTakenNamed(callId, muteUid, userId, remoteMuted, name);
    }

    @Override
    public final void floorTakenMsgInd(int sequenceNumber, int connectionId, int voiceQos, boolean override) {
        CallProcessor processor = this.context3;
        processor.rxTimerGroup.cancelResend();
        processor.supervisionTimer.reschedule();
        processor.voiceLayer.onTalkerName(sequenceNumber);

        int floorState = processor.floorState;
        // Unlike the named variants, a repeat from the current holder is dropped entirely with no
        // name update; otherwise the same transitions apply with connectionId stored as
        // floorTakenId.
        if ((floorState != 3 && floorState != 5) || connectionId != processor.floorTakenId) {
            processor.floorOverridable = override;

            if (floorState == 2) {
                processor.callState.onFloorRevoked();
            } else if (floorState == 3 || floorState == 4) {
                processor.callState.onFloorIdle();
            }

            if (processor.floorState == 1 && override) {
                DebugLogger.debug2(8, "CP[", processor.callId, "]: setting request override from floor taken");
                CallProcessor.setFloorState(processor, 3, connectionId, -1);
                CallProcessor.setFloorState(processor, 5, connectionId, -1);
            } else if (processor.floorState != 5) {
                CallProcessor.setFloorState(processor, 3, connectionId, -1);
            }

            processor.pttMsgResendTimer.scheduleFloorPing();
            processor.callState.onFloorTaken(connectionId, voiceQos, override);
        }
    }

    @Override
    public final void adhocInviteMsgInd(
            int sequenceNumber,
            int streamId,
            int index,
            boolean pttType,
            int callId,
            CallMediaSession mediaSession,
            String talkerName,
            CallTimers timers,
            int localParticipantId,
            int groupCallId,
            int callType,
            int[] participantList1,
            int[] participantList2,
            byte[] streamSecret) {

        CallProcessor processor = this.context3;
        boolean isV13 = processor.audioPlatform.protocolVersion >= 13;
        // Example: protocol 13 with index 7 and pendingSeqNum 7 is accepted whatever streamId is;
        // below 13 only streamId against lastFloorSeqNum counts. A mismatch is only logged and no
        // packet is created.
        if ((isV13 && index != processor.pendingSeqNum)
                || (!isV13 && streamId != processor.lastFloorSeqNum)) {
            DebugLogger.debug5(
                8,
                "CP[",
                processor.callId,
                "]: CallId mismatch in adhocInviteMsgInd: ",
                isV13 ? index : streamId,
                " != ",
                isV13 ? processor.pendingSeqNum : processor.lastFloorSeqNum);
        } else {
            // voiceLayer must be a SodDataPath or a SodDataPacketHandler. Any other type fails the
            // cast in the else branch.
            if (processor.voiceLayer instanceof SodDataPath) {
                ((SodDataPath) processor.voiceLayer).updateDescriptor(mediaSession, talkerName);
            }
            else {
                ((SodDataPacketHandler) processor.voiceLayer).updateDescriptor(mediaSession);
            }
            // createPacket runs only after the descriptor update, with the invite's sequence
            // number.
            processor.voiceLayer.createPacket(sequenceNumber);
        }
    }

    @Override
    public final void groupInviteMsgInd(
            int sequenceNumber,
            int streamId,
            int index,
            boolean enableSpeaker,
            boolean isUpgrade,
            boolean isUnaffiliated,
            CallMediaSession mediaProps,
            String talkerName,
            CallTimers inactivityTimer,
            int localParticipantId,
            int groupCallId,
            int callType) {

        CallProcessor processor = this.context3;
        boolean isV13 = processor.audioPlatform.protocolVersion >= 13;
        // Same match rule as adhocInviteMsgInd; talkerName reaches only a SodDataPath, and the
        // flags and timers are not used.
        if ((isV13 && index != processor.pendingSeqNum)
                || (!isV13 && streamId != processor.lastFloorSeqNum)) {
            DebugLogger.debug5(
                8,
                "CP[",
                processor.callId,
                "]: CallId mismatch in groupInviteMsgInd: ",
                isV13 ? index : streamId,
                " != ",
                isV13 ? processor.pendingSeqNum : processor.lastFloorSeqNum);
        } else {
            if (processor.voiceLayer instanceof SodDataPath) {
                ((SodDataPath) processor.voiceLayer).updateDescriptor(mediaProps, talkerName);
            }
            else {
                ((SodDataPacketHandler) processor.voiceLayer).updateDescriptor(mediaProps);
            }
            processor.voiceLayer.createPacket(sequenceNumber);
        }
    }

    @Override
    public final void tryingMsgInd(
            int sequenceNumber,
            int streamId,
            int index,
            CallMediaSession mediaSession,
            String talkerName,
            CallTimers timers,
            int callType,
            boolean via) {
        CallProcessor processor = this.context3;
        boolean isV13 = processor.audioPlatform.protocolVersion >= 13;
        // Same match rule as the invite handlers; a mismatch skips the supervision reschedule and
        // the acknowledgement.
        if ((isV13 && index != processor.pendingSeqNum)
                || (!isV13 && streamId != processor.lastFloorSeqNum)) {
            DebugLogger.debug5(
                8,
                "CP[",
                processor.callId,
                "]: CallId mismatch in tryingMsgInd: ",
                isV13 ? index : streamId,
                " != ",
                isV13 ? processor.pendingSeqNum : processor.lastFloorSeqNum);
        } else {
            processor.supervisionTimer.reschedule();
            processor.voiceLayer.ackTrying(sequenceNumber);
            int sn = sequenceNumber;

            // txCallId remembers the last accepted sequence number; a repeat is still acknowledged
            // above and is only logged as a duplicate here.
            if (sequenceNumber == processor.txCallId) {
                DebugLogger.debug3(
                        8, "CP[", processor.callId, "]: tryingMsgInd dup: ", sn);
            } else {
                processor.txCallId = sequenceNumber;
            }
        }
    }

    @Override
    public final void notifyMessageInd(int sequenceNumber, int conferenceTarget, int[] attributeNames) {
        // All handling is in CallProcessor.notifyMessageInd; this state adds nothing.
        CallProcessor.notifyMessageInd(this.context3, sequenceNumber, conferenceTarget, attributeNames);
    }

    @Override
    public final void emergencyStateMsgInd(int sequenceNumber, EmergencyState emergencyState, int notifyVersion, int[] sessionIds) {
        CallProcessor processor = this.context3;
        // voiceLayer gets the sequence number before listeners hear the new emergency state; the
        // V13 handler below differs only in the callback it calls.
        processor.voiceLayer.onEmergencyState(sequenceNumber);
        processor.callState.onEmergencyState(emergencyState, notifyVersion, sessionIds);
    }

    @Override
    public final void emergencyStateV13MsgInd(int sequenceNumber, EmergencyState emergencyState, int notifyVersion, int[] sessionIds) {
        CallProcessor processor = this.context3;
        processor.voiceLayer.onEmergencyState(sequenceNumber);
        processor.callState.onEmergencyStateV13(emergencyState, notifyVersion, sessionIds);
    }

    @Override
    public final void locationMsgInd(int userId, LocationInfo location) {
        // Here userId is an index into callData.participants; the participant at that index
        // supplies the user id sent to the UI.
        CallIndications listener = this.context3.callState;
        CallInstance instance = listener.session;
        CallData callData = instance.callData;
        int instanceId = instance.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop locationInd on invalid call");
        } else if (userId < 0) {
            DebugLogger.debug3(2, "CI[", instanceId, "]: Drop locationInd for invalid index ", userId);
        } else {
            // The list is stale for a group call that lacks the full list while notify ids are
            // pending, or for an adhoc call with pending adhoc ids. Example: index 5 against a
            // four-entry list is kept in locationUpdates instead of being dropped.
            boolean listOutOfDate = (callData.groupCall && !callData.fullList && instance.pendingNotifyIds != null)
                    || (!callData.groupCall && instance.pendingAdhocIds != null);

            Participant[] participants = callData.participants;
            if (listOutOfDate || participants == null || userId >= participants.length) {
                DebugLogger.debug2(2, "CI[", instanceId, "]: list version out of date. Waiting for new list to process locations");
                instance.locationUpdates.put(userId, location);
            } else {
                EmergencyReportTarget uiState = instance.uiListener;
                // Without a UI listener the update is discarded, not queued.
                if (uiState != null) {
                    uiState.notifyLocationUpdate(participants[userId].userId, location);
                }
            }
        }
    }

    @Override
    public final void locationV13MsgInd(int userId, LocationInfo location) {
        CallIndications context = this.context3.callState;
        CallInstance instance = context.session;
        CallData callData = instance.callData;
        int instanceId = instance.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop locationV13Ind on invalid call");
        } else if ((location.valid & (LocationInfo.IS_VALID_LATITUDE | LocationInfo.IS_VALID_LONGITUDE)) == 0) {
            DebugLogger.debug5(2, "CI[", instanceId, "]: Drop invalid locationV13=", location.valid, " for uid=", userId);
        } else if (userId > 0 && instance.uiListener != null) {
            DebugLogger.debug7(96, "CI[", instanceId, "]: uid=", userId, ", location=", location.latitude, " x ", location.longitude);
            instance.uiListener.notifyLocationUpdate(userId, location);
        }
    }

    @Override
    public final void ackMsgInd() {
        CallProcessor processor = this.context3;
        // Cancelling stateTimer stops the resend cycle that timeout re-arms; resendCount is left
        // unchanged.
        DebugLogger.debug2(8, "CP[", processor.callId, "]: ackMsgInd in connected state");
        ((TimerService) processor.netPlatform).cancelTimer(this.stateTimer);
    }

    @Override
    public final void voiceActivityInd() {
        CallProcessor processor = this.context3;
        long t = System.currentTimeMillis();
        // the supervision timer is reset at most once every two seconds
        if (t - this.lastVoiceActivityTime > 2000L) {
            this.lastVoiceActivityTime = t;
            processor.supervisionTimer.reschedule();
        }
    }

    @Override
    public final void talkerNameAckMsgInd() {
        // Cancels talkerNameTimer only; the floor state is untouched.
        this.context3.talkerNameTimer.cancel();
    }

    @Override
    public final void setEmergencyState() {
        CallProcessor processor = this.context3;
        // rxLostCount is passed before it is incremented, so each emergency change carries the
        // next count; resendTimer is then scheduled.
        processor.voiceLayer.onEmergencyChange((processor.rxLostCount++), processor.emergencyState);
        processor.resendTimer.schedule();
    }

    @Override
    public final void packetReceived(int x) {
        CallProcessor processor = this.context3;
        // sendBye goes first, then the built packet is stored as lastPacket of processor.byeState
        // rather than of this state.
        CallProcessor.sendBye(processor, x);
        Packet pkt = processor.voiceLayer.buildPacket(processor.rxFloorMode, x);
        processor.byeState.lastPacket = pkt;
    }
}
