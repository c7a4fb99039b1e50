/*
 * Reacts to failed network transactions for one of three owners, with mode set by the constructor
 * used: 0 for the app.call2 CallManager, 1 for an IpTransactionHandler, and any other value for a
 * ListProcessor. In the first two modes, the failure is matched to the owner's records by
 * transaction id, and each match is removed and reported. Failed invites become call errors, while
 * failed IP transactions are reported by message type before the handler is told its transactions
 * are done. A list processor is simply returned to IDLE, and state changes and online requests are
 * ignored in every mode.
 */
package app.call2;

import app.callmanager.GroupPresenceListener;
import com.milalia.eptt.core.platform.DebugLogger;
import lists.ListProcessor;
import states.QueueState;
import protocol.ConnectionListener;
import registration.IpTransactionHandler;
import registration.Transaction;
import states.ListState;

import java.util.Iterator;

public final class TransactionListenerAdapter implements ConnectionListener {

    /**
     * Chooses the branch in onTransactionFailed and how owner is cast; values other than 0 and 1
     * are treated as a ListProcessor.
     */
    public int mode;
    public final Object owner;

    public TransactionListenerAdapter(int i, Object o) {
        mode = i;
        owner = o;
    }

    public TransactionListenerAdapter(CallManager callManager) {
        this(0, callManager);
    }

    @Override
    public void onStateChanged(QueueState status) {
        // no-op
    }

    @Override
    public void onTransactionFailed(int nwTid) {
        CallData invite = null;

        switch (mode) {
            case 0:
                //find the invite request with same transaction ID as that of failed invite
                synchronized(((CallManager) owner).pendingInvites) {
                    // The search stops at the first invite whose requestHandle matches; the lock
                    // is released after the search and taken again for the removal below.
                    Iterator<CallData> ix = ((CallManager) owner).pendingInvites.iterator();
                    while (ix.hasNext() && (invite == null)) {
                        CallData call = ix.next();
                        if (call.requestHandle == nwTid) {
                            invite = call;
                        }
                    }
                }
                if (invite != null) {
                    synchronized (((CallManager) owner).pendingInvites) {
                        ((CallManager) owner).pendingInvites.remove(invite);
                    }
                    //since we were unable to send the invite, we should retry the emergency soon.
                    if ((((CallManager) owner).emergencyGroupId > 0)
                            && (invite.groupId == ((CallManager) owner).emergencyGroupId)) {
                        DebugLogger.debug0(2, "CMI: Failed to setup call. Restart emergency call timer");
                        ((CallManager) owner).scheduler.setTimer(((CallManager) owner).emergencyTimeout,
                            1000L);
                    }
                    // Group invites report error 16 and private ones error 15, both with call id
                    // -1.
                    if (invite.groupCall) {
                        ((CallManager) owner).callListener.onCallError(-1, 16, "Invite failure");
                    } else {
                        ((CallManager) owner).callListener.onCallError(-1, 15, "Invite failure");
                    }
                }
                break;
            case 1:
                // Every transaction with the failed id is handled, not only the first: message id
                // 16 reports error 13, 56 reports a presence failure for its gid, others report
                // nothing, then the idle network failure handling runs and the entry is removed
                // through the iterator.
                synchronized (((IpTransactionHandler) owner).transactions) {
                    Iterator<Transaction> sTransIx = ((IpTransactionHandler) owner).transactions.iterator();
                    while (sTransIx.hasNext()) {
                        Transaction trn = sTransIx.next();
                        if ((trn != null) && (trn.tid == nwTid)) {
                            DebugLogger.debug1(2, "IP: Transaction Failure, tid=", nwTid);
                            int tmpId = trn.msgId;
                            int tmpGid = trn.gid;
                            app.callmanager.CallManager manager = ((GroupPresenceListener) (((IpTransactionHandler) owner).listener)).core;

                            switch (tmpId) {
                                case 16:
                                    manager.callback.reportError(13, null);
                                    break;
                                case 56:
                                    manager.callback.reportGroupMemberPresenceFailure(tmpGid);
                            }
                            app.callmanager.CallManager.handleIdleNetworkFailure(manager, false);
                            sTransIx.remove();
                        }
                    }
                }
                // onTransactionsDone runs after the lock is released, whether or not any
                // transaction matched.
                IpTransactionHandler.onTransactionsDone((IpTransactionHandler) owner);
                break;
            // The list processor is set back to IDLE before its listener receives state change 2.
            default:
                ((ListProcessor) owner).setState(ListState.IDLE);
                ((ListProcessor) owner).listener.onStateChange(2);
        }
    }

    public TransactionListenerAdapter(IpTransactionHandler handler) {
        this(1, handler);
    }

    @Override
    public void requestOnline() {
        // no-op
    }

    public TransactionListenerAdapter(ListProcessor processor) {
        this(2, processor);
    }
}
