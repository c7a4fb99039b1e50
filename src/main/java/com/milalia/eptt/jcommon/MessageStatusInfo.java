/*
 * Runs queued HTTP transactions on a single background thread. addTransaction appends a poster
 * under the vector's lock and starts the thread the first time it is called. run waits on that
 * same monitor while the queue is empty, removes the head, and executes it outside the lock, so
 * new requests can be queued during a network call. Transactions therefore run one after another
 * in first-in, first-out order.
 */
package com.milalia.eptt.jcommon;

import java.util.Vector;

import com.milalia.eptt.core.platform.DebugLogger;

final class MessageStatusInfo implements Runnable {

    private final Vector transactions = new Vector();
    /**
     * Set under the vector's lock in addTransaction, so only the first call starts a thread.
     */
    private boolean running = false;

    public final void addTransaction(BleErrorPoster transaction) {
        DebugLogger.debug0(8, "HTTP: addTransaction");

        synchronized (this.transactions) {
            if (!this.running) {
                this.running = true;
                new Thread(this, "HttpTransactionProcessor").start();
            }
            this.transactions.add(transaction);
            this.transactions.notifyAll();
        }
    }

    @Override
    public final void run() {
        DebugLogger.debug0(8, "HTTP: start transaction processor");
        this.running = true;

        while (this.running) {
            // Wait until we have a transaction.
            synchronized (this.transactions) {
                while (transactions.isEmpty()) {
                    try {
                        this.transactions.wait();
                    } catch (InterruptedException exception) {
                        DebugLogger.exception(exception);
                        this.running = false;
                    }
                }
            }
            DebugLogger.debug2(8, "HTTP: Wake up to process ", transactions.size(), " transactions.");
            BleErrorPoster transaction = null;
            // The transaction runs outside the lock, so addTransaction is not blocked by a slow
            // request.
            if (this.running && !transactions.isEmpty()) {
                synchronized (this.transactions) {
                    if (this.transactions.size() > 0) {
                        transaction = (BleErrorPoster) this.transactions.firstElement();
                        this.transactions.remove(0);
                    }
                }

                if (transaction != null) {
                    transaction.execute();
                }
            }
        }
        DebugLogger.debug0(8, "HTTP: exit transaction processor");
    }
}
