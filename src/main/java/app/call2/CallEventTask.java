/*
 * Runs one call-instance operation on the task thread, chosen by the kind given at construction: 0
 * handles an answer, 1 releases the floor, 2 cancels an emergency, and any other value selects the
 * call for transmit. The first three branches check that the owning CallInstance still has call
 * data, and report error 36 with the operation's name to its event listener when it does not. The
 * branches then act through the instance's current call-session state object, its UI listener and
 * the shared CallManager reached through callHost.call, so those must be in place before run
 * executes.
 */
package app.call2;

import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.VoicePrivacyManager;

public final class CallEventTask extends task.Task {

    /**
     * Selects the branch in run; 0, 1 and 2 have fixed meanings and every other value falls to the
     * transmit-selection branch.
     */
    public final int kind;
    /**
     * The call instance whose data, listeners and manager every branch reads and changes.
     */
    public final CallInstance owner;

    public CallEventTask(CallInstance instance, int kind) {
        this.kind = kind;
        owner = instance;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                CallInstance instance = owner;
                if (instance.callData == null) {
                    instance.eventListener.onCallError(instance.instanceId,
                            36, "AnswerCall");
                } else {
                    // Answering marks the history entry as not missed, so the entry later logged
                    // for this call is not counted as a missed call.
                    if (instance.callData.callHistEntry != null) {
                        instance.callData.callHistEntry.missed = false;
                    }
                    // If the current session state will not allow the floor to be released, error
                    // 28 is reported with no message; nothing else is changed here.
                    if (!instance.callSession.currentState.canReleaseFloor()) {
                        instance.eventListener.onCallError(instance.instanceId,
                                28, null);
                    }
                }
                return;
            }
            case 1: {
                CallInstance instance = owner;
                if (instance.callData == null) {
                    instance.eventListener.onCallError(instance.instanceId,
                            36, "FloorRelease");
                } else {
                    // When the device reports exactly one frame for this instance, its loss figure
                    // is read before the release; the returned value is not kept.
                    if (instance.platformDevice.getFrameCount(instance.instanceId) == 1) {
                        instance.platformDevice.getLoss(instance.instanceId);
                    }
                    DebugLogger.debug3(2, "CP[", instance.callSession.callId, "]: floorRelease in state: ",
                            instance.callSession.currentState.getState());
                    // The release is delegated to the session's current state object, which
                    // decides what a release does in that state.
                    instance.callSession.currentState.floorRelease();
                }
                return;
            }
            case 2: {
                CallInstance instance = owner;
                if (instance.callData == null) {
                    instance.eventListener.onCallError(instance.instanceId,
                            36, "CancelEmergency");
                } else {
                    DebugLogger.debug3(8, "CI[", instance.instanceId,
                            "]: cancelEmergency=", instance.callData.emergency);

                    // Cancelling a call that is not an emergency reports error 33 and leaves all
                    // state untouched.
                    if (!instance.callData.emergency) {
                        instance.eventListener.onCallError(instance.instanceId,
                                33, "CancelEmergency");
                    } else {
                        // The manager-wide emergency is cancelled only when this call's group is
                        // the manager's emergency group; for any other group only this call's own
                        // emergency flags are cleared.
                        if (instance.callHost.call.emergencyGroupId == instance.callData.groupId) {
                            instance.callHost.call.cancelEmergencyCall();
                        }
                        // Clears the emergency on the call data and the session, sets notifyFlag,
                        // and lets the current state react to the new NO_EMERGENCY value.
                        instance.callData.emergency = false;
                        instance.notifyFlag = true;
                        instance.callSession.emergencyState = EmergencyState.NO_EMERGENCY;
                        instance.callSession.currentState.setEmergencyState();

                        // The ending steps below run only when callState is 0; in any other call
                        // state only the flags above change.
                        if (instance.callState == 0) {
                            DebugLogger.debug2(8, "CI[", instance.instanceId,
                                    "]: tell upper layer emergency call ended");
                            if (instance.uiListener != null) {
                                // notifyFlag is cleared because the UI is told directly here, and
                                // uiListener is nulled after notifyCallEnded so later code on this
                                // instance finds no listener.
                                instance.notifyFlag = false;
                                CallInstance.logEmergencyCancel(instance);
                                instance.uiListener.cancelEmergencyOrClearData();
                                instance.initFlag = true;
                                CallInstance.logCallEnd(instance, 2, 0);
                                instance.uiListener.notifyCallEnded(2, instance.endWithBlock);
                                instance.uiListener = null;
                                CallManager manager = instance.callHost.call;
                                // remember when this call ended, keyed by time
                                manager.endedCallIds.put(System.currentTimeMillis(),
                                        instance.callSession.pendingSeqNum);
                                // Asks the manager to expire older entries from endedCallIds right
                                // after this one is added.
                                manager.expireEndedCallIds();
                                // If this was the call the manager held for the automatic call
                                // tester, the recorder is moved to INTER_CALL unless already
                                // there, and the pending slot is freed.
                                if (instance == manager.pendingCall) {
                                    DebugLogger.debug1(8, "ACT", " AutoCallTester call ended");
                                    if (manager.historyRecorder.autoCallState != AutoCallState.INTER_CALL) {
                                        manager.historyRecorder.setState(AutoCallState.INTER_CALL);
                                    }
                                    manager.pendingCall = null;
                                }
                            }
                            // The history entry is completed here: recording fields are filled
                            // only when a topic registry, topic id and media all exist, the end
                            // reason is 2, and duration is whole seconds since timestamp, e.g. now
                            // 1,000,100 s and timestamp 1,000,040 s gives 60.
                            if (instance.callData.callHistEntry != null) {
                                if (instance.topicRegistry != null && instance.topicId != null) {
                                    if (instance.callMedia != null) {
                                        instance.callData.callHistEntry.voiceRecorderUuid = instance.topicId;
                                        byte[] localizedKey = instance.callMedia.key;
                                        instance.callData.callHistEntry.voiceRecorderKey =
                                                ((VoicePrivacyManager) instance.platformTimers).reWrapRecordedCallKey(localizedKey);
                                        instance.callData.callHistEntry.voiceRecorderNonce = instance.callMedia.nonce;
                                    }
                                }
                                instance.callData.callHistEntry.endReason = 2;
                                instance.callData.callHistEntry.duration = (int)
                                        (System.currentTimeMillis() / 1000L - instance.callData.callHistEntry.timestamp);
                                instance.callHost.call.callListener.addCallHistoryEntry(instance.callData.callHistEntry);
                                // Nulling the entry after handing it to the call listener means
                                // the null checks on callHistEntry skip it on any later pass.
                                instance.callData.callHistEntry = null;
                            }
                            // The host is told of the state change last, after the history entry
                            // has been handed on.
                            instance.callHost.onCallStateChange(instance, instance.callState);
                        }
                    }
                }
                return;
            }
            default: {
                CallInstance instance = owner;
                // Group calls select transmit with mode 1 and the current group id; an id of 0 or
                // below counts as unknown and is only logged.
                if (instance.isGroupCall()) {
                    int gid = instance.getCurrentGroupId();
                    if (gid > 0) {
                        instance.callHost.selectTx(1, gid);
                    } else {
                        DebugLogger.debug2(2, "CI[", instance.instanceId,
                                "]: cannot set selected call TX because GID is unknown");
                    }
                } else {
                    // Private calls select transmit with mode 4 and the session's pendingSeqNum,
                    // and need both call data and a positive number.
                    int pendingPartyId = instance.callSession.pendingSeqNum;
                    if (instance.callData == null || pendingPartyId <= 0) {
                        DebugLogger.debug2(2, "CI[", instance.instanceId,
                                "]: call or callid not valid in set selected call TX");
                    } else {
                        instance.callHost.selectTx(4, pendingPartyId);
                    }
                }
                return;
            }
        }
    }
}
