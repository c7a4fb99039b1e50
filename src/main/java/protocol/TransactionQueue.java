/*
 * Serializes request packets over two SocketConnections. Queued Transactions run one at a time on
 * the primary, and one awaiting a reply keeps the queue BUSY, with a timeout armed, until
 * completion, cancellation or a state change releases it. A failed send disconnects the primary
 * and moves the work to the secondary if that is ready; otherwise the queue goes OFFLINE. Entering
 * OFFLINE or STOPPED fails the in-flight and queued transactions through the listeners, which also
 * hear every state change and are asked to come online when work arrives offline.
 */
package protocol;

import app.audio2.ExpiryTimer;
import app.messages.TimerService;
import com.milalia.eptt.core.common.Packet;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.jcommon.NetworkPlatform;

import java.util.Iterator;
import java.util.Vector;

import states.QueueState;

public final class TransactionQueue {
    /**
     * Shared by every queue; Transaction's constructor reads and increments it, so ids start at 0
     * and rise by one.
     */
    public static int nextTransactionId;
    /**
     * The socket that doTransaction sends on; promoteSocket or a failed send swaps it with
     * secondary.
     */
    public SocketConnection primary;
    public SocketConnection secondary;
    public final NetworkPlatform connectionPolicy;
    public final TimerService timer;
    /**
     * FIFO of waiting transactions, with the head taken by processQueue; past ten entries it grows
     * one slot at a time.
     */
    public final Vector queue = new Vector(10, 1);
    /**
     * The transaction that was sent and awaits completion; null when none is in flight.
     */
    public Transaction currentTransaction = null;
    public String logTag = "STP";
    /**
     * Armed with the per-transaction timeout in doTransaction, and cancelled on completion or when
     * the queue leaves BUSY.
     */
    public final ExpiryTimer timeoutCallback = new ExpiryTimer(this);
    /**
     * Starts STOPPED, so queueTransaction refuses work until some state change moves the queue on.
     */
    public QueueState state = QueueState.STOPPED;
    public final Vector listeners = new Vector(5);

    public TransactionQueue(NetworkPlatform connectionPolicy, TimerService timer) {
        this.connectionPolicy = connectionPolicy;
        this.timer = timer;
    }

    /**
     * Returns the new transaction id, or -1 when stopped; what happens next depends on the state
     * after queueing.
     */
    public final int queueTransaction(Packet packet, boolean noResponse) {
        QueueState current = this.state;
        if (current == QueueState.STOPPED) {
            DebugLogger.debug2(2, this.logTag, ": ignore queue transaction in state ", current);
            return -1;
        }
        Transaction transaction = new Transaction(packet, noResponse);
        String tag = this.logTag;
        int transactionId = transaction.transactionId;
        DebugLogger.debug2(8, tag, ": queueTransaction: tid=", Integer.valueOf(transactionId));
        Vector vector = this.queue;
        vector.addElement(transaction);
        DebugLogger.debug4(64, this.logTag, ": queued transaction, tid=", Integer.valueOf(transactionId), ", count=", Integer.valueOf(vector.size()));
        QueueState afterQueue = this.state;
        // From IDLE the queue starts at once; a leftover current transaction is dropped without a
        // failure callback so processQueue can begin.
        if (afterQueue == QueueState.IDLE) {
            if (this.currentTransaction != null) {
                DebugLogger.debug1(2, this.logTag, ": currentTransaction not null in IDLE state. fixing.");
                this.currentTransaction = null;
            }
            processQueue();
        } else if (afterQueue == QueueState.OFFLINE) {
            DebugLogger.debug1(8, this.logTag, ": offline. request go online.");
            for (ConnectionListener listener : (Vector<ConnectionListener>) this.listeners) {
                listener.requestOnline();
            }
        } else {
            // In BUSY the entry waits until the current transaction finishes and processQueue
            // takes the next one.
            DebugLogger.debug2(8, this.logTag, ": not calling process in state ", afterQueue);
        }
        return transactionId;
    }

    public final void cancelTransaction(int transactionId) {
        DebugLogger.debug2(8, this.logTag, ": cancelTransaction: tid=", Integer.valueOf(transactionId));
        Transaction transaction = this.currentTransaction;
        // An id that is not in flight is removed from the queue if present and otherwise ignored;
        // no listener is told either way.
        if (transaction == null || transaction.transactionId != transactionId) {
            Vector vector = this.queue;
            for (Transaction queued : (Vector<Transaction>) vector) {
                if (queued.transactionId == transactionId) {
                    vector.remove(queued);
                    break;
                }
            }
            return;
        }
        // Cancelling the in-flight transaction clears it and moves on to the next queued one.
        this.currentTransaction = null;
        processQueue();
    }

    public final void changeState(QueueState newState) {
        DebugLogger.debug4(4, this.logTag, ": StateChange: ", this.state, "->", newState);
        QueueState oldState = this.state;
        // Setting the current state again does nothing and notifies no one.
        if (newState == oldState) {
            return;
        }
        QueueState busy = QueueState.BUSY;
        Vector vector = this.listeners;
        // Leaving BUSY stops the response timeout and fails any transaction still in flight.
        if (oldState == busy) {
            this.timer.cancelTimer(this.timeoutCallback);
            Transaction transaction = this.currentTransaction;
            if (transaction != null) {
                this.currentTransaction = null;
                String tag = this.logTag;
                int transactionId = transaction.transactionId;
                DebugLogger.debug2(1, tag, ": failTransaction: tid=", Integer.valueOf(transactionId));
                for (ConnectionListener listener : (Vector<ConnectionListener>) vector) {
                    listener.onTransactionFailed(transactionId);
                }
            }
        }
        this.state = newState;
        QueueState offline = QueueState.OFFLINE;
        QueueState stopped = QueueState.STOPPED;
        // Entering OFFLINE or STOPPED fails and empties the queue. Example: going from BUSY to
        // OFFLINE with tid 7 in flight and 8 and 9 queued calls onTransactionFailed for 7, 8 and
        // 9, then onStateChanged(OFFLINE).
        if (newState == offline || newState == stopped) {
            DebugLogger.debug1(8, this.logTag, ": reset");
            clearQueue();
            // Failure callbacks may call back into this queue; if they leave it in some other
            // state, it is forced OFFLINE.
            QueueState afterReset = this.state;
            if (afterReset != stopped && afterReset != offline) {
                changeState(offline);
            }
        }
        // Listeners get the state as it stands now, which after a re-entrant change can differ
        // from newState.
        for (ConnectionListener listener : (Vector<ConnectionListener>) vector) {
            listener.onStateChanged(this.state);
        }
    }

    /**
     * A negative transactionId sends without completing anything. Otherwise the named transaction
     * is completed whether the response went out, was queued or was dropped.
     */
    public final void sendResponse(SocketConnection connection, Packet packet, int transactionId) {
        DebugLogger.debug2(8, this.logTag, ": sendTransactionResponse: tid=", Integer.valueOf(transactionId));
        // A null connection means the primary socket.
        if (connection == null) {
            DebugLogger.debug1(8, this.logTag, ": conn null. send to primary");
            connection = this.primary;
        }
        QueueState current = this.state;
        // The response goes out straight away only while IDLE or BUSY and while the socket is
        // connected and registered.
        if ((current == QueueState.IDLE || current == QueueState.BUSY) && connection.isReady(true)) {
            connection.send(packet);
        } else {
            QueueState afterCheck = this.state;
            // While OFFLINE the response is queued as a no-response transaction, so it goes out
            // once the queue runs again.
            if (afterCheck == QueueState.OFFLINE) {
                DebugLogger.debug1(8, this.logTag, ": need to queue response since we are offline right now.");
                queueTransaction(packet, true);
            } else {
                DebugLogger.debug5(2, this.logTag, ": transaction response in state=", afterCheck, ", socket state=", connection.state, ". Dropping.");
            }
        }
        if (transactionId >= 0) {
            completeTransaction(transactionId);
        }
    }

    public final void promoteSocket(SocketConnection connection, boolean promote) {
        // Swaps primary and secondary when promote is set and connection is not already the
        // primary.
        if (promote && this.primary != connection) {
            DebugLogger.debug1(4, this.logTag, ": swap sockets");
            SocketConnection previousPrimary = this.primary;
            this.primary = this.secondary;
            this.secondary = previousPrimary;
        }
    }

    public final void doTransaction(Transaction transaction) {
        long timeout;
        // Host status 20 from the policy gets a 15-second response timeout; every other status
        // gets 6 seconds.
        if (this.connectionPolicy.getHostStatus() == 20) {
            timeout = 15000L;
        } else {
            timeout = 6000L;
        }
        String tag = this.logTag;
        int transactionId = transaction.transactionId;
        DebugLogger.debug4(4, tag, ": doTransaction: tid=", Integer.valueOf(transactionId), ", timeout=", Long.valueOf(timeout));
        this.currentTransaction = transaction;
        if (this.primary.send(transaction.packet)) {
            // A packet that expects no reply completes at once, which moves the queue to its next
            // transaction.
            if (transaction.noResponse) {
                completeTransaction(transactionId);
                return;
            } else {
                // Otherwise the queue stays BUSY until completion or until the timeout callback
                // fires.
                this.timer.setTimer(this.timeoutCallback, timeout);
                return;
            }
        }
        // A failed send disconnects the primary, with notification, before the secondary is tried.
        DebugLogger.debug1(2, this.logTag, ": failPrimarySocket");
        this.primary.disconnect(true);
        // With no ready secondary the queue goes OFFLINE, which fails the current transaction
        // because the queue is BUSY with it still set.
        if (!this.secondary.isReady(true)) {
            changeState(QueueState.OFFLINE);
            return;
        }
        // After the swap, the old primary is disconnected and is now the secondary. A second
        // failure therefore finds it not ready and goes OFFLINE, so a transaction is retried at
        // most once this way.
        SocketConnection previousPrimary = this.primary;
        this.primary = this.secondary;
        this.secondary = previousPrimary;
        // currentTransaction is read again because the disconnect callback may have cleared it; in
        // that case the queue moves on instead.
        Transaction pending = this.currentTransaction;
        if (pending != null) {
            doTransaction(pending);
        } else {
            processQueue();
        }
    }

    /**
     * Fails the in-flight transaction, then every queued one in order under the queue's lock, and
     * empties the queue; the state is left unchanged.
     */
    public final void clearQueue() {
        DebugLogger.debug1(8, this.logTag, ": clearTransactionQueue");
        Transaction transaction = this.currentTransaction;
        if (transaction != null) {
            int transactionId = transaction.transactionId;
            this.currentTransaction = null;
            DebugLogger.debug2(1, this.logTag, ": failTransaction: tid=", Integer.valueOf(transactionId));
            for (ConnectionListener listener : (Vector<ConnectionListener>) this.listeners) {
                listener.onTransactionFailed(transactionId);
            }
        }
        synchronized (this.queue) {
            for (Transaction queued : (Vector<Transaction>) this.queue) {
                DebugLogger.debug2(1, this.logTag, ": failTransaction: tid=", Integer.valueOf(queued.transactionId));
                for (ConnectionListener listener : (Vector<ConnectionListener>) this.listeners) {
                    listener.onTransactionFailed(queued.transactionId);
                }
            }
            this.queue.clear();
        }
    }

    /**
     * Completing the in-flight transaction stops its timeout and starts the next one. An id still
     * waiting is taken out of the queue instead, and an unknown id does nothing.
     */
    public final void completeTransaction(int transactionId) {
        DebugLogger.debug2(8, this.logTag, ": transactionComplete: tid=", Integer.valueOf(transactionId));
        Transaction transaction = this.currentTransaction;
        if (transaction != null && transaction.transactionId == transactionId) {
            this.timer.cancelTimer(this.timeoutCallback);
            // currentTransaction must be null before processQueue, because reaching IDLE from BUSY
            // would otherwise report it as failed.
            this.currentTransaction = null;
            processQueue();
            return;
        }
        synchronized (this.queue) {
            Iterator it = this.queue.iterator();
            while (it.hasNext()) {
                // Every queued entry with this id is removed, not just the first.
                if (((Transaction) it.next()).transactionId == transactionId) {
                    DebugLogger.debug1(2, "STP: a transaction is marked complete that has not been sent yet. remove tid=", Integer.valueOf(transactionId));
                    it.remove();
                }
            }
        }
    }

    public final void goOffline() {
        QueueState current = this.state;
        QueueState offline = QueueState.OFFLINE;
        // A STOPPED queue stays stopped; only a running queue can be taken offline here.
        if (current != offline && current != QueueState.STOPPED) {
            DebugLogger.debug1(4, this.logTag, ": offline");
            changeState(offline);
        }
    }

    /**
     * Runs the next transaction if the primary is usable. An unready primary sends the queue
     * OFFLINE and an empty queue makes it IDLE; otherwise the queue becomes BUSY and sends the
     * head.
     */
    public final void processQueue() {
        DebugLogger.debug2(2, this.logTag, ": ProcessTransactions in state=", this.state);
        if (this.currentTransaction != null) {
            DebugLogger.debug2(2, this.logTag, ": Transaction already in progress, state=", this.state);
        }
        if (!this.primary.isReady(true)) {
            DebugLogger.debug3(2, this.logTag, ": Primary socket in state ", this.primary.state, ". Going offline");
            changeState(QueueState.OFFLINE);
            return;
        }
        Transaction transaction = null;
        // firstElement throws when the queue is empty
        try {
            // The head leaves the queue before it is sent, so the queue holds only transactions
            // that have not been sent.
            transaction = (Transaction) this.queue.firstElement();
            this.queue.removeElement(transaction);
        } catch (Exception e) {
        }
        // Example: completing the last transaction from BUSY lands here and switches to IDLE,
        // which also cancels the timeout.
        if (transaction == null) {
            changeState(QueueState.IDLE);
            return;
        }
        QueueState current = this.state;
        QueueState busy = QueueState.BUSY;
        if (current != busy) {
            changeState(busy);
        }
        doTransaction(transaction);
    }

    /**
     * STOPPED fails all pending work and makes queueTransaction return -1 until the state changes.
     */
    public final void stop() {
        changeState(QueueState.STOPPED);
    }

    /**
     * Starts the queue afresh after key agreement: whatever is queued or in flight fails, and the
     * queue waits OFFLINE, taking new transactions, until registration brings it online.
     */
    public final void restart() {
        // If the queue is already OFFLINE this does nothing, because changeState ignores a
        // repeated state.
        changeState(QueueState.OFFLINE);
    }
}
