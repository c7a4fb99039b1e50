/*
 * Serves many unrelated owners with one PlatformTimer subclass: each constructor stores a kind
 * code and the owner, and expired() switches on the kind to run that owner's timeout work, casting
 * target to the type the kind expects. The kinds cover headset button state changes, work posted
 * to location and audio route handlers, message purging, idle pings, a self-rescheduling minute
 * timer, automated call testing, transaction response and backoff timeouts, list supervision and a
 * provisioning timeout. Kind and target must match, because a wrong pair throws ClassCastException
 * only when the timer expires.
 */
package app.audio2;

import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.AudioRouteManager;
import com.milalia.eptt.android.service.MessageStore;
import com.milalia.eptt.android.service.PhoneNetworkMonitor;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.NetworkTypeNames;
import com.milalia.eptt.core.platform.PlatformTimer;
import com.milalia.eptt.jcommon.Debugger;

import app.snackbar.Dispatcher;
import app.call2.CallInstance;
import app.callmanager.CallManager;
import app.messages.TimerService;
import app.transaction.TransactionProcessor;

import autocall.CallHistoryRecorder;

import states.ListState;

import lists.ListProcessor;
import lp.ListSupervisor;

import states.QueueState;

import protocol.EpPacketHandler;
import protocol.SocketConnection;
import protocol.Transaction;
import protocol.TransactionQueue;

import registration.IpTransactionHandler;

public final class ExpiryTimer extends PlatformTimer {
    /** Selects what {@link #expired()} does with {@link #target}. */
    public final int kind;
    /**
     * The owner acted on at expiry; its runtime type must be the one expired() casts to for the
     * stored kind.
     */
    public final Object target;

    public ExpiryTimer(ListSupervisor supervision) {
        this.kind = 9;
        this.target = supervision;
        this.name = "LpSupervisionTimer";
    }

    @Override // com.milalia.eptt.core.platform.PlatformTimer
    public final void expired() {
        // Each case returns after its work; any kind without a case, including 12 from the
        // TransactionProcessor constructor, falls to the backoff branch at the end.
        switch (this.kind) {
            case 0: {
                Debugger.i("WHP.PRESSLOCK", "expired");
                // Case 0 moves the HeadsetButtonHandler reached through the target into its
                // pressLockState, and case 1 does the same with releaseState.
                HeadsetButtonHandler mainStateMachine = (HeadsetButtonHandler) ((android.support.v4.media.j_2) this.target).c;
                HeadsetButtonHandler.changeState(mainStateMachine, mainStateMachine.pressLockState);
                return;
            }
            case 1: {
                Debugger.i("WHP.RELEASE", "expired");
                HeadsetButtonHandler mainStateMachine2 = (HeadsetButtonHandler) ((com.bumptech.glide.manager.r_2) this.target).d;
                HeadsetButtonHandler.changeState(mainStateMachine2, mainStateMachine2.releaseState);
                return;
            }
            // Cases 2 and 4 only post work to the owner's handler, so that work runs later on the
            // handler's thread and not inside this callback.
            case 2:
                ((LocationTracker) this.target).handler.post(new androidx.activity.b_2(12, this));
                return;
            case 3: {
                MessageStore messageStore = (MessageStore) this.target;
                // Purging runs only for a positive lastPurgeHours; zero or a negative value skips
                // it.
                long duration = messageStore.lastPurgeHours;
                if (duration > 0) {
                    messageStore.purgeOldMessages(duration);
                    return;
                }
                return;
            }
            case 4:
                Debugger.i("ESCVoice", "expired at " + System.currentTimeMillis());
                ((AudioRouteManager) this.target).handler.post(new androidx.activity.b_2(19, this));
                return;
            case 5: {
                PhoneNetworkMonitor phoneNetworkMonitor = (PhoneNetworkMonitor) this.target;
                com.google.gson.internal.bind.a_2.requestCarriers(phoneNetworkMonitor.context, phoneNetworkMonitor.networkProbe);
                // Pinging continues while lastUpdateMillis is -1, which sets no limit, or is a
                // time still in the future; 0, any other negative value, or a past time goes to
                // the timeout branch. E.g. lastUpdateMillis set to now plus 10000 allows about two
                // more 5 s rounds.
                if (((PhoneNetworkMonitor) this.target).lastUpdateMillis == -1 || (((PhoneNetworkMonitor) this.target).lastUpdateMillis > 0 && System.currentTimeMillis() < ((PhoneNetworkMonitor) this.target).lastUpdateMillis)) {
                    PhoneNetworkMonitor phoneNetworkMonitor2 = (PhoneNetworkMonitor) this.target;
                    int connection = phoneNetworkMonitor2.service.coreClient.sessionState;
                    // A ping is sent only when checkConnectivity(false) holds and sessionState
                    // lies between 2 and 10; the timer is rearmed either way.
                    if (phoneNetworkMonitor2.checkConnectivity(false) && connection >= 2 && connection < 11) {
                        Debugger.i("SNM", "sendNextPing");
                        IpTransactionHandler proto = ((PhoneNetworkMonitor) this.target).service.coreClient.idleModule;
                        int seq = proto.counter;
                        // The counter wraps modulo 256 so it fits the single byte packed below,
                        // e.g. 255 is sent and the counter becomes 0.
                        proto.counter = (seq + 1) % 256;
                        EpPacketHandler builder = proto.packetBuilder;
                        Packet packet = new Packet();
                        packet.pack8(44);
                        packet.pack8(seq);
                        packet.pack16(builder.uid);
                        // lastTime is stamped before queuing, and the ping is recorded only when
                        // queueTransaction returns a non-negative id, under the list's own lock.
                        proto.lastTime = System.currentTimeMillis();
                        int sendId = proto.transport.queueTransaction(packet, false);
                        if (sendId >= 0) {
                            synchronized (proto.transactions) {
                                proto.transactions.add(new registration.Transaction(44, seq, sendId));
                            }
                        }
                    }
                    ((PhoneNetworkMonitor) this.target).settings.setTimer(((PhoneNetworkMonitor) this.target).callbackHandler, 5000L);
                    return;
                }
                // The timer is not rearmed in this branch, so pinging stops here.
                Debugger.i("SNM", "Idle ping timeout reached");
                com.google.gson.internal.bind.a_2.a = 1;
                com.google.gson.internal.bind.a_2.b = 0;
                return;
            }
            // Case 6 only reschedules this same timer 60000 ms ahead, so it keeps firing once a
            // minute.
            case 6:
                ((TimerService) this.target).setTimer(this, 60000L);
                return;
            case 7: {
                CallHistoryRecorder recorder = (CallHistoryRecorder) this.target;
                // Dispatches on the ordinal of autoCallState: 0 only logs that testing is
                // disabled, 3, 1 and 2 advance the automated call cycle, and any other ordinal
                // does nothing.
                int state = recorder.autoCallState.ordinal();
                switch (state) {
                    case 0:
                        DebugLogger.debug1(2, "ACT", " AutoCallTester disabled");
                        break;
                    default: {
                        Dispatcher ptt = recorder.stateListener;
                        switch (state) {
                            // startTime is stamped here so the ordinal 1 branch can log the time
                            // elapsed since recording began.
                            case 3:
                                DebugLogger.debug2(8, "ACT", " START CALL COUNT=", ++recorder.callCount);
                                recorder.burstCount = 0;
                                recorder.startTime = System.currentTimeMillis();
                                recorder.setState(AutoCallState.RECORD);
                                ptt.onCallOriginate(recorder.callTarget);
                                break;
                            case 1:
                                DebugLogger.debug1(8, "ACT", " RELEASE PTT: " + (System.currentTimeMillis() - recorder.startTime));
                                ptt.handleEvent();
                                recorder.setState(AutoCallState.PLAY);
                                break;
                            case 2:
                                DebugLogger.debug1(8, "ACT", " PRESS PTT");
                                // Ends the call once burstsPerCall presses have been counted since
                                // the call started, e.g. with burstsPerCall 3 the third pass ends
                                // it; earlier passes start another RECORD burst.
                                if (++recorder.burstCount >= recorder.testerConfig.burstsPerCall) {
                                    DebugLogger.debug1(8, "ACT", " END CALL: ");
                                    // pendingCall may be null, in which case only the state moves
                                    // to INTER_CALL.
                                    CallInstance call = ((app.call2.CallManager) ptt.target).pendingCall;
                                    if (call != null) {
                                        call.endCall(2, false);
                                    }
                                    recorder.setState(AutoCallState.INTER_CALL);
                                    break;
                                }
                                recorder.startTime = System.currentTimeMillis();
                                recorder.setState(AutoCallState.RECORD);
                                ptt.countPacket();
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
                return;
            }
            case 8: {
                TransactionQueue thread = (TransactionQueue) this.target;
                DebugLogger.debug1(8, thread.logTag, ": ResponseTimer expired");
                // A response timeout acts only while the queue is BUSY; in any other state it is
                // ignored.
                if (thread.state == QueueState.BUSY) {
                    DebugLogger.debug1(2, thread.logTag, ": failPrimarySocket");
                    // The primary socket is dropped; if the secondary is ready the two swap places
                    // and the current transaction is retried on the new primary, or the queue
                    // resumes when none is in progress, and with no ready secondary the queue goes
                    // OFFLINE.
                    thread.primary.disconnect(true);
                    if (thread.secondary.isReady(true)) {
                        SocketConnection temp = thread.primary;
                        thread.primary = thread.secondary;
                        thread.secondary = temp;
                        Transaction txn = thread.currentTransaction;
                        if (txn != null) {
                            thread.doTransaction(txn);
                            return;
                        } else {
                            thread.processQueue();
                            return;
                        }
                    }
                    thread.changeState(QueueState.OFFLINE);
                    return;
                }
                return;
            }
            case 9: {
                ListSupervisor supervision = (ListSupervisor) this.target;
                // The timeout acts only in LIST_SYNC, where it returns to IDLE and reports state
                // change 3; in any other state it only logs.
                if (supervision.fsm.getState() != ListState.LIST_SYNC) {
                    DebugLogger.debug0(2, "LP: Not in LIST_SYNC state in timeout");
                    return;
                }
                supervision.fsm.setState(ListState.IDLE);
                supervision.fsm.listener.onStateChange(3);
                return;
            }
            case 10: {
                ListProcessor supervision2 = (ListProcessor) this.target;
                // The reply waits until pendingLists is empty, rescheduling waitTimer every 250 ms
                // until then, so a list that never drains keeps this polling.
                if (supervision2.listener.core.listClient.pendingLists.isEmpty()) {
                    EpPacketHandler builder2 = supervision2.packetBuilder;
                    int i = supervision2.sequence;
                    int i1 = supervision2.listId;
                    // Reply layout: 8-bit code 22, 8-bit sequence, 16-bit uid, 16-bit listId, sent
                    // against requestId.
                    Packet reply = new Packet();
                    reply.pack8(22);
                    reply.pack8(i);
                    reply.pack16(builder2.uid);
                    reply.pack16(i1);
                    supervision2.sender.sendResponse(null, reply, supervision2.requestId);
                    supervision2.requestId = -1;
                    supervision2.setState(ListState.IDLE);
                    return;
                }
                DebugLogger.debug0(2, "LP: ListRow processing not complete. Wait.");
                supervision2.timers.schedule(supervision2.waitTimer, 250L);
                return;
            }
            case 11: {
                CallManager callManager = (CallManager) this.target;
                // The reference to this expired timer is dropped before error 9 is reported and
                // the provisioning state is reset.
                callManager.provisionTimer = null;
                DebugLogger.event("PROVISION_TIMEOUT NETWORK=%s", NetworkTypeNames.toName(callManager.eventBus.getHostStatus()));
                callManager.callback.reportError(9, "provision timeout");
                CallManager.resetState(callManager);
                return;
            }
            // Backoff expiry makes the processor run its queued transactions again.
            default:
                DebugLogger.debug1(8, "TP", ": backoff timer expired");
                ((TransactionProcessor) this.target).processTransactions();
                return;
        }
    }

    /**
     * Each typed constructor fixes the kind that matches its owner plus a timer name, e.g. this
     * one selects the ping branch, kind 5.
     */
    public ExpiryTimer(PhoneNetworkMonitor phoneNetworkMonitor) {
        this.kind = 5;
        this.target = phoneNetworkMonitor;
        this.name = "IpKeepAliveTimer";
    }

    public ExpiryTimer(TimerService timerService) {
        this.kind = 6;
        this.target = timerService;
        this.name = "WatchdogTimer";
    }

    public ExpiryTimer(TransactionQueue thread) {
        this.kind = 8;
        this.target = thread;
        this.name = "STP: ResponseTimer";
    }

    public ExpiryTimer(ListProcessor supervision) {
        this.kind = 10;
        this.target = supervision;
        this.name = "LpWaitListRowProcTimer";
    }

    public ExpiryTimer(CallHistoryRecorder recorder) {
        this.kind = 7;
        this.target = recorder;
        this.name = "AutomateTimer";
    }

    /**
     * Accepts any kind with any target and leaves name unset; the caller must pair the kind with
     * the type expired() casts to.
     */
    public ExpiryTimer(int i, Object t) {
        this.kind = i;
        this.target = t;
    }

    public ExpiryTimer(TransactionProcessor transactionProcessor) {
        this.kind = 12;
        this.target = transactionProcessor;
        this.name = "TpBackoffTimer";
    }
}
