/*
 * Sends idle-time messages over a TransactionQueue: group presence, presence updates, location
 * updates, and batches of call-drop and network-failure reports. Each send builds a Packet, queues
 * it, and records a Transaction with message id, sequence, queue id and group in the transactions
 * list, which is guarded by its own lock. completeTransactions removes matching entries and
 * completes them on the transport, and stop cancels all of them. Reports wait in pendingReports
 * and move to sentReports once packed. onTransactionsDone sends the next batch only when no
 * transaction is outstanding and sentReports is empty. Sends are refused while the queue is
 * STOPPED or the uid is unassigned.
 */
package registration;

import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.jcommon.NetworkPlatform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import app.call2.ResendTimer;
import app.call2.TransactionListenerAdapter;
import app.callmanager.CallManager;
import app.callmanager.GroupPresenceListener;
import app.messages.TimerService;

import states.QueueState;

import protocol.EpPacketHandler;
import protocol.MeasurementState;
import protocol.ReportBase;
import protocol.ReportState;
import protocol.TransactionQueue;

public final class IpTransactionHandler {
    /**
     * Sequence for location-update and report packets, wrapping at 256; starting at 250, it runs
     * 250 to 255 and then 0.
     */
    public int sequence = 250;
    /**
     * Separate sequence for presence updates, also wrapping at 256.
     */
    public int presenceSequence = 0;
    /**
     * Sequence written into group presence packets; this class only reads it.
     */
    public int transactionId = 0;
    public int counter = 0;
    public long lastTime = 0L;
    public PresenceObserver listener = null;
    public final TimerService scheduler;
    public PlatformAudioListener platform = null;
    public final NetworkPlatform config;
    public final EpPacketHandler packetBuilder;
    public final TransactionQueue transport;
    /**
     * Outstanding transactions; every access here is synchronized on the list itself.
     */
    public final ArrayList transactions = new ArrayList(5);
    public boolean locUpdatePending = false;
    public boolean initialReportSent = false;
    public boolean enabled = false;
    public final ResendTimer initialReportTask = new ResendTimer(this);
    /**
     * Reports waiting to be packed, taken from the front in order.
     */
    public final Vector pendingReports = new Vector(10);
    /**
     * Reports already packed into a sent packet; while it holds any, no new batch is built.
     */
    public final Vector sentReports = new Vector(10);

    /**
     * Tries to send queued reports only once the transaction list is empty, so report packets go
     * out one at a time.
     */
    public static void onTransactionsDone(IpTransactionHandler handler) {
        if (handler.transactions.size() == 0) {
            DebugLogger.debug0(8, "IP: done processing transactions");
            if (handler.sentReports.size() == 0 && handler.pendingReports.size() > 0) {
                handler.sendSqmIes();
            }
        }
    }

    public IpTransactionHandler(TimerService scheduler, NetworkPlatform config, EpPacketHandler packetBuilder, TransactionQueue transport) {
        this.scheduler = scheduler;
        this.config = config;
        this.packetBuilder = packetBuilder;
        // Hands the packet builder a ProtocolSender and the transport a
        // TransactionListenerAdapter, both built on this handler, so that their events reach this
        // object.
        packetBuilder.callEvents = new ProtocolSender(this);
        this.transport = transport;
        TransactionListenerAdapter eventAdapter = new TransactionListenerAdapter(this);
        transport.listeners.add(eventAdapter);
    }

    /**
     * A negative gid matches any group; otherwise the transaction's group must equal gid as well
     * as its message id matching.
     */
    public final boolean hasPendingTransaction(int msgId, int gid) {
        ArrayList lock = this.transactions;
        synchronized(lock) {
            Iterator iterator = this.transactions.iterator();

            Transaction transaction;
            while(iterator.hasNext()) {
                transaction = (Transaction)iterator.next();
                if (transaction.msgId == msgId && (gid < 0 || transaction.gid == gid)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean sendGroupPresence(int status, int groupId, int longGroupId) {
        boolean queued = false;
        // 65535 marks a uid that has not been assigned yet
        if (this.transport.state != QueueState.STOPPED && this.packetBuilder.uid != '\uffff') {
            Packet packet;
            // Protocol 13 and later use message 59 with a 32-bit long group id. Older versions use
            // message 56 with a 16-bit group id and a status field.
            if (this.packetBuilder.protocolVersion >= 13) {
                // An outstanding request for the same group counts as success, so duplicates are
                // never queued.
                if (this.hasPendingTransaction(59, longGroupId)) {
                    return true;
                } else {
                    int seq = this.transactionId;
                    if (this.packetBuilder.protocolVersion < 13) {
                        packet = null;
                    } else {
                        packet = new Packet();
                        packet.pack8(59);
                        packet.pack8(seq);
                        packet.pack16(this.packetBuilder.uid);
                        packet.pack32(longGroupId);
                    }
                    if (packet == null) {
                        CallManager.handleIdleNetworkFailure(((GroupPresenceListener)this.listener).core, true);
                        queued = false;
                    } else {
                        // A negative queue id means the transport refused the packet; nothing is
                        // tracked and false is returned.
                        int tid = this.transport.queueTransaction(packet, false);
                        if (tid >= 0) {
                            ArrayList lock = this.transactions;
                            synchronized(lock) {
                                this.transactions.add(new Transaction(59, seq, tid, longGroupId));
                                queued = true;
                            }
                        }
                    }

                    return queued;
                }
            } else if (this.hasPendingTransaction(56, groupId)) {
                return true;
            } else {
                int seq = this.transactionId;
                packet = new Packet();
                packet.pack8(56);
                packet.pack8(seq);
                packet.pack16(this.packetBuilder.uid);
                packet.pack16(groupId);
                packet.pack8(8);
                packet.pack8(52);
                packet.pack8(1);
                packet.pack32(0);
                packet.pack16(status);
                int tid = this.transport.queueTransaction(packet, false);
                if (tid >= 0) {
                    ArrayList lock = this.transactions;
                    synchronized(lock) {
                        this.transactions.add(new Transaction(56, seq, tid, groupId));
                        queued = true;
                    }
                }

                return queued;
            }
        } else {
            DebugLogger.debug3(2, "IP: Cannot get group presence in state=", this.transport.state, " or with uid=", this.packetBuilder.uid);
            return false;
        }
    }

    /**
     * Match rules: flags 0, or a negative seq or gid, act as wildcards for that field. Every match
     * is completed on the transport and removed. Example: (16, 0, 5, -1) completes the presence
     * update with seq 5, whatever its flags and group.
     */
    public final boolean completeTransactions(int msgId, int flags, int seq, int gid) {
        DebugLogger.debug3(8, "IP: completeTransactions for msgid=", msgId, ", seq=", seq);
        ArrayList lock = this.transactions;
        synchronized(lock) {
            Iterator iterator = this.transactions.iterator();
            boolean completed = false;

            Transaction transaction;
            while(iterator.hasNext()) {
                transaction = (Transaction)iterator.next();
                if (transaction != null && transaction.msgId == msgId && (flags == 0 || transaction.flags == flags) && (seq < 0 || transaction.seq == seq) && (gid < 0 || transaction.gid == gid)) {
                    DebugLogger.debug1(8, "IP: completeTransaction for tid=", transaction.tid);
                    this.transport.completeTransaction(transaction.tid);
                    // Removing through the iterator keeps the walk valid while entries are
                    // deleted.
                    iterator.remove();
                    completed = true;
                }
            }

            return completed;
        }
    }

    public final void sendInitialLocationReport() {
        // Runs at most once until stop clears initialReportSent, and does nothing until a platform
        // is set.
        if (this.platform != null && !this.initialReportSent) {
            DebugLogger.debug0(8, "IP: do initial location report");
            this.initialReportSent = true;
            // Asks the listener for location updating only if no request is already pending.
            if (!this.locUpdatePending) {
                this.locUpdatePending = true;
                ((GroupPresenceListener)this.listener).setNeedLocationUpdating(true);
            }

            this.initialReportTask.schedule();
        }
    }

    /**
     * Packs as many pending reports as fit into one location-update packet built without a
     * location, then sends it as message 5.
     */
    public final void sendSqmIes() {
        if (this.transport.state != QueueState.STOPPED && this.packetBuilder.uid != '\uffff') {
            // At most one report batch is outstanding: a new one is built only when sentReports is
            // empty.
            if (this.sentReports.size() == 0 && this.pendingReports.size() > 0) {
                int seq = this.sequence;
                // Example: when 255 is used, the next value becomes 0.
                this.sequence = (seq + 1) % 256;
                Packet packet = this.packetBuilder.buildLocationUpdate(seq, null);
                if (packet == null) {
                    CallManager.handleIdleNetworkFailure(((GroupPresenceListener)this.listener).core, true);
                } else {
                    boolean full = false;
                    int packedCount = 0;

                    // Pack queued reports until the packet has no room left for the next one
                    while(this.pendingReports.size() > 0 && !full) {
                        // Always takes the head. Every branch either removes it from pending or
                        // sets full, so the loop ends.
                        ReportBase report = (ReportBase)this.pendingReports.firstElement();
                        boolean packed;
                        if (report instanceof ReportState) {
                            ReportState dropReport = (ReportState)report;
                            DebugLogger.debug0(8, "IP: pack call drop report");
                            // Before protocol 12, the report counts as packed and moves to
                            // sentReports without any bytes being written.
                            if (this.packetBuilder.protocolVersion >= 12) {
                                // Needs 11 bytes of fixed fields, plus 38 (secure) or 27 bytes of
                                // location, within a 1500-byte limit. Example: with len 1460 and a
                                // secure location, 49 bytes are needed but only 40 remain, so this
                                // batch ends here.
                                byte needed = 11;
                                if (dropReport.location != null) {
                                    byte locationSize;
                                    if (this.packetBuilder.secureMode) {
                                        locationSize = 38;
                                    } else {
                                        locationSize = 27;
                                    }

                                    needed = (byte)(locationSize + 11);
                                }

                                if (1500 - packet.len < needed) {
                                    packed = false;
                                } else {
                                    packet.pack8(10);
                                    packet.pack8(69);
                                    packet.pack8(0);
                                    packet.pack32(dropReport.fixCount);
                                    packet.pack8(dropReport.sampleCount);
                                    packet.pack16(dropReport.reportCount);
                                    packet.pack8(dropReport.sentCount);
                                    LocationInfo location = dropReport.location;
                                    if (location != null) {
                                        int len = packet.len;
                                        // If the location cannot be packed, the length is rolled
                                        // back and the report goes out without it.
                                        if (!this.packetBuilder.packLocation(packet, location)) {
                                            packet.len = len;
                                        }
                                    }
                                    packed = true;
                                }
                            } else {
                                packed = true;
                            }

                            full = !packed;
                            if (!full) {
                                ++packedCount;
                                this.pendingReports.remove(report);
                                this.sentReports.add(report);
                            }
                        } else if (report instanceof MeasurementState) {
                            MeasurementState failureReport = (MeasurementState)report;
                            DebugLogger.debug0(8, "IP: pack network failure report");
                            if (this.packetBuilder.protocolVersion >= 12) {
                                // Same sizing rule with a 20-byte fixed part: 20 bytes, or 58 or
                                // 47 with a location.
                                byte needed = 20;
                                if (failureReport.location != null) {
                                    byte locationSize;
                                    if (this.packetBuilder.secureMode) {
                                        locationSize = 38;
                                    } else {
                                        locationSize = 27;
                                    }

                                    needed = (byte)(locationSize + 20);
                                }

                                if (1500 - packet.len < needed) {
                                    packed = false;
                                } else {
                                    packet.pack8(19);
                                    packet.pack8(68);
                                    packet.pack8(0);
                                    packet.pack32(failureReport.fixCount);
                                    packet.pack8(failureReport.sampleCount);
                                    packet.pack16(failureReport.reportCount);
                                    packet.pack8(failureReport.alpha);
                                    packet.pack8(failureReport.beta);
                                    packet.pack32(failureReport.gamma);
                                    packet.pack32(failureReport.delta);
                                    LocationInfo location = failureReport.location;
                                    if (location != null) {
                                        int len = packet.len;
                                        if (!this.packetBuilder.packLocation(packet, location)) {
                                            packet.len = len;
                                        }
                                    }
                                    packed = true;
                                }
                            } else {
                                packed = true;
                            }

                            full = !packed;
                            if (!full) {
                                ++packedCount;
                                this.pendingReports.remove(report);
                                this.sentReports.add(report);
                            }
                        } else {
                            // Reports of an unknown type are dropped so they cannot block the
                            // queue.
                            DebugLogger.debug1(2, "IP: bad IE type in packSqmIes: ", report.getClass());
                            this.pendingReports.remove(report);
                        }
                    }

                    if (packedCount > 0) {
                        DebugLogger.debug2(8, "IP: packed ", packedCount, " sqms into packet");
                    }

                    // The packet is queued and tracked even when no report fit into it.
                    this.trackAndSend(5, seq, packet);
                }
            }
        } else {
            DebugLogger.debug3(2, "IP: Cannot send sqm ies in state=", this.transport.state, " or with uid=", this.packetBuilder.uid);
        }

    }

    public final void sendLocationUpdate(LocationInfo info) {
        if (this.transport.state != QueueState.STOPPED && this.packetBuilder.uid != '\uffff') {
            // Sends when a location update was requested, or when no message-49 transaction is
            // outstanding.
            if (this.locUpdatePending || !this.hasPendingTransaction(49, -1)) {
                int seq = this.sequence;
                this.sequence = (seq + 1) % 256;
                Packet packet = this.packetBuilder.buildLocationUpdate(seq, info);
                if (packet == null) {
                    CallManager.handleIdleNetworkFailure(((GroupPresenceListener)this.listener).core, true);
                } else {
                    this.trackAndSend(2, seq, packet);
                }

            }
        } else {
            DebugLogger.debug3(2, "IP: Cannot idle update in state=", this.transport.state, " or with uid=", this.packetBuilder.uid);
        }
    }

    /**
     * Returns false when the transport refuses the packet; in that case nothing is recorded.
     */
    public final boolean trackAndSend(int msgId, int seq, Packet packet) {
        boolean queued = false;
        int tid = this.transport.queueTransaction(packet, false);
        if (tid >= 0) {
            ArrayList lock = this.transactions;
            synchronized(lock) {
                this.transactions.add(new Transaction(msgId, seq, tid, null));
                queued = true;
            }
        }

        return queued;
    }

    /**
     * Cancels every outstanding transaction, clears the list, cancels the initial-report timer and
     * withdraws any pending location request. Afterwards sendInitialLocationReport can run again.
     * pendingReports and sentReports are left unchanged.
     */
    public final void stop() {
        DebugLogger.debug0(8, "IP: stop");
        ArrayList lock = this.transactions;
        synchronized(lock) {
            Iterator iterator = this.transactions.iterator();

            while(iterator.hasNext()) {
                Transaction transaction = (Transaction)iterator.next();
                this.transport.cancelTransaction(transaction.tid);
            }

            this.transactions.clear();
        }

        this.scheduler.cancelTimer(this.initialReportTask);
        this.initialReportSent = false;
        if (this.locUpdatePending) {
            this.locUpdatePending = false;
            ((GroupPresenceListener)this.listener).setNeedLocationUpdating(false);
        }

    }

    public final boolean sendPresenceUpdate() {
        boolean queued = false;
        if (this.transport.state != QueueState.STOPPED && this.packetBuilder.uid != '\uffff') {
            // Only one presence update may be outstanding; a pending one counts as success.
            if (this.hasPendingTransaction(16, -1)) {
                return true;
            } else {
                int seq = this.presenceSequence;
                this.presenceSequence = (seq + 1) % 256;
                Packet packet = new Packet();
                packet.pack8(16);
                packet.pack8(seq);
                packet.pack16(this.packetBuilder.uid);
                int tid = this.transport.queueTransaction(packet, false);
                if (tid >= 0) {
                    ArrayList lock = this.transactions;
                    synchronized(lock) {
                        this.transactions.add(new Transaction(16, seq, tid));
                        queued = true;
                    }
                }

                return queued;
            }
        } else {
            QueueState state = this.transport.state;
            DebugLogger.debug3(2, "IP: Cannot update presence in state=", state, " or with uid=", this.packetBuilder.uid);
            return false;
        }
    }
}
