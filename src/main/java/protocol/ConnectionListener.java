/*
 * Receives TransactionQueue's state changes, failed transaction ids, and requests to go online
 * when work arrives offline.
 */
package protocol;

import states.QueueState;

public interface ConnectionListener {
    void onStateChanged(QueueState state);

    void onTransactionFailed(int transactionId);

    void requestOnline();
}
