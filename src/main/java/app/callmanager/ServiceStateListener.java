/*
 * Maps queue state changes of the call manager's idle link to session states: BUSY becomes 7 and
 * IDLE becomes 4. Other states, and events from any other queue, change nothing. A request to go
 * online forces re-registration, and transaction failures are ignored.
 */
package app.callmanager;

import states.QueueState;
import protocol.ConnectionListener;
import protocol.TransactionQueue;

public final class ServiceStateListener implements ConnectionListener {
    public final CallManager callManager;
    public final TransactionQueue session;

    public ServiceStateListener(CallManager callManager, TransactionQueue session) {
        this.callManager = callManager;
        this.session = session;
    }

    @Override
    public final void onTransactionFailed(int messageType) {}

    @Override
    public final void requestOnline() {
        this.callManager.primaryModule.forceReRegister();
    }

    @Override
    public final void onStateChanged(QueueState state) {
        CallManager callManager = this.callManager;
        TransactionQueue transactionQueue = callManager.stpIdleLink;
        TransactionQueue transactionQueue2 = this.session;
        // Identity comparison: a listener built for a queue that is no longer stpIdleLink has no
        // effect.
        if (transactionQueue2 == transactionQueue) {
            if (state == QueueState.BUSY) {
                callManager.setSessionState(7);
            } else if (state == QueueState.IDLE) {
                callManager.setSessionState(4);
            }
        }
    }
}
