/*
 * Runs as a task that settles a failed HTTP transaction of a TransactionProcessor. It either
 * reports a mapped error code to the current request's listener, or puts a retryable request back
 * at the head of the queue and arms the backoff timer. Each reporting path clears
 * currentTransaction and calls processTransactions so the next queued request starts. The retry
 * path also clears it but only arms the timer, mutating the shared retryCount and backoffDelay.
 */
package app.transaction;

import app.audio2.ExpiryTimer;
import app.messages.TimerService;
import task.Task;
import callback.CallbackAdapter;
import com.milalia.eptt.core.platform.DataHandler;
import com.milalia.eptt.core.platform.DebugLogger;

public final class ErrorHandler extends Task {
    public final int code;
    public final String extra;
    public final int errorCode;
    public final TransactionProcessor session;

    public ErrorHandler(TransactionProcessor session, int errorCode, int code, String extra) {
        this.session = session;
        this.errorCode = errorCode;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int error = this.errorCode;
        int code = this.code;
        String extra = this.extra;
        DebugLogger.debug6(1, "TP", ": error=", Integer.valueOf(error), ", code=", Integer.valueOf(code), ", extra=", extra);
        TransactionProcessor transactionProcessor = this.session;
        TransactionRequest transactionRequest = transactionProcessor.currentTransaction;
        // A null current transaction means nothing is waiting for this error, so it is dropped
        // without touching the retry state.
        if (transactionRequest == null) {
            DebugLogger.debug1(1, "TP", ": currentTransaction null. ignore error");
            return;
        }
        DataHandler dataHandler = transactionRequest.listener;
        boolean retryable = transactionRequest.retryable;
        // Error codes 2, 5, 4 and 3 are reported as 5, 7, 3 and 6 even when the request is
        // retryable, because they are checked before the retry branch.
        if (error == 2) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 5, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        if (error == 5) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 7, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        if (error == 4) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 3, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        if (error == 3) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 6, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        if (retryable) {
            // Index 0 puts the failed request ahead of everything else queued, so it is the first
            // to be sent again.
            transactionProcessor.transactions.add(0, transactionRequest);
            transactionProcessor.currentTransaction = null;
            int retries = transactionProcessor.retryCount + 1;
            transactionProcessor.retryCount = retries;
            ExpiryTimer expiryTimer = transactionProcessor.backoffTimerTask;
            TimerService timerService = transactionProcessor.scheduler;
            // The first two counted failures retry after a fixed 2000 ms; from the third on, the
            // doubling backoffDelay is used.
            if (retries <= 2) {
                DebugLogger.debug1(8, "TP", ": Start backoff timer (auto retry)");
                timerService.setTimer(expiryTimer, 2000L);
                return;
            }
            DebugLogger.debug2(8, "TP", ": startBackoffTimer=", Integer.valueOf(transactionProcessor.backoffDelay));
            timerService.setTimer(expiryTimer, transactionProcessor.backoffDelay);
            // Example: with backoffDelay at 20000, the third failure waits 20000 ms and leaves
            // 40000; the fourth waits 40000 and leaves 60000, since 80000 is capped.
            transactionProcessor.backoffDelay *= 2;
            if (transactionProcessor.backoffDelay == 240000) {
                transactionProcessor.backoffDelay *= 2;
            }
            if (transactionProcessor.backoffDelay > 60000) {
                transactionProcessor.backoffDelay = 60000;
                return;
            }
            return;
        }
        // Codes 0 and 6 reach here only for requests that are not retryable, and they map to 2 and
        // 8; any other code maps to 1.
        if (error == 0) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 2, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        if (error == 6) {
            ((CallbackAdapter) dataHandler).onError(transactionRequest, 8, extra);
            transactionProcessor.currentTransaction = null;
            transactionProcessor.processTransactions();
            return;
        }
        ((CallbackAdapter) dataHandler).onError(transactionRequest, 1, extra);
        transactionProcessor.currentTransaction = null;
        transactionProcessor.processTransactions();
    }
}
