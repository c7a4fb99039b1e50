/*
 * Queues a request for one message by id, unless a request carrying the same id is already running
 * or waiting. After the connected, ready and id-range checks, it builds and packs the request,
 * tags the item with the id, and scans the request queue before enqueuing. A duplicate is only
 * logged, and nothing is reported to the observer.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.MessageRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import app.transaction.TransactionProcessor;
import app.transaction.TransactionRequest;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class GetMessageTask extends Task {

    public final MessagingManager messaging;
    public final long messageId;

    public GetMessageTask(final MessagingManager session, final long messageId) {
        this.messaging = session;
        this.messageId = messageId;

    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "getMessage");
            return;
        }

        if (messageId < 0 || messageId > Integer.MAX_VALUE) {
            messaging.observer.onError(60, "Invalid mid");
            return;
        }

        WebserviceRequest wr = new WebserviceRequest(
                new MessageRequest(
                        "getMessage",
                        (int) messageId),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));
        String p = messaging.requestPacker.packWebserviceRequest(wr);

        // Passing the id lets later GetMessageTask runs find this item; items built without an id
        // carry -1, which a validated id never equals.
        MessageRequestItem item = new MessageRequestItem(messaging, p, (int) messageId);
        item.state = 1;

        // Example: if mid 7 is being fetched or is queued, a second fetch for 7 is dropped here.
        if (isDuplicateMessageId(messaging.requestQueue, item)) {
            DebugLogger.debug1(2, "MM: duplicate getMessage mid=", messageId);
        } else {
            messaging.requestQueue.enqueue(item);
        }
    }

    // true if the running or a queued request already fetches this message id
    private static boolean isDuplicateMessageId(final TransactionProcessor requestQueue, final MessageRequestItem item) {
        // The running transaction is checked separately because it is held in currentTransaction,
        // not in the transactions list. Any MessageRequestItem with the same id counts as a
        // duplicate, including a status update queued by StatusMessageTask.
        TransactionRequest currentTransaction = requestQueue.currentTransaction;
        if (currentTransaction instanceof MessageRequestItem) {
            MessageRequestItem currentMessageRequest = (MessageRequestItem) currentTransaction;
            if (currentMessageRequest.messageId == item.messageId) {
                return true;
            }
        }

        for (Object request : requestQueue.transactions) {
            if (request instanceof MessageRequestItem) {
                MessageRequestItem mr = (MessageRequestItem) request;
                if (mr.messageId == item.messageId) {
                    return true;
                }
            }
        }

        return false;
    }
}
