/*
 * Receives call-layer events and turns them into call manager actions. onCallStateChange records
 * the new state and sets the registration protocol's extended-call-info flag from it. It also
 * restarts a running location timer when returning to state 0 while online in session states 4 to
 * 8. updateSelectedTx and the call drop report build messages through the idle module, which owns
 * the transaction list and the sequence counter. onCallError maps each error kind to a host
 * report, an idle network failure or a forced re-registration. setGroupBlock checks a feature key
 * and the group entry before posting a SetEntryDndTask.
 */
package app.callmanager;

import app.call2.CallOwner;
import observers.ManagerObserver;
import app.location.LocationReporter;
import states.QueueState;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.android.service.ManagerCallbacks;
import com.milalia.eptt.core.common.CallManagerState;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.NetworkPlatform;
import protocol.ReportState;
import protocol.EpPacketHandler;
import protocol.RepeatTimer;
import registration.IpTransactionHandler;
import registration.RegistrationProtocol;
import registration.Transaction;

import task.Task;

import java.util.Iterator;
import java.util.Vector;

/**
 * Holds no state of its own; each method reads and changes fields of the shared CallManager.
 */
public final class CallEventHandler implements CallOwner {
    public final CallManager callManager;

    public CallEventHandler(CallManager callManager) {
        this.callManager = callManager;
    }

    @Override
    public final void onCallStateChange(int i) {
        CallManager callManager = this.callManager;
        DebugLogger.debug5(4, "CM: CallStateChange: ", CallManagerState.getName(callManager.callManagerState), "->", CallManagerState.getName(i), ", deviceStopping: ", String.valueOf(callManager.deviceStopping));
        // Changes are refused while the core is stopped, and a repeat of the current state is
        // ignored, so callManagerState is written only on a real transition.
        if (!callManager.coreRunning) {
            DebugLogger.debug0(1, "CM: Core not running. Cannot change states.");
        } else if (i == callManager.callManagerState) {
            DebugLogger.debug0(2, "CM: setCallState: newState == state");
        } else {
            boolean networkAvailable = callManager.eventBus.isAvailable(false);
            RegistrationProtocol registrationProtocol = callManager.primaryModule;
            // Only states 0, 1 and 2 touch extendedCallInfo: 1 sets it, 0 and 2 clear it. Other
            // values only update the recorded state.
            if (i == 2) {
                registrationProtocol.extendedCallInfo = false;
            } else if (i == 0) {
                if (networkAvailable) {
                    int i3 = callManager.sessionState;
                    // Session states 4 through 8 inclusive qualify; 3 or 9 leave the timer alone.
                    if (i3 >= 4 && i3 < 9) {
                        LocationReporter locationTracker = callManager.locationTracker;
                        if (locationTracker != null) {
                            RepeatTimer timer = locationTracker.timer;
                            // Only a timer that is already active is restarted, so a stopped
                            // tracker stays stopped.
                            if (timer != null && timer.active) {
                                locationTracker.restart();
                            }
                        }
                    }
                }
                registrationProtocol.extendedCallInfo = false;
            } else if (i == 1) {
                registrationProtocol.extendedCallInfo = true;
            }
            callManager.callManagerState = i;
        }
    }

    @Override
    public final void updateSelectedTx(int i, int i2) {
        DebugLogger.debug3(8, "CM: update selected TX to type=", i, ", id=", i2);
        IpTransactionHandler handler = this.callManager.idleModule;
        QueueState state = handler.transport.state;
        int uid = handler.packetBuilder.uid;
        // Needs a transport that is not STOPPED and an assigned uid; 65535 counts as no uid.
        if (state != QueueState.STOPPED && uid != 65535) {
            // Pending transactions with msgId 49 and flags 4 are removed first, so only the newest
            // selected-TX update stays tracked. The lock keeps the removal consistent with other
            // users of the list.
            synchronized (handler.transactions) {
                Iterator<Transaction> it = handler.transactions.iterator();
                while (it.hasNext()) {
                    Transaction next = it.next();
                    if (next.msgId == 49 && next.flags == 4) {
                        it.remove();
                    }
                }
            }
            int sequence = handler.sequence;
            // The sequence wraps at 256, so 255 is followed by 0. The value before the increment
            // is the one packed and tracked.
            handler.sequence = (sequence + 1) % 256;
            EpPacketHandler packetBuilder = handler.packetBuilder;
            Packet packet = new Packet();
            packet.pack8(49);
            packet.pack8(sequence);
            packet.pack8(5);
            packet.pack8(57);
            packet.pack32(packetBuilder.uid);
            packet.pack8(6);
            packet.pack8(76);
            packet.pack8(i);
            packet.pack32(i2);
            // Flag 4 is the same value the cleanup loop above matches, which lets a later update
            // replace this one.
            handler.trackAndSend(4, sequence, packet);
        } else {
            DebugLogger.debug3(2, "IP: Cannot update selected tx in state=", state, " or with uid=", uid);
        }
    }

    @Override
    public final void onCallError(int i, String s1) {
        if (i == 0) {
            throw null;
        }
        // Error kinds start at 1. Kind 1 goes to the host as error 18, kind 2 runs an idle network
        // failure, 3 and 4 force re-registration, and 5 queues a call drop report. Any other kind
        // does nothing.
        int i1 = i - 1;
        CallManager callManager = this.callManager;
        if (i1 == 0) {
            ManagerObserver hostCallback = callManager.callback;
            String message = new StringBuilder("CMI(")
                    .append(i == 1 ? "FATAL"
                    : i == 2 ? "TRANSACTION_FAILURE"
                    : i == 3 ? "DATA_SOCKET_FAILURE"
                    : i == 4 ? "PACKET_TIMEOUT"
                    : i == 5 ? "SUPERVISION_FAILURE" : i == 6 ? "EMERGENCY_NOT_SUPPORTED" : "null").append("): ")
                    .append(s1).toString();
            ((ManagerCallbacks) hostCallback).reportError(18, message);
        } else if (i1 == 1) {
            CallManager.handleIdleNetworkFailure(callManager, true);
        } else if (i1 == 2 || i1 == 3) {
            callManager.primaryModule.forceReRegister();
        } else if (i1 == 4) {
            DebugLogger.debug0(8, "CM: do call drop report");
            IpTransactionHandler handler = callManager.idleModule;
            Vector reports = handler.pendingReports;
            int size = reports.size();
            // Pending plus sent reports are capped below 10. At 10 or more the new report is
            // dropped, but re-registration still follows.
            if (handler.sentReports.size() + size < 10) {
                DebugLogger.debug0(8, "IP: addCallDropReport");
                ReportState report = new ReportState();
                // Seconds since the epoch, e.g. 1700000000123 ms gives 1700000000.
                report.fixCount = (int) (System.currentTimeMillis() / 1000L);
                NetworkPlatform platform = handler.config;
                report.sampleCount = platform.getHostStatus();
                report.reportCount = platform.getHostLevel();
                report.sentCount = 12;
                PlatformAudioListener locationProvider = handler.platform;
                // A location is attached only when a platform object exists; that object is used
                // as a LocationTracker.
                if (locationProvider != null) {
                    report.location = ((LocationTracker) locationProvider).getCurrentLocation(false);
                }
                reports.add(report);
            } else {
                DebugLogger.debug0(2, "IP: drop call drop report");
            }
            // Runs whether or not the report was queued.
            callManager.primaryModule.forceReRegister();
        }
    }

    /**
     * The provisioned config URL changed and the stored config was deleted: every pending and
     * active call of this core is stopped on the core's queue, as its stop sequence does.
     */
    public final void close() {
        DebugLogger.debug0(4, "CM: close call handler");
        final app.call2.CallManager calls = this.callManager.callModule;
        // The reset runs later on the call module's own runner, so close returns before any call
        // is stopped.
        calls.taskRunner.post(new Task() {
            @Override
            public void run() {
                calls.resetCalls();
            }
        });
    }

    @Override
    public final void setNeedLocationUpdating(boolean z) {
        // Without a registered location tracker, the request is ignored.
        if (this.callManager.registeredLocation != null) {
            DebugLogger.debug1(8, "CM: setNeedLocationUpdating: value=", z);
            // Continuous tracking needs both the request and feature key 26. Otherwise a single
            // fix is requested, unless a location update is pending or the tracker is already
            // tracking.
            if (z && this.callManager.configuration != null && this.callManager.configuration.featureKeys[26]) {
                this.callManager.registeredLocation.startTracking();
            } else if (!this.callManager.idleModule.locUpdatePending && (this.callManager.locationTracker == null || !this.callManager.locationTracker.tracking)) {
                this.callManager.registeredLocation.getCurrentLocation(true);
            }
        }
    }

    @Override
    public final boolean setGroupBlock(int i, boolean z) {
        // Requires feature key 22; configuration is dereferenced without a null check here, so it
        // must already be set.
        if (!this.callManager.configuration.featureKeys[22]) {
            DebugLogger.debug0(2, "CM: user does not have FK_ALLOW_CALL_BLOCK in setGroupBlock");
            return false;
        }
        GroupList groupList = this.callManager.groupList;
        GroupList.Entry entry = null;
        if (groupList != null) {
            entry = groupList.getEntryByGid(i);
        }
        if (this.callManager.listManager == null) {
            DebugLogger.debug0(2, "CM: lm null in setGroupBlock");
            return false;
        } else if (entry == null) {
            DebugLogger.debug2(2, "CM: Could not find gid=", i, " in setGroupBlock");
            return false;
        } else if (!entry.blockable) {
            DebugLogger.debug2(2, "CM: Cannot block gid=", i, " in setGroupBlock");
            return false;
        } else if (entry.blocked == z) {
            DebugLogger.debug4(2, "CM: Group=", i, "  already in desired state=", z, " in setGroupBlock");
            return false;
        } else {
            // SetEntryDndTask applies the change later on the event queue; true only means it was
            // queued.
            this.callManager.eventQueue.post(new SetEntryDndTask(this.callManager, new DndState(entry, z)));
            return true;
        }
    }
}
