/*
 * Handles the signalling indications for one call instance: floor grants, denials, revokes and
 * idles, floor-taken variants, call end, errors, emergency state, voice quality reports and media
 * start. Each handler works on the shared CallInstance in `session`. It updates the talker fields
 * and participant states, drives the framer (SignalingDataPath) and the platform AudioStream, adds
 * talk bursts to the CallRecorder, and then notifies `uiListener`. Several handlers cast
 * `uiListener` to CallEventHub, copy its dispatcher's items under the dispatcher lock, and post
 * one task per notifier on the hub's Handler. startCall installs voice-privacy keys, sets the
 * framer's encrypted flag and picks the recording topic uuid that later talk bursts and
 * onCallEnded rely on. onCallEnded parks itself in pending fields until `callStarted` is true.
 */
package app.call2;

import android.os.Bundle;
import android.os.Handler;

import autocall.CallHistoryRecorder;
import app.menu2.CallEventHub;
import callapi.EmergencyReportTarget;
import com.milalia.eptt.android.service.CallEventTask;
import com.milalia.eptt.android.service.CallRecordingManager;
import com.milalia.eptt.android.service.CallStateRunnable;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.android.service.ESChatService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.EventDispatchTask;
import com.milalia.eptt.android.service.IntentSender;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.CallDropReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.core.platform.FeatureFlag;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.SigningContext;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.NetworkPlatform;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

import java.util.AbstractMap;
import java.util.Objects;
import java.util.UUID;

import app.sod.QueuedAudioPacket;
import app.sod.SignalingDataPath;
import app.sod.SodDataPacketHandler;
import app.sod.SodDataPath;
import app.snackbar.Dispatcher;
import app.callmanager.CallEventHandler;
import app.events.CallFloorNotifier;
import logging.LogHelper;
import media.CallMediaSession;
import protocol.EpPacketHandler;
import recording.CallRecorder;
import app.tasks.CallTask;
import strings.StringConcat;

/**
 * Keeps no state of its own apart from `session`, so every handler's effects are changes to that
 * CallInstance or calls on objects it holds. Handlers that clear talker fields lock on this
 * object, not on the session.
 */
public final class CallIndications implements CallIndicationListener {
    /**
     * Call instance whose callData, talker fields, framer, device and listeners every handler
     * reads and writes; a null `callData` on it makes most handlers log and drop the event.
     */
    public final CallInstance session;

    /**
     * Binds the indications to one call instance; nothing is done with it until an indication
     * arrives.
     */
    public CallIndications(CallInstance session) {
        this.session = session;
    }

    /**
     * Floor request refused: stops any local capture and tells the UI to reset or deny the floor,
     * leaving the talker fields as they are.
     */
    @Override
    public final void onFloorDenied() {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop floor deny on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", instanceId, "]: floorDenyInd");
            AudioStream device = this.session.platformDevice;
            // A frame count of 1 is the case the floor-taken handlers log as "stopping record";
            // getLoss is the call they make to stop it, so a denied floor also ends any capture
            // already begun.
            if (device.getFrameCount(instanceId) == 1) {
                device.getLoss(instanceId);
            }

            // With no UI listener the denial changes nothing beyond the audio device.
            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                listener.resetOrDenyFloor();
            }
        }
    }

    /**
     * The local user has the floor: records itself as talker, starts a talk burst in the recorder,
     * and moves the framer from state 0 to state 1 after seeding the cipher with
     * `operationSeqNum`.
     */
    @Override
    public final void onFloorGranted(int operationSeqNum) {
        final int myUserId = this.session.myUserId;
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop floor grant on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", this.session.instanceId, "]: floorGrantInd");
            // The listener gets callData.talkerIndex, the slot this handler treats as the local
            // user, before the session's talker fields below are updated.
            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                int talkerIndex = this.session.callData.talkerIndex;
                listener.notifyFloorGranted(talkerIndex);
            }

            CallData callData = this.session.callData;
            Participant[] participants = callData.participants;
            if (participants != null) {
                int talkerIndex = callData.talkerIndex;
                // A negative index (onCallEnded sets it to -1) or one past the end of the array
                // leaves the talker fields unchanged, so the session may keep the previous talker.
                if (talkerIndex >= 0 && talkerIndex < participants.length) {
                    this.session.talkerUserId = myUserId;
                    this.session.talkerIndex = talkerIndex;
                    this.session.currentTalkerFlag = false;
                    // Sets currentTalker and takes its name in one step; the name comes from the
                    // participant list, not from the indication.
                    this.session.currentTalkerName = (this.session.currentTalker = participants[talkerIndex]).name;
                }
            }

            // A talk burst is only logged when a recorder exists and startCall chose a non-null
            // topic uuid (null when recording is disabled).
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                UUID topicId = this.session.topicId;
                if (topicId != null) {
                    // Seconds since the epoch; here the last argument is the grant's sequence
                    // number, whereas the floor-taken handlers pass the talk burst duration in
                    // that slot.
                    long now = System.currentTimeMillis() / 1000L;
                    ((CallRecorder) recorderLayer).addTalkBurst(topicId, now, myUserId, operationSeqNum);
                }
            }

            this.session.platformDevice.getDelay(this.session.instanceId);
            SignalingDataPath framer = this.session.framer;
            // The state check and change are done under the framer lock so they cannot interleave
            // with onFloorIdle, which uses the same lock for its 5→0 transition.
            synchronized (framer) {
                // The cipher's global sequence start must be set for this channel before the
                // framer enters state 1; any other current state only logs "Bad state" and the
                // framer stays where it was.
                if (framer.state == 0) {
                    SigningContext cipher = framer.cipher;
                    if (cipher != null) {
                        ((VoicePrivacyManager) cipher).setGlobalSequenceStart(framer.channelId, operationSeqNum);
                    }

                    framer.setState(1);
                } else {
                    DebugLogger.debug4(2, "DP[", framer.channelId, "]: Bad state(",
                            com.bumptech.glide.e_2.framerStateName(framer.state), ") in startRecording");
                }
            }
        }
    }

    /**
     * Ends the call. It resets talker and location state, closes the recording, notifies the UI or
     * the emergency manager, records the ended call id, and writes the call history entry.
     */
    @Override
    public final void onCallEnded(int endReason, int endCause) {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop call ended on invalid call");
        } else if (!this.session.callStarted) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId,
                    "]: got callEnded when callStart has not been called yet. Wait.");
            this.session.pendingCallEnd = true;
            this.session.pendingEndReason = endReason;
            this.session.pendingEndCause = endCause;
        } else {
            DebugLogger.debug2(8, "CI[", this.session.instanceId, "]: callEndedInd, reason: " + endReason);
            // Clears the talker and the pending list-version notice (pendingNotifyVersion is what
            // the floor-taken handlers set after a list fetch), and sets `callStarted` false.
            this.session.callData.talkerIndex = -1;
            this.session.pendingNotifyIds = null;
            this.session.pendingNotifyVersion = -1;
            this.session.locationUpdates.clear();
            this.session.callStarted = false;
            this.session.talkerIndex = -1;
            this.session.currentTalker = null;
            this.session.currentTalkerName = null;
            this.session.callInitiated = false;
            // Recording is stopped first and then closed, both keyed by the topic uuid from
            // startCall; with no recorder or no uuid both steps are skipped.
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                UUID topicId = this.session.topicId;
                if (topicId != null) {
                    ((CallRecorder) recorderLayer).stopRecording(topicId);
                    ((CallRecorder) this.session.topicRegistry).closeRecording(this.session.topicId);
                }
            }

            // The log names reasons 7 and 27 as a list sync problem, so a list sync is requested
            // through the call manager's list loader; both also count as missed for
            // mobile-originated calls below.
            if (endReason == 7 || endReason == 27) {
                DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: list sync issue. attempt to sync.");
                ((CallEventHandler) this.session.callHost.call.mediaChannel).callManager.listClient.listLoader.requestSync();
            }

            // All UI work, the ended-call-id record and the auto-call tester step sit inside this
            // check, so an end with no UI listener skips all three; the history entry below is
            // still written.
            if (this.session.uiListener != null) {
                // An outstanding emergency notice is cancelled, logged and cleared before the end
                // is reported, so the UI never sees an end with an emergency still shown.
                if (this.session.notifyFlag) {
                    this.session.notifyFlag = false;
                    CallInstance.logEmergencyCancel(this.session);
                    this.session.uiListener.cancelEmergencyOrClearData();
                }

                // initFlag marks that the call got this far; onError reads it so that a code 5
                // supervision timeout counts as "before call start" only while it is false.
                this.session.initFlag = true;
                CallInstance.logCallEnd(this.session, endReason, endCause);
                // Reason 12 is logged as a dropped call. It goes to the EmergencyCallManager and
                // to every notifier as a CallEventTask carrying endCause and 2, and any playback
                // recorder is aborted. Other reasons go to notifyCallEnded.
                if (endReason == 12) {
                    CallEventHub hub = (CallEventHub) this.session.uiListener;
                    Debugger.i("CallO", "callDropped, reason=" + CallDropReason.getName(endCause) + "(" + endCause + ")");
                    ((EmergencyCallManager) hub.context).onCallEnded((EmergencyCall) hub.owner, 12, false);
                    Dispatcher dispatcher = (Dispatcher) hub.listeners;
                    CallFloorNotifier[] empty = new CallFloorNotifier[0];
                    Object[] items;
                    // Copies the notifier list under the dispatcher lock so the posting loop runs
                    // on a snapshot and does not hold the lock while posting.
                    synchronized (dispatcher) {
                        items = dispatcher.getItems().toArray(empty);
                    }

                    CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
                    LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
                    // Each notifier gets its own task on the hub's Handler, so delivery happens
                    // later on that handler's thread, not inside this call.
                    for (int i = 0; i < notifiers.length; ++i) {
                        CallFloorNotifier notifier = notifiers[i];
                        ((Handler) hub.handler).post(new CallEventTask(notifier, endCause, 2));
                    }

                    CallRecordingManager recordingManager = ((EmergencyCallManager) hub.context).context.playbackManager;
                    if (recordingManager != null) {
                        recordingManager.recorder.abort(true);
                    }
                } else {
                    // endWithBlock is passed along so the listener can tell how the call ended;
                    // this path does not touch the emergency manager.
                    final EmergencyReportTarget listener = this.session.uiListener;
                    boolean callEndFlag = this.session.endWithBlock;
                    listener.notifyCallEnded(endReason, callEndFlag);
                }

                // Nulling the listener makes later indications for this session skip all UI
                // notification, because every handler checks it for null.
                this.session.uiListener = null;
                GroupCallTracker callHost = this.session.callHost;
                CallManager callManager = callHost.call;
                // The ended call is keyed by the current millisecond, so two calls ended in the
                // same millisecond share a key and the second put replaces the first;
                // expireEndedCallIds then trims the map.
                int callId = this.session.callSession.pendingSeqNum;
                AbstractMap endedCallIds = callManager.endedCallIds;
                endedCallIds.put(System.currentTimeMillis(), callId);
                callManager.expireEndedCallIds();
                CallManager currentManager = callHost.call;
                // Only the session that is the manager's pendingCall moves the auto-call tester to
                // INTER_CALL, and only if it is not already there; pendingCall is then cleared so
                // a later end does not repeat this.
                if (this.session == currentManager.pendingCall) {
                    CallHistoryRecorder tester = currentManager.historyRecorder;
                    DebugLogger.debug1(8, "ACT", " AutoCallTester call ended");
                    AutoCallState interCall = AutoCallState.INTER_CALL;
                    if (tester.autoCallState != interCall) {
                        tester.setState(interCall);
                    }

                    callHost.call.pendingCall = null;
                }
            }

            // History is written only for calls without a pending emergency and with an entry; the
            // entry is nulled at the end, so a second end for the same call adds nothing.
            CallData callData = this.session.callData;
            if (!callData.emergencyPending) {
                CallHistEntry historyEntry = callData.callHistEntry;
                if (historyEntry != null) {
                    // Example: a mobile-originated call ending with reason 5 is marked missed, as
                    // is a non-mobile-originated call ending with reason 16; a mobile-originated
                    // call ending with 16 is not.
                    boolean mobileOriginated = historyEntry.mobileOriginated;
                    // end reasons that count as a missed call
                    if (mobileOriginated && (endReason == 3 || endReason == 4 || endReason == 5 || endReason == 6
                            || endReason == 11 || endReason == 10 || endReason == 14 || endReason == 1 || endReason == 7
                            || endReason == 8 || endReason == 9 || endReason == 22 || endReason == 27)
                            || !mobileOriginated && endReason == 16) {
                        historyEntry.missed = true;
                    }

                    FeatureFlag registry = this.session.topicRegistry;
                    UUID topicId;
                    CallMediaSession callMedia;
                    // The recording reference is attached only when a recorder, a topic uuid and
                    // the media session all exist; the media key is re-wrapped by the
                    // voice-privacy manager and the nonce is copied as is.
                    if (registry != null && (topicId = this.session.topicId) != null
                            && (callMedia = this.session.callMedia) != null) {
                        historyEntry.voiceRecorderUuid = topicId;
                        SigningContext vpLayer = this.session.platformTimers;
                        byte[] key = callMedia.key;
                        historyEntry.voiceRecorderKey = ((VoicePrivacyManager) vpLayer).reWrapRecordedCallKey(key);
                        this.session.callData.callHistEntry.voiceRecorderNonce = this.session.callMedia.nonce;
                    } else {
                        DebugLogger.debug5(8, "CI: no recorder: ", registry != null ? "true" : "false", ",",
                                this.session.topicId, ",", this.session.callMedia != null ? "true" : "false");
                    }

                    // `entry` and `currentEntry` are the same object, read twice from callData.
                    CallHistEntry entry = this.session.callData.callHistEntry;
                    entry.endReason = endReason;
                    // Duration is whole seconds since the entry's timestamp, narrowed to int; for
                    // example, a timestamp of 1000 and an end at 1075 give 75.
                    long now = System.currentTimeMillis() / 1000L;
                    CallHistEntry currentEntry = this.session.callData.callHistEntry;
                    entry.duration = (int) (now - currentEntry.timestamp);
                    // The entry is handed to the call listener and then dropped from callData, so
                    // only this end records it.
                    this.session.callHost.call.callListener.addCallHistoryEntry(currentEntry);
                    this.session.callData.callHistEntry = null;
                }
            }
        }
    }

    /**
     * Remote talker identified by participant index with a name from signalling. It stops local
     * capture and framer record mode, checks the group list version, sets the talker, logs a talk
     * burst and starts playback.
     */
    @Override
    public final void onFloorTakenNamed(int operationSeqNum, int participantIndex, String name, boolean isEmergency, int talkBurstDuration) {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop floor taken named on invalid call");
        } else {
            DebugLogger.debug3(8, "CI[", instanceId, "]: floorTakenNameInd, participantIndex=", participantIndex);
            AudioStream device = this.session.platformDevice;
            boolean fakeTalker = true;
            // Local capture is stopped before playback starts, so capture and playback are not
            // both running on this instance.
            if (device.getFrameCount(instanceId) == 1) {
                DebugLogger.debug2(8, "CI[", instanceId, "]: stopping record in floor taken");
                device.getLoss(instanceId);
            }

            // Framer states 1 to 4 are what the log calls record mode; abort then reset returns
            // the framer to a state from which startPlaying is used below.
            int state = this.session.framer.state;
            if (state == 1 || state == 3 || state == 4 || state == 2) {
                DebugLogger.debug2(2, "CI[", instanceId, "]: stop data protocol record mode");
                this.session.framer.abort();
                this.session.framer.reset();
            }

            // For non-ad-hoc group calls the indication's sequence number doubles as the list
            // version. Example: a local list at version 4 and an indication with 6 fetch list type
            // 3 for this list id at 6 and set pendingNotifyVersion to 6.
            CallData current = this.session.callData;
            if (current.groupCall && !current.adhoc) {
                List groupMembers = this.session.groupMembers;
                if (groupMembers != null && operationSeqNum > groupMembers.version) {
                    DebugLogger.debug2(2, "CI[", instanceId, "]: list version out of date. Get new copy");
                    int listId = this.session.groupMembers.id;
                    this.session.listFetcher.requestFetch(3, listId, operationSeqNum);
                    this.session.pendingNotifyVersion = operationSeqNum;
                }
            }

            // This indication carries no user id, so talkerUserId is set to -1 and is never
            // derived from the participant here.
            this.session.talkerIndex = participantIndex;
            this.session.talkerUserId = -1;
            this.session.currentTalkerFlag = isEmergency;
            Participant[] participants = this.session.callData.participants;
            Participant participant;
            int userId;
            // A null array, an index outside it, or an empty slot sends the handler to the
            // fake-talker branch instead.
            if (participants != null && participantIndex >= 0 && participantIndex < participants.length
                    && (participant = participants[participantIndex]) != null) {
                // Receiving the floor marks the participant with state 2, which the log calls
                // joined.
                if (participant.state != 2) {
                    DebugLogger.debug4(32, "CI[", instanceId, "]: marking participant ",
                            this.session.callData.participants[participantIndex].name, " as joined");
                    this.session.callData.participants[participantIndex].state = 2;
                }

                // The name comes from the indication and may be null even when the participant has
                // a name of its own.
                this.session.currentTalker = this.session.callData.participants[participantIndex];
                this.session.currentTalkerName = name;
                if (name != null) {
                    DebugLogger.debug3(32, "CI[", instanceId, "]: set talker name ", name);
                }

                userId = this.session.currentTalker.userId;
                fakeTalker = false;
            } else {
                // With no matching participant a new Participant is made with the given index and
                // state 2; its name is the indication's name, or "UID:0" if none was sent. The
                // user id logged with the talk burst is 0.
                DebugLogger.debug3(32, "CI[", instanceId, "]: no list. make fake talker for ", name);
                Participant fake = new Participant();
                this.session.currentTalker = fake;
                fake.index = participantIndex;
                if (name != null) {
                    DebugLogger.debug3(32, "CI[", instanceId, "]: set talker name ", name);
                    this.session.currentTalker.name = name;
                } else {
                    fake.name = "UID:0";
                }

                this.session.currentTalker.state = 2;
                this.session.currentTalkerName = name;
                userId = 0;
            }

            // The talk burst is added when the talker is fake or its index differs from
            // callData.talkerIndex, the slot onFloorGranted already logs under the local user id.
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                UUID topicId = this.session.topicId;
                if (topicId != null && (fakeTalker || participantIndex != this.session.callData.talkerIndex)) {
                    long now = System.currentTimeMillis() / 1000L;
                    ((CallRecorder) recorderLayer).addTalkBurst(topicId, now, userId, talkBurstDuration);
                }
            }

            // Both sequence counters are zeroed before startPlaying, so the new talk burst starts
            // its numbering from zero.
            SignalingDataPath framer = this.session.framer;
            framer.txSeq = 0;
            framer.rxSeq = 0;
            framer.startPlaying(talkBurstDuration);
            device.getCount(instanceId);
            // The UI gets the talker object, the emergency flag and the raw name, which may be
            // null even where a fake talker was named "UID:0".
            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                Participant talker = this.session.currentTalker;
                String talkerName = this.session.currentTalkerName;
                listener.notifyFloorTaken(talker, isEmergency, talkerName);
            }
        }
    }

    /**
     * Floor taken without a name: the talker name comes from the participant entry or is
     * "Unknown", and playback is not started when the index is the local slot unless the group is
     * a broadcast group.
     */
    @Override
    public final void onFloorTaken(int participantIndex, int talkBurstDuration, boolean isEmergency) {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop floor taken on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", instanceId, "]: floorTakenInd");
            AudioStream device = this.session.platformDevice;
            if (device.getFrameCount(instanceId) == 1) {
                DebugLogger.debug2(8, "CI[", instanceId, "]: stopping record in floor taken");
                device.getLoss(instanceId);
            }

            int state = this.session.framer.state;
            if (state == 1 || state == 3 || state == 4 || state == 2) {
                DebugLogger.debug2(8, "CI[", instanceId, "]: stop data protocol record mode");
                this.session.framer.abort();
                this.session.framer.reset();
            }

            this.session.talkerIndex = participantIndex;
            this.session.talkerUserId = -1;
            this.session.currentTalkerFlag = isEmergency;
            Participant[] participants = this.session.callData.participants;
            // Stays false unless the broadcast check below finds a type 3 group.
            boolean broadcast = false;
            Participant participant;
            int userId;
            boolean fakeTalker;
            if (participants != null && participantIndex >= 0 && participantIndex < participants.length
                    && (participant = participants[participantIndex]) != null) {
                if (participant.state != 2) {
                    DebugLogger.debug4(32, "CI[", instanceId, "]: marking participant ",
                            this.session.callData.participants[participantIndex].name, " as joined");
                    this.session.callData.participants[participantIndex].state = 2;
                }

                Participant talker = this.session.callData.participants[participantIndex];
                this.session.currentTalker = talker;
                this.session.currentTalkerName = talker.name;
                userId = talker.userId;
                fakeTalker = false;
            } else {
                // A missing participant is logged at level 1 here, whereas the named variant only
                // logs at level 32.
                DebugLogger.debug5(1, "CI[", instanceId, "]: floorTakenInd null participants",
                        this.session.callData.participants, ", ", instanceId);
                Participant fake = new Participant();
                this.session.currentTalker = fake;
                fake.index = participantIndex;
                fake.name = "Unknown";
                fake.firstName = null;
                fake.lastName = null;
                fake.state = 2;
                this.session.currentTalkerName = "Unknown";
                fakeTalker = true;
                userId = 0;
            }

            // Same talk-burst rule as the named variant: skipped only for a real participant in
            // the local slot.
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                UUID topicId = this.session.topicId;
                if (topicId != null && (fakeTalker || participantIndex != this.session.callData.talkerIndex)) {
                    long now = System.currentTimeMillis() / 1000L;
                    ((CallRecorder) recorderLayer).addTalkBurst(topicId, now, userId, talkBurstDuration);
                }
            }

            // Counters are reset even when playback is skipped below as early media.
            SignalingDataPath framer = this.session.framer;
            framer.txSeq = 0;
            framer.rxSeq = 0;
            CallData current = this.session.callData;
            // Broadcast is only checked for group calls where both the indication's index and the
            // local index are 0; the group entry is looked up by the call's group id, and type 3
            // counts as broadcast.
            if (current.groupCall && participantIndex == 0 && current.talkerIndex == 0) {
                GroupList.Entry entry = this.session.groups.getEntryByGid(current.groupId);
                boolean isBroadcast = entry != null && entry.groupType == 3;
                if (isBroadcast) {
                    DebugLogger.debug2(8, "CI[", instanceId, "]: broadcast talk burst");
                }

                broadcast = isBroadcast;
            }

            // Example: with a local index of 2, an indication for index 2 logs "early media taken"
            // and starts no playback. With index 0 in a type 3 group, playback starts even though
            // the indexes match.
            if (participantIndex == this.session.callData.talkerIndex && !broadcast) {
                DebugLogger.debug2(8, "CI[", instanceId, "]: early media taken");
            } else {
                this.session.framer.startPlaying(talkBurstDuration);
                device.getCount(instanceId);
            }

            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                Participant talker = this.session.currentTalker;
                String talkerName = this.session.currentTalkerName;
                listener.notifyFloorTaken(talker, isEmergency, talkerName);
            }
        }
    }

    /**
     * Error from the call. Code 6 is handled as an emergency error, reported to the emergency
     * manager and to each notifier. Any other code stops the device, tells the owner, and for code
     * 5 before call start reports the call as cancelled.
     */
    @Override
    public final void onError(int code, String message) {
        int[] userIds = null;
        int count = 0;
        int index = 1;
        // The emergency request is cleared on callData and on the local participant's slot, so
        // neither stays marked after the error.
        if (code == 6) {
            CallData callData = this.session.callData;
            if (callData != null && callData.emergencyPending) {
                callData.emergencyPending = false;
                int talkerIndex = callData.talkerIndex;
                if (talkerIndex >= 0) {
                    callData.participants[talkerIndex].isEmergency = false;
                }
            }

            // The error event logs code - 1 with the network name taken from the host status; for
            // example, code 6 is logged as CODE=5.
            Object[] args = new Object[2];
            if (code == 0) {
                throw null;
            }

            args[0] = code - 1;
            args[1] = NetworkTypeNames.toName(((NetworkPlatform) this.session.platformNetworkInfo).getHostStatus());
            DebugLogger.event("EMERGENCY_ERROR CODE=%d NETWORK=%s", args);
            // Without a UI listener the error is only logged; the early return skips the manager
            // and the notifiers.
            final CallEventHub hub = (CallEventHub) this.session.uiListener;
            if (hub == null) {
                return;
            }
            Debugger.i("CallO", "emergencyError");
            ((EmergencyCallManager) hub.context).onEmergencyError((EmergencyCall) hub.owner);
            Dispatcher dispatcher = (Dispatcher) hub.listeners;
            CallFloorNotifier[] empty = new CallFloorNotifier[0];
            Object[] items;
            synchronized (dispatcher) {
                items = dispatcher.getItems().toArray(empty);
            }

            CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
            LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
            // requireNonNull throws on a null entry in the snapshot before anything is posted for
            // it; the 4 passed to EventDispatchTask selects the event kind that notifiers receive.
            for (int i = 0; i < notifiers.length; ++i) {
                CallFloorNotifier notifier = notifiers[i];
                Handler handler = (Handler) hub.handler;
                Objects.requireNonNull(notifier);
                handler.post(new EventDispatchTask(notifier, 4));
            }
        } else {
            // Non-emergency errors first call skip on the device and pass code and message to the
            // owner; only code 5 with initFlag still false gets the cancel handling below.
            this.session.platformDevice.skip(this.session.instanceId);
            this.session.owner.onCallError(code, message);
            if (code == 5 && !this.session.initFlag) {
                DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: supervision timeout before call start");
                GroupCallTracker callHost = this.session.callHost;
                CallData callData = this.session.callData;
                // With no callData nothing is reported. Otherwise the cancel is logged with reason
                // 12 and sent as a group or ad hoc cancel.
                if (callData != null) {
                    CallManager.logCallCancel(callHost.call, this.session.callSession.pendingSeqNum, callData, 12);
                    if (this.session.isGroupCall()) {
                        int groupId = this.session.getCurrentGroupId();
                        callHost.call.callListener.onGroupCallCanceled(groupId, 12, false);
                    } else {
                        Participant[] participants;
                        // The participant array is read under the session lock so callData and its
                        // array are taken together.
                        synchronized (this.session) {
                            CallData current = this.session.callData;
                            if (current != null) {
                                participants = current.participants;
                            } else {
                                participants = null;
                            }
                        }

                        // userIds stays null for zero or one participant, and the ad hoc cancel is
                        // then sent with null.
                        if (participants != null && participants.length > 1) {
                            userIds = new int[participants.length - 1];
                        }

                        // everyone but the first participant
                        if (userIds != null) {
                            // Copies every participant after the first; for example, [A, B, C]
                            // gives [B.userId, C.userId], with count and index moving together.
                            while (index < participants.length) {
                                userIds[count] = participants[index].userId;
                                index++;
                                count++;
                            }
                        }

                        callHost.call.callListener.onAdhocCallCanceled(userIds, 12);
                    }
                }
            }
        }
    }

    /**
     * Emergency state update. The change is judged against the previous emergencyActive before it
     * is overwritten, so the UI is told only on a transition, while per-user emergency uids are
     * processed on every active update.
     */
    @Override
    public final void onEmergencyState(EmergencyState emergencyState, int version, int[] uids) {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop emergencyStateInd on invalid call");
        } else {
            boolean emergency = emergencyState == EmergencyState.EMERGENCY;
            // Example: a stored false and an EMERGENCY state give changed=true; a repeated
            // EMERGENCY gives false and skips notifyEmergency.
            boolean changed = emergency != callData.emergencyActive;
            callData.emergencyActive = emergency;
            DebugLogger.debug5(8, "CI[", instanceId, "]: EmergencyStateInd: emergency=",
                    this.session.callData.emergencyActive, ", change=", changed);
            if (this.session.callData.emergencyActive) {
                DebugLogger.debug5(8, "CI[", instanceId, "]: Emergency active: ", uids != null ? uids.length : 0,
                        " users in emergency state, version=", version);
                if (changed && this.session.uiListener != null) {
                    CallInstance.logEmergencyCall(this.session);
                    final EmergencyReportTarget listener = this.session.uiListener;
                    boolean emergencyPending = this.session.callData.emergencyPending;
                    ((CallEventHub) listener).notifyEmergency(emergencyPending);
                }

                // The uids and version go to processEmergencyStates even when the state did not
                // change, so per-user flags can update without a new UI alert.
                if (uids != null) {
                    this.session.processEmergencyStates(uids, version);
                }
            } else {
                DebugLogger.debug2(2, "CI[", instanceId, "]: Emergency canceled");
                // Records whether any participant still had its own emergency flag before all
                // flags are cleared.
                boolean hadEmergency = false;
                if (this.session.callData.participants != null) {
                    for (int i = 0; i < this.session.callData.participants.length; ++i) {
                        Participant participant = this.session.callData.participants[i];
                        if (participant.isEmergency) {
                            hadEmergency = true;
                        }

                        participant.isEmergency = false;
                    }
                }

                // On a real transition the pending notice flag is reset and the cancel is logged
                // and sent, so onCallEnded will not cancel again.
                if (changed && this.session.uiListener != null) {
                    this.session.notifyFlag = false;
                    CallInstance.logEmergencyCancel(this.session);
                    this.session.uiListener.cancelEmergencyOrClearData();
                }

                // A second cancel goes to the hub when any participant had a flag, so a transition
                // with flagged participants calls cancelEmergencyOrClearData twice.
                if (hadEmergency) {
                    final EmergencyReportTarget listener = this.session.uiListener;
                    if (listener != null) {
                        ((CallEventHub) listener).cancelEmergencyOrClearData();
                    }
                }
            }
        }
    }

    /**
     * Updates only the talker name; the UI is told again with the existing talker and emergency
     * flag when the name actually differs.
     */
    @Override
    public final void onFloorTakenNameUpdated(String talkerName) {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop floorTakenNameUpdateInd on invalid call");
        } else if (talkerName == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop floorTakenNameUpdateInd on null talker");
        } else {
            // equals against a null stored name is false, so the first name after
            // onFloorTakenNamed delivered none is always applied.
            if (!talkerName.equals(this.session.currentTalkerName)) {
                this.session.currentTalkerName = talkerName;
                final EmergencyReportTarget listener = this.session.uiListener;
                if (listener != null) {
                    Participant talker = this.session.currentTalker;
                    boolean talkerFlag = this.session.currentTalkerFlag;
                    listener.notifyFloorTaken(talker, talkerFlag, talkerName);
                }
            }
        }
    }

    /**
     * Toggles location updating across the whole call manager: any active audio turns it on, but
     * it is only turned off once no channel in the manager is active.
     */
    @Override
    public final void onAudioActive(boolean isActive) {
        GroupCallTracker callHost = this.session.callHost;
        if (isActive) {
            ((CallEventHandler) callHost.call.mediaChannel).setNeedLocationUpdating(true);
        } else if (!callHost.call.isAnyChannelActive()) {
            ((CallEventHandler) callHost.call.mediaChannel).setNeedLocationUpdating(false);
        }
    }

    /**
     * Receive-side voice quality report: logged as a CALL_RX event when enabled, and always
     * forwarded to every notifier as a CallTask with kind 24 while a UI listener exists.
     */
    @Override
    public final void onVoiceQualityRx(boolean isEnabled, VoiceQualityRxReport report) {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop voiceQualityReport on invalid call");
        } else {
            if (isEnabled) {
                Object[] args = new Object[8];
                args[0] = this.session.callSession.pendingSeqNum;
                // UID is 0 when there is no current talker, for example after onFloorIdle has
                // cleared it.
                Participant talker = this.session.currentTalker;
                args[1] = talker != null ? talker.userId : 0;
                args[2] = report.packetCount;
                args[3] = report.dropCount;
                // Delay figures are only trusted when the report has valid > 0; otherwise 0 is
                // logged for both average and maximum.
                args[4] = report.valid > 0 ? report.avgDelay : 0;
                args[5] = report.valid > 0 ? report.maxDelay : 0;
                // The underflow figure is read from the device with peek for this instance, not
                // from the report.
                args[6] = this.session.platformDevice.peek(this.session.instanceId);
                args[7] = NetworkTypeNames.toName(((NetworkPlatform) this.session.platformNetworkInfo).getHostStatus());
                DebugLogger.event("CALL_RX CALLID=%d UID=%d COUNT=%d DROP=%d AVG=%d MAX=%d UNDERFLOW=%d NETWORK=%s",
                        args);
            }

            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                CallEventHub hub = (CallEventHub) listener;
                Dispatcher dispatcher = (Dispatcher) hub.listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }

                CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
                for (int i = 0; i < notifiers.length; ++i) {
                    CallFloorNotifier notifier = notifiers[i];
                    ((Handler) hub.handler).post(new CallTask(notifier, 24, report));
                }
            }
        }
    }

    /**
     * Transmit-side counterpart of onVoiceQualityRx: logs the sent voice packet count when enabled
     * and forwards the report with kind 23 regardless of isEnabled.
     */
    @Override
    public final void onVoiceQualityTx(boolean isEnabled, VoiceQualityTxReport report) {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop voiceQualityReport on invalid call");
        } else {
            if (isEnabled) {
                DebugLogger.event("CALL_TX CALLID=%d COUNT=%d NETWORK=%s", this.session.callSession.pendingSeqNum,
                        report.txVoicePacketCount,
                        NetworkTypeNames.toName(((NetworkPlatform) this.session.platformNetworkInfo).getHostStatus()));
            }

            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                CallEventHub hub = (CallEventHub) listener;
                Dispatcher dispatcher = (Dispatcher) hub.listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }

                CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
                for (int i = 0; i < notifiers.length; ++i) {
                    CallFloorNotifier notifier = notifiers[i];
                    ((Handler) hub.handler).post(new CallTask(notifier, 23, report));
                }
            }
        }
    }

    /**
     * Starts media for the call. It rejects unsupported media types, installs voice-privacy keys
     * when needed, sets the framer's encrypted flag, picks a recording topic uuid, and starts the
     * framer. It returns whether the start succeeded.
     */
    @Override
    public final boolean startCall(CallMediaSession callMediaSession, int timestamp, String uuid) {
        boolean result = true;
        // A framer that has already started returns true without storing the new media session or
        // touching keys.
        if (this.session.framer.started) {
            return true;
        } else {
            // The media session is stored before the type check, so it stays on the session even
            // when false is returned below.
            this.session.callMedia = callMediaSession;
            int mediaType = callMediaSession.mediaType;
            int instanceId = this.session.instanceId;
            // Only media types 0 and 2 are accepted; anything else returns false.
            if (mediaType != 0 && mediaType != 2) {
                DebugLogger.debug3(2, "CI[", instanceId, "]: Unsupported media type received: ",
                        callMediaSession.mediaType);
                return false;
            }

            SigningContext vpLayer = this.session.platformTimers;
            // Keys are installed for type 2, and also for type 0 when the voice-privacy version is
            // 3 or more. Example: type 0 with version 3 installs the key yet leaves the framer
            // unencrypted.
            if (mediaType == 2 || vpLayer != null && ((VoicePrivacyManager) vpLayer).getVoicePrivacyVersion() >= 3) {
                if (vpLayer == null) {
                    DebugLogger.debug2(1, "CI[", instanceId, "]: Tried to start secure call with no VP layer");
                    return false;
                }

                byte[] key = callMediaSession.key;
                byte[] nonce = callMediaSession.nonce;
                ((VoicePrivacyManager) vpLayer).installKey(instanceId, key, nonce, timestamp);
            }

            // Only type 2 sets the framer's encrypted flag.
            if (callMediaSession.mediaType == 2) {
                DebugLogger.debug2(4, "CI[", instanceId, "]: This is a secure call");
                this.session.framer.encrypted = true;
            } else {
                DebugLogger.debug2(1, "CI[", instanceId, "]: This is an insecure call");
                this.session.framer.encrypted = false;
            }

            // The recorder's enabled flag is refreshed here. A disabled recorder gets a null topic
            // uuid, which stops every later talk burst and the recording steps in onCallEnded.
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                CallRecorder recorder = (CallRecorder) recorderLayer;
                UUID callUuid;
                if (recorder.enabled = recorder.checkEnabled(false)) {
                    callUuid = UUID.randomUUID();
                } else {
                    callUuid = null;
                }

                DebugLogger.debug3(8, "RVRE: new call uuid=", callUuid, ", s=", recorder.enabled);
                this.session.topicId = callUuid;
            }

            // Protocol version, last floor sequence, secure mode, pending sequence and topic uuid
            // are passed identically on both framer paths.
            SignalingDataPath framer = this.session.framer;
            CallProcessor callSession = this.session.callSession;
            EpPacketHandler settings = this.session.protocolSettings;
            // A SodDataPath checks its own started flag and resets its session uuid and sequence counters before
            // starting. Any other framer is started directly as a SodDataPacketHandler.
            if (framer instanceof SodDataPath) {
                SodDataPath sodPath = (SodDataPath) framer;
                int protocolVersion = settings.protocolVersion;
                int lastSeqNum = callSession.lastFloorSeqNum;
                boolean secureMode = settings.secureMode;
                int pendingSeq = this.session.pendingSeq;
                UUID topicId = this.session.topicId;
                int channelId = sodPath.channelId;
                // An already started SodDataPath keeps `result` at its initial true.
                if (sodPath.started) {
                    DebugLogger.debug2(8, "DP[", channelId, "]: Already started");
                } else {
                    DebugLogger.debug2(8, "DP[", channelId, "]: start FT2");
                    sodPath.sessionUuid = null;
                    sodPath.txSeq = 0;
                    sodPath.rxSeq = 0;
                    result = sodPath.start(protocolVersion, callMediaSession, lastSeqNum, secureMode, pendingSeq, topicId);
                }

                return result;
            }

            return ((SodDataPacketHandler) framer).start(settings.protocolVersion, callMediaSession,
                    callSession.lastFloorSeqNum, settings.secureMode, this.session.pendingSeq, this.session.topicId);
        }
    }

    /**
     * Floor released. It stops capture or finishes playback, flushing one queued audio packet,
     * then clears the talker. When a UI is present it posts a state change, broadcasts FLOOR_IDLE,
     * sends any AMR emergency audio and notifies every notifier.
     */
    @Override
    public final void onFloorIdle() {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop floor idle on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", this.session.instanceId, "]: floorIdleInd");
            // Frame count 1 stops capture as elsewhere; frame count 2 is the playback case that
            // ends with the device drop logged as stopVoicePlayback.
            if (this.session.platformDevice.getFrameCount(this.session.instanceId) == 1) {
                this.session.platformDevice.getLoss(this.session.instanceId);
            } else if (this.session.platformDevice.getFrameCount(this.session.instanceId) == 2) {
                SignalingDataPath framer = this.session.framer;
                synchronized (framer) {
                    // Only state 5 may return to 0. A packet held in queuedPacket is taken out,
                    // its sequence gap is filled, and it is played before the state changes, so
                    // the last audio is not lost.
                    if (framer.state == 5) {
                        QueuedAudioPacket queued = framer.queuedPacket;
                        if (queued != null) {
                            framer.queuedPacket = null;
                            framer.fillHole(queued.sequence);
                            framer.playAudioPacket(queued.sequence, queued.offset, queued.length, queued.data, queued.encrypted);
                        }

                        framer.setState(0);
                    } else {
                        DebugLogger.debug4(2, "DP[", framer.channelId, "]: Bad state(",
                                com.bumptech.glide.e_2.framerStateName(framer.state), ") in stopPlaying");
                    }
                }

                // An IllegalStateException from the device while stopping playback is logged and
                // swallowed, so the talker and UI reset below still happens.
                try {
                    this.session.platformDevice.drop(this.session.instanceId);
                } catch (IllegalStateException e) {
                    DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: floorIdleInd: stopVoicePlayback: ISE");
                    DebugLogger.exception(e);
                }
            }

            // Sequence counters are reset and talker fields cleared whatever branch ran above.
            this.session.framer.txSeq = 0;
            this.session.framer.rxSeq = 0;
            synchronized (this) {
                this.session.talkerIndex = -1;
                this.session.talkerUserId = -1;
                this.session.currentTalker = null;
                this.session.currentTalkerName = null;
                this.session.currentTalkerFlag = false;
            }

            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                final CallEventHub hub = (CallEventHub) listener;
                Debugger.i("CallO", "floorIdle");
                EmergencyCallManager manager = (EmergencyCallManager) hub.context;
                EmergencyCall call = (EmergencyCall) hub.owner;
                Debugger.i("ESCCallMan", "FloorIdle");
                // The call's state runnable (kind 7) is posted only when this call is the
                // manager's selected transmit call.
                if (call == manager.selectedTxCall) {
                    PttState connection = manager.callHandler;
                    connection.handler.post(new CallStateRunnable(connection, call, 7));
                }

                // The broadcast carries the call id under the CALL_ID extra, and the floor status
                // is reset to 0 with no talker.
                ESChatService service = manager.context.coreService;
                if (service != null) {
                    IntentSender intentSender = service.serviceHelper;
                    Bundle extras = new Bundle();
                    extras.putInt("com.milalia.eptt.android.CALL_ID", call.callId());
                    intentSender.sendBroadcastIntent(extras, "com.milalia.eptt.android.FLOOR_IDLE");
                    service.updateFloorStatus(call.getCallType(), 0, null, call.getTitle(), call.isEmergency());
                }

                // Any AMR emergency audio is sent when the floor goes idle, before the notifiers
                // are told.
                manager.sendAmrEmergencyAudio();
                Dispatcher dispatcher = (Dispatcher) hub.listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }

                CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
                for (int i = 0; i < notifiers.length; ++i) {
                    CallFloorNotifier notifier = notifiers[i];
                    Handler handler = (Handler) hub.handler;
                    Objects.requireNonNull(notifier);
                    handler.post(new EventDispatchTask(notifier, 1));
                }
            }
        }
    }

    /**
     * Floor taken identified by user id. The talker is looked up in the participant list by user
     * id; an unknown talker gets a fake participant carrying that id, and the talker is then added
     * to the call history.
     */
    @Override
    public final void onFloorTakenV13(int version, int userId, String talkerName, boolean isEmergency, int talkBurstDuration) {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop floor taken named on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", instanceId, "]: floorTakenV13Ind");
            AudioStream device = this.session.platformDevice;
            if (device.getFrameCount(instanceId) == 1) {
                DebugLogger.debug2(8, "CI[", instanceId, "]: stopping record in floor taken");
                device.getLoss(instanceId);
            }

            int state = this.session.framer.state;
            if (state == 1 || state == 3 || state == 4 || state == 2) {
                DebugLogger.debug2(2, "CI[", instanceId, "]: stop data protocol record mode");
                this.session.framer.abort();
                this.session.framer.reset();
            }

            CallData current = this.session.callData;
            // Same version check as the named variant, but skipped as well when list sync is
            // disabled on the call.
            if (!current.listSyncDisabled && current.groupCall && !current.adhoc) {
                List groupMembers = this.session.groupMembers;
                if (groupMembers != null && version > groupMembers.version) {
                    DebugLogger.debug2(2, "CI[", instanceId, "]: list version out of date. Get new copy");
                    int listId = this.session.groupMembers.id;
                    this.session.listFetcher.requestFetch(3, listId, version);
                    this.session.pendingNotifyVersion = version;
                }
            }

            // The match yields the participant's own index field, which is then used as a position
            // in the same array.
            Participant[] participants = this.session.callData.participants;
            int index;
            search: {
                if (participants != null) {
                    for (Participant participant : participants) {
                        // A user id of 0 or less never matches, so the index stays -1.
                        if (userId > 0 && participant.userId == userId) {
                            index = participant.index;
                            DebugLogger.debug5(8, "CI[", instanceId, "]: Found uid=", userId, " at index ", index);
                            break search;
                        }
                    }
                }

                index = -1;
            }

            // A non-positive user id leaves talkerUserId at whatever value it had before.
            if (userId > 0) {
                this.session.talkerUserId = userId;
            }

            this.session.talkerIndex = index;
            // A talker that is not yet in the list gets index -1 and is handled by the fake-talker
            // branch.
            if (index < 0) {
                DebugLogger.debug4(2, "CI[", instanceId, "]: Don't have uid=", userId, " yet.");
            }

            this.session.currentTalkerFlag = isEmergency;
            Participant[] currentParticipants = this.session.callData.participants;
            boolean fakeTalker;
            // The index from the search is bounds-checked again before use; a failed check also
            // leads to the fake talker.
            if (currentParticipants != null && index >= 0 && index < currentParticipants.length
                    && currentParticipants[index] != null) {
                DebugLogger.debug3(8, "CI[", instanceId, "]: Update participant ", index);
                if (this.session.callData.participants[index].state != 2) {
                    DebugLogger.debug4(32, "CI[", instanceId, "]: marking participant ",
                            this.session.callData.participants[index].name, " as joined");
                    this.session.callData.participants[index].state = 2;
                }

                this.session.currentTalker = this.session.callData.participants[index];
                if (talkerName != null) {
                    DebugLogger.debug3(32, "CI[", instanceId, "]: set talker name ", talkerName);
                }

                this.session.currentTalkerName = talkerName;
                fakeTalker = false;
            } else {
                DebugLogger.debug3(32, "CI[", instanceId,
                        "]: no list or this talker is not in it. make fake talker for ", talkerName);
                Participant fake = new Participant();
                this.session.currentTalker = fake;
                // The fake talker keeps the index -1 or the out-of-range index and the real user
                // id, so the talk burst below is logged under that id.
                fake.index = index;
                fake.userId = userId;
                if (talkerName != null) {
                    DebugLogger.debug3(32, "CI[", instanceId, "]: set talker name ", talkerName);
                    this.session.currentTalker.name = talkerName;
                } else {
                    // Example: user id 42 with no name gives the fake talker the name "UID:42",
                    // while currentTalkerName below stays null.
                    fake.name = StringConcat.concat("UID:", userId);
                }

                this.session.currentTalker.state = 2;
                this.session.currentTalkerName = talkerName;
                fakeTalker = true;
            }

            // With a fake talker at index -1 the burst is always logged; a real talker is skipped
            // only in the local slot.
            FeatureFlag recorderLayer = this.session.topicRegistry;
            if (recorderLayer != null) {
                UUID topicId = this.session.topicId;
                if (topicId != null && (fakeTalker || index != this.session.callData.talkerIndex)) {
                    long now = System.currentTimeMillis() / 1000L;
                    ((CallRecorder) recorderLayer).addTalkBurst(topicId, now, userId, talkBurstDuration);
                }
            }

            // Unlike onFloorTaken there is no early-media exception here; playback always starts.
            SignalingDataPath framer = this.session.framer;
            framer.txSeq = 0;
            framer.rxSeq = 0;
            framer.startPlaying(talkBurstDuration);
            device.getCount(instanceId);
            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                Participant talker = this.session.currentTalker;
                String currentName = this.session.currentTalkerName;
                listener.notifyFloorTaken(talker, isEmergency, currentName);
            }

            // Only this variant of floor taken adds the talker (now joined) to the call history.
            this.session.addCallHistParticipant(this.session.currentTalker);
        }
    }

    /**
     * Emergency state update in the V13 form: it matches onEmergencyState step for step, except
     * that active uids go to processEmergencyUids.
     */
    @Override
    public final void onEmergencyStateV13(EmergencyState emergencyState, int version, int[] uids) {
        final CallData callData = this.session.callData;
        final int instanceId = this.session.instanceId;
        if (callData == null) {
            DebugLogger.debug2(2, "CI[", instanceId, "]: Drop emergencyStateV13Ind on invalid call");
        } else {
            boolean emergency = emergencyState == EmergencyState.EMERGENCY;
            boolean changed = emergency != callData.emergencyActive;
            callData.emergencyActive = emergency;
            DebugLogger.debug5(8, "CI[", instanceId, "]: EmergencyStateInd: emergency=",
                    this.session.callData.emergencyActive, ", change=", changed);
            if (this.session.callData.emergencyActive) {
                DebugLogger.debug5(8, "CI[", instanceId, "]: Emergency active: ", uids != null ? uids.length : 0,
                        " users in emergency state, version=", version);
                if (changed && this.session.uiListener != null) {
                    CallInstance.logEmergencyCall(this.session);
                    final EmergencyReportTarget listener = this.session.uiListener;
                    boolean emergencyPending = this.session.callData.emergencyPending;
                    ((CallEventHub) listener).notifyEmergency(emergencyPending);
                }

                // The uids are processed on every active update, not only on a transition.
                if (uids != null) {
                    this.session.processEmergencyUids(uids, version);
                }
            } else {
                DebugLogger.debug2(2, "CI[", instanceId, "]: Emergency canceled");
                boolean hadEmergency = false;
                if (this.session.callData.participants != null) {
                    for (int i = 0; i < this.session.callData.participants.length; ++i) {
                        Participant participant = this.session.callData.participants[i];
                        if (participant.isEmergency) {
                            hadEmergency = true;
                        }

                        participant.isEmergency = false;
                    }
                }

                if (changed && this.session.uiListener != null) {
                    this.session.notifyFlag = false;
                    CallInstance.logEmergencyCancel(this.session);
                    this.session.uiListener.cancelEmergencyOrClearData();
                }

                if (hadEmergency) {
                    final EmergencyReportTarget listener = this.session.uiListener;
                    if (listener != null) {
                        ((CallEventHub) listener).cancelEmergencyOrClearData();
                    }
                }
            }
        }
    }

    /**
     * The floor is taken away from the local user. It stops capture, aborts the framer, clears the
     * talker, and notifies the manager, the broadcast receivers and every notifier.
     */
    @Override
    public final void onFloorRevoked() {
        if (this.session.callData == null) {
            DebugLogger.debug2(2, "CI[", this.session.instanceId, "]: Drop floor taken named on invalid call");
        } else {
            DebugLogger.debug2(8, "CI[", this.session.instanceId, "]: floorRevokeInd");
            // Capture is stopped only when the frame count is 1, the same test the other handlers
            // use.
            if (this.session.platformDevice.getFrameCount(this.session.instanceId) == 1) {
                this.session.platformDevice.getLoss(this.session.instanceId);
            }

            // The framer is aborted whatever its state and, unlike the floor-taken handlers, is
            // not reset afterwards.
            this.session.framer.abort();
            this.session.framer.txSeq = 0;
            this.session.framer.rxSeq = 0;
            // Talker fields are cleared under this object's lock, as in onFloorIdle.
            synchronized (this) {
                this.session.talkerIndex = -1;
                this.session.talkerUserId = -1;
                this.session.currentTalkerFlag = false;
                this.session.currentTalker = null;
                this.session.currentTalkerName = null;
            }

            final EmergencyReportTarget listener = this.session.uiListener;
            if (listener != null) {
                final CallEventHub hub = (CallEventHub) listener;
                Debugger.i("CallO", "floorRevoke");
                EmergencyCallManager manager = (EmergencyCallManager) hub.context;
                EmergencyCall call = (EmergencyCall) hub.owner;
                Debugger.i("ESCCallMan", "floorRevoke");
                // The selected transmit call gets the state runnable with kind 6, where
                // onFloorIdle posts kind 7.
                if (call == manager.selectedTxCall) {
                    PttState connection = manager.callHandler;
                    connection.handler.post(new CallStateRunnable(connection, call, 6));
                }

                // Sends FLOOR_REVOKED with the call id and resets the floor status to 0 with no
                // talker.
                ESChatService service = manager.context.coreService;
                if (service != null) {
                    IntentSender intentSender = service.serviceHelper;
                    Bundle extras = new Bundle();
                    extras.putInt("com.milalia.eptt.android.CALL_ID", call.callId());
                    intentSender.sendBroadcastIntent(extras, "com.milalia.eptt.android.FLOOR_REVOKED");
                    service.updateFloorStatus(call.getCallType(), 0, null, call.getTitle(), call.isEmergency());
                }

                // Any AMR emergency call for this call is cancelled, where onFloorIdle sends AMR
                // emergency audio instead.
                manager.cancelAmrEmergencyCall(call, true);
                Dispatcher dispatcher = (Dispatcher) hub.listeners;
                CallFloorNotifier[] empty = new CallFloorNotifier[0];
                Object[] items;
                synchronized (dispatcher) {
                    items = dispatcher.getItems().toArray(empty);
                }

                CallFloorNotifier[] notifiers = (CallFloorNotifier[]) items;
                LogHelper.appendAndLog(new StringBuilder("deliver to "), notifiers.length, "CallO");
                // Notifiers get EventDispatchTask kind 2; a null entry throws in requireNonNull
                // before its task is posted.
                for (int i = 0; i < notifiers.length; ++i) {
                    CallFloorNotifier notifier = notifiers[i];
                    Handler handler = (Handler) hub.handler;
                    Objects.requireNonNull(notifier);
                    handler.post(new EventDispatchTask(notifier, 2));
                }
            }
        }
    }
}
