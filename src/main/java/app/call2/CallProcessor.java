/*
 * Runs one call's signaling state machine. A fixed set of state objects is built once, and
 * currentState points at one of them. changeState is where transitions happen: it cancels the old
 * state's timers, arms the new state's timers and reports the result to callState and its session.
 * Floor fields, sequence numbers and voice quality counters are shared mutable state that the
 * transitions and the static helpers read and reset. The constructor makes timerHandler the voice
 * layer's callback, and callState must be assigned before any transition or notify, because both
 * dereference it.
 */
package app.call2;

import callstate.CoreStartListener;
import com.milalia.eptt.core.common.CallTimers;
import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkPlatformApi;
import com.milalia.eptt.core.platform.AudioStream;
import com.milalia.eptt.core.platform.ListenerMarker;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.NetworkPlatform;
import app.snackbar.Dispatcher;
import app.messages.TimerService;
import app.sod.SignalingDataPath;
import app.sod.SodDataPacketHandler;
import app.sod.SodDataPath;
import protocol.EpPacketHandler;

/**
 * Call Processing state machine.
 */
public final class CallProcessor {

    public final int callId;
    public final ListenerMarker netPlatform;
    public final NetworkPlatformApi phonePlatform;
    public final EpPacketHandler audioPlatform;
    /**
     * The constructor points this path's callback at timerHandler. When the call goes idle,
     * offline or stopped, changeState casts it to SodDataPath or SodDataPacketHandler to discard
     * queued acks.
     */
    public SignalingDataPath voiceLayer;
    public CallTimers timers;
    /**
     * Null until assigned from outside. changeState and notifyMessageInd dereference it and its
     * session without a null check.
     */
    public CallIndications callState = null;
    public PlatformAudioListener platform = null;

    public final Dispatcher timerHandler = new Dispatcher(this);

    // call processor states

    public final BaseCallState stoppedState = new CallStateHandler(this, 5, 0);
    /**
     * Each state object is built once per processor and reused, so changeState only swaps
     * currentState. The stateTimer and lastPacket they carry are cleared when the state is left.
     */
    public final BaseCallState idleState = new CallStateHandler(this, 3, 0);

    public final BaseCallState tryingState = new CallStateHandler(this, 0, 0);
    public final BaseCallState ringingState = new CallStateHandler(this, 4, 0);
    public final BaseCallState connectedState = new ConnectedCallState(this);

    public final BaseCallState byeState = new CallStateHandler(this, 1, 0);
    public final BaseCallState cancelState = new CallStateHandler(this, 2, 0);
    public final BaseCallState OfflineState = new OfflineState(this);

    /**
     * Starts stopped. endCall and getState delegate to whatever state this holds.
     */
    public BaseCallState currentState = this.stoppedState; // a call processor's current state

    /*
     * group call related
     */
    // 0: idle, 2: floor granted (transmitting), 3: listening
    public int floorState = 0;
    /**
     * Its resend is cancelled on leaving CONNECTED and on entering IDLE, OFFLINE, STOPPED, BYE or
     * CANCEL.
     */
    public final FloorMessageResendTimer rxTimerGroup = new FloorMessageResendTimer(this);
    /**
     * 0xFFFF and the -1 below are the reset values restored when the call returns to IDLE, OFFLINE
     * or STOPPED.
     */
    public int lastFloorSeqNum = 0xFFFF;
    public int pendingSeqNum = -1;
    /**
     * Armed with timers.supervisionTimer on entering TRYING, RINGING or CONNECTED. It is cancelled
     * on leaving CONNECTED, on entering an idle-like state and on every notify message.
     */
    public final CallPeriodicTimer supervisionTimer = new CallPeriodicTimer(this, 2);
    // The floor-taken ping (mode 0): scheduleFloorPing arms it, reschedule cancels it.
    public final CallPeriodicTimer pttMsgResendTimer = new CallPeriodicTimer(this, 0);
    public final ResendTimer resendTimer = new ResendTimer(this);
    public boolean releasePending = false;
    /** The call's tones were played (Dispatcher.playTones): at most once per processor. */
    public boolean playedTones = false;
    /**
     * -1 means no holder. setFloorState sets both ids, and the idle-like transitions restore -1.
     */
    public int floorTakenId = -1;
    public int floorTakenUid = -1;
    public boolean floorGranted = false;
    public boolean floorOverridable = false;
    public EmergencyState emergencyState;

    public final CallPeriodicTimer ringingTimer = new CallPeriodicTimer(this, 1);

    /**
     * Tracks whether onAudioActive(true) was the last report. Entering CONNECTED sets it and
     * reports true, while entering IDLE, OFFLINE or STOPPED clears it and reports false, so each
     * report is sent once per change.
     */
    public boolean listenOnlyFlag = false;

    /*
     * conference call related
     */
    public String talkerName = null;
    /**
     * Sent with talkerName and txPacketCount through the voice layer by talkerNameTimer while the
     * floor is granted.
     */
    public int[] confParties = null;
    public final TalkerNameResendTimer talkerNameTimer = new TalkerNameResendTimer(this);

    public int txGroupId = -1;
    public int txCallId = -1;

    public int resendCount = 0;
    public int rxGroupId = -1;
    /**
     * Reset to -1 whenever IDLE is left.
     */
    public int okSequence = -1;

    public int txFloorMode = 0;
    public int rxFloorMode = 0;

    /**
     * Last notify sequence number accepted by notifyMessageInd. A repeat of it is logged and not
     * processed.
     */
    public int lastNotifyId = -1;

    public int txPacketCount = 0;
    public int rxPacketCount = 0;
    public int txLostCount = 0;
    public int rxLostCount = 0;

    // latest Tx QOS report
    public VoiceQualityTxReport txQualityReport = new VoiceQualityTxReport();
    public long rxStartTime = 0;
    public VoiceQualityRxReport rxQualityReport = new VoiceQualityRxReport();
    public long rxFirstPktTime = 0;
    /**
     * Rx delay samples. The reports derive avgDelay as rxDelaySum / rxDelayCnt by integer division
     * and copy rxDelayMax as maxDelay.
     */
    public int rxDelayCnt = 0;
    public int rxDelaySum = 0;
    public int rxDelayMax = 0;

    /**
     * Keeps the given platforms, wires the voice path's callback to timerHandler and starts with
     * default CallTimers.
     */
    public CallProcessor(int callid, ListenerMarker net, NetworkPlatformApi phone, EpPacketHandler audio, SignalingDataPath voice) {
        callId = callid;
        netPlatform = net;
        phonePlatform = phone;
        audioPlatform = audio;
        voiceLayer = voice;
        voice.callback = timerHandler;
        timers = new CallTimers();
    }

    /**
     * Refreshes the rx report with the host's network status and level, and changes the delay
     * fields only when at least one sample exists. Example: rxDelaySum 250 and rxDelayCnt 4 give
     * avgDelay 62, while rxDelayCnt 0 leaves valid and the old delays untouched.
     */
    public static void updateRxReport(CallProcessor p) {
        p.rxQualityReport.networkType = ((NetworkPlatform) p.phonePlatform).getHostStatus();
        p.rxQualityReport.signalStrength = ((NetworkPlatform) p.phonePlatform).getHostLevel();
        if (p.rxDelayCnt > 0) {
            p.rxQualityReport.valid = 1;
            p.rxQualityReport.avgDelay = p.rxDelaySum / p.rxDelayCnt;
            p.rxQualityReport.maxDelay = p.rxDelayMax;
        }
    }

    /**
     * Hands the event to the current state's packetReceived, so what ending does depends on the
     * state the call is in.
     */
    public final void endCall(int event) {
        DebugLogger.debug5(8, "CP[", callId, "]: endCall in state: ", currentState.getState(), ", reason: ", event);
        currentState.packetReceived(event);
    }

    /**
     * Runs in three fixed steps: clear the timers of the state being left, set up the new state,
     * then report to the call instance. callState must be set before the first call, because the
     * reporting step always dereferences it.
     */
    public final void changeState(CoreStartListener newState, int arg1, int arg2) {
        CoreStartListener prevState = currentState.getState();
        CoreStartListener s_IDLE = CoreStartListener.IDLE;
        // endIndication only decides onCallEnded when TRYING or RINGING is left. Leaving CONNECTED
        // reports the end for every new state, including BYE.
        boolean endIndication =
                newState == s_IDLE
                        || newState == CoreStartListener.CANCEL
                        || newState == CoreStartListener.OFFLINE
                        || newState == CoreStartListener.STOPPED;

        DebugLogger.debug7(4, "CP[", callId, "]: State Change: ", prevState, "->", newState, ", Reason=", arg1);

        CoreStartListener s_CON = CoreStartListener.CONNECTED;
        CoreStartListener s_RIN = CoreStartListener.RINGING;

        CoreStartListener s_TRY = CoreStartListener.TRYING;
        CoreStartListener s_BYE = CoreStartListener.BYE;

        // cancel any old timers
        if (prevState == s_IDLE) {
            // Leaving IDLE clears okSequence and lastNotifyId, so the first OK and notify of a new
            // call are never taken as duplicates.
            okSequence = -1;
            lastNotifyId = -1;
        } else if (prevState == s_TRY) {
            ((TimerService) netPlatform).cancelTimer(tryingState.stateTimer);
            // Floor state 2 means transmitting, so the final tx quality report is sent with the
            // host's current network status and level.
            if (floorState == 2) {
                txQualityReport.networkType = ((NetworkPlatform) phonePlatform).getHostStatus();
                txQualityReport.signalStrength = ((NetworkPlatform) phonePlatform).getHostLevel();

                callState.onVoiceQualityTx(true, txQualityReport);
            }

            if (endIndication) {
                callState.onCallEnded(arg1, arg2);
            }
        } else if (prevState == s_RIN) {
            ((TimerService) ringingTimer.callProc.netPlatform).cancelTimer(ringingTimer);
            ((TimerService) netPlatform).cancelTimer(ringingState.stateTimer);

            if (endIndication) {
                callState.onCallEnded(arg1, arg2);
            }
        } else if (prevState == s_CON) {
            ((TimerService) netPlatform).cancelTimer(connectedState.stateTimer);

            if (connectedState.lastPacket != null) {
                connectedState.lastPacket = null;
            }
            pttMsgResendTimer.reschedule();
            ((TimerService) supervisionTimer.callProc.netPlatform).cancelTimer(supervisionTimer);
            rxTimerGroup.cancelResend();

            if (floorState == 2) {
                txQualityReport.networkType = ((NetworkPlatform) phonePlatform).getHostStatus();
                txQualityReport.signalStrength = ((NetworkPlatform) phonePlatform).getHostLevel();

                callState.onVoiceQualityTx(true, txQualityReport);
            } else if (floorState == 3) {
                rxQualityReport.networkType = ((NetworkPlatform) phonePlatform).getHostStatus();
                rxQualityReport.signalStrength = ((NetworkPlatform) phonePlatform).getHostLevel();

                if (rxDelayCnt > 0) {
                    rxQualityReport.valid = 1;
                    rxQualityReport.avgDelay = rxDelaySum / rxDelayCnt;
                    rxQualityReport.maxDelay = rxDelayMax;
                }
                callState.onVoiceQualityRx(true, rxQualityReport);
            }

            // Unconditional: leaving CONNECTED always ends the call for the listener, whatever the
            // next state.
            callState.onCallEnded(arg1, arg2);
        } else if (prevState == s_BYE) {
            ((TimerService) netPlatform).cancelTimer(byeState.stateTimer);
            if (byeState.lastPacket != null) {
                byeState.lastPacket = null;
            }
        } else if (prevState == CoreStartListener.CANCEL) {
            ((TimerService) netPlatform).cancelTimer(cancelState.stateTimer);

            if (cancelState.lastPacket != null) {
                cancelState.lastPacket = null;
            }
        }
        // start any new timers
        if (newState == s_IDLE || newState == CoreStartListener.OFFLINE || newState == CoreStartListener.STOPPED) {
            if (listenOnlyFlag) {
                listenOnlyFlag = false;
                callState.onAudioActive(false);
            }

            ((TimerService) ((CallProcessor) resendTimer.owner).netPlatform).cancelTimer(resendTimer);
            pttMsgResendTimer.reschedule();
            ((TimerService) supervisionTimer.callProc.netPlatform).cancelTimer(supervisionTimer);
            rxTimerGroup.cancelResend();
            talkerNameTimer.cancel();

            final SignalingDataPath dp = this.voiceLayer;
            // voiceLayer must be either a SodDataPath or a SodDataPacketHandler. Any other type
            // fails the cast.
            if (dp instanceof SodDataPath) {
                ((SodDataPath) dp).discardQueuedAcks();
            } else {
                ((SodDataPacketHandler) dp).discardQueuedAcks();
            }

            // Floor bookkeeping returns to its initial values, so the next call starts with no
            // holder, no grant and no emergency.
            lastFloorSeqNum = 0xFFFF;
            pendingSeqNum = -1;
            talkerNameTimer.cancel();
            floorTakenId = floorTakenUid = -1;
            floorGranted = false;
            // Rx counters are kept when the call was listening (floor state 3) and zeroed
            // otherwise. setFloorState applies the same rule before it overwrites floorState.
            if (floorState != 3) {
                rxQualityReport = new VoiceQualityRxReport();
                rxFirstPktTime = 0;
                rxDelayCnt = 0;
                rxDelaySum = 0;
                rxDelayMax = 0;
            }
            floorState = 0;
            emergencyState = EmergencyState.NO_EMERGENCY;
            floorOverridable = false;

            // IDLE, OFFLINE and STOPPED share the cleanup above and differ only in the state
            // object chosen.
            if (newState == CoreStartListener.STOPPED) {
                currentState = stoppedState;
            } else if (newState == CoreStartListener.OFFLINE) {
                currentState = OfflineState;
            } else {
                currentState = idleState;
            }

        } else if (newState == s_TRY) {
            ((TimerService) supervisionTimer.callProc.netPlatform).setTimer(supervisionTimer,
                    supervisionTimer.callProc.timers.supervisionTimer);
            // TRYING and RINGING, like CONNECTED below, arm the supervision timer; only CONNECTED
            // also reports audio active.
            currentState = tryingState;
        } else if (newState == s_RIN) {
            ((TimerService) supervisionTimer.callProc.netPlatform).setTimer(supervisionTimer,
                    supervisionTimer.callProc.timers.supervisionTimer);
            currentState = ringingState;
        } else if (newState == s_CON) {
            if (!listenOnlyFlag) {
                listenOnlyFlag = true;
                callState.onAudioActive(true);
            }
            ((TimerService) supervisionTimer.callProc.netPlatform).setTimer(supervisionTimer,
                    supervisionTimer.callProc.timers.supervisionTimer);
            currentState = connectedState;

        } else if (newState == s_BYE) {
            // BYE and CANCEL stop the floor and talker name timers, restart their resend count at
            // 0 and arm their own state timer with timers.resendTimer.
            pttMsgResendTimer.reschedule();
            rxTimerGroup.cancelResend();
            talkerNameTimer.cancel();
            byeState.resendCount = 0;
            ((TimerService) netPlatform).setTimer(byeState.stateTimer, timers.resendTimer);
            currentState = byeState;

        } else if (newState == CoreStartListener.CANCEL) {
            pttMsgResendTimer.reschedule();
            rxTimerGroup.cancelResend();
            talkerNameTimer.cancel();
            cancelState.resendCount = 0;
            ((TimerService) netPlatform).setTimer(cancelState.stateTimer, timers.resendTimer);
            currentState = cancelState;
        }

        // report the new call state to the call instance
        CallInstance call = callState.session;
        // TRYING, RINGING and CONNECTED map to session states 1, 2 and 3. BYE and CANCEL leave the
        // session state unchanged.
        if (newState != CoreStartListener.STOPPED && newState != s_IDLE && newState != CoreStartListener.OFFLINE) {
            if (newState == s_TRY) {
                call.setState(1);
            } else if (newState == s_RIN) {
                call.setState(2);
            } else if (newState == s_CON) {
                call.setState(3);
            }
        } else {
            // Any active media is stopped before the call is set to state 0. Voice state 1 marks
            // recording and 2 marks playback. The state is read again before each check.
            if (call.callState != 0) {
                AudioStream media = call.platformDevice;
                int id = call.instanceId;
                if ((media.getFrameCount(id) & 1) == 1) {
                    media.getLoss(id);
                }
                if ((media.getFrameCount(id) & 2) == 2) {
                    media.drop(id);
                }
            }
            // IDLE, OFFLINE and STOPPED all end with session state 0.
            call.setState(0);
        }
    }

    /**
     * Reports the state object's own state, the same value changeState reads as prevState.
     */
    public final CoreStartListener getState() {
        return currentState.getState();
    }

    /**
     * Moves to BYE with x as the reason and 0 as the second argument.
     */
    public static void sendBye(CallProcessor p, int x) {
        p.changeState(CoreStartListener.BYE, x, 0);
    }

    public static void sendIdle(CallProcessor cp, int type, int reason) {
        cp.changeState(CoreStartListener.IDLE, type, reason);
    }

    /**
     * Records a new floor state and its holder. The talker name timer keeps running only for floor
     * state 2, floorGranted is always cleared, and the rx counters are zeroed unless the previous
     * floor state was 3. The check reads cp.floorState before the last line overwrites it, so
     * moving from 3 to 0 keeps the finished listening statistics.
     */
    public static void setFloorState(CallProcessor cp, int floorState, int group, int call) {
        if (floorState != 2) {
            cp.talkerNameTimer.cancel();
        }
        cp.floorTakenId = group;
        cp.floorTakenUid = call;
        cp.floorGranted = false;
        if (cp.floorState != 3) {
            cp.rxQualityReport = new VoiceQualityRxReport();
            cp.rxFirstPktTime = 0;
            cp.rxDelayCnt = 0;
            cp.rxDelaySum = 0;
            cp.rxDelayMax = 0;
        }
        cp.floorState = floorState;
    }

    /**
     * Each notify stops the supervision timer and is passed to the voice layer's onHello,
     * duplicates included. Only a sequence number that differs from lastNotifyId reaches the
     * session. Example: seqNum 7 arriving twice is processed once, and the second copy is only
     * logged.
     */
    public static void notifyMessageInd(CallProcessor cp, int seqNum, int notifyType, int[] sessionIds) {
        DebugLogger.debug5(8,
                "CP[", cp.callId, "]: notify version=", notifyType, ", count=", sessionIds.length);

        ((TimerService) cp.netPlatform).cancelTimer(cp.supervisionTimer);
        cp.voiceLayer.onHello(seqNum);

        if (cp.lastNotifyId == seqNum) {
            DebugLogger.debug3(8,
                    "CP[", cp.callId, "]: notifyMsgInd dup: ", seqNum);
        } else {
            cp.lastNotifyId = seqNum;
            cp.callState.session.processNotify(notifyType, sessionIds, true);
        }
    }
}
