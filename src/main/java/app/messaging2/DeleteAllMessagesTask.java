/*
 * Queues one request that applies status 2 to all messages at once, but only after checking that
 * the manager is connected and ready. A failed check reports through the observer and queues
 * nothing. On success the request carries the session's transaction nonce as hex, is packed to a
 * string and goes to the manager's request queue.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.StatusAllMessageRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class DeleteAllMessagesTask extends Task {

    public final MessagingManager messaging;

    public DeleteAllMessagesTask(MessagingManager messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "deleteAllMessages");
            return;
        }

        DebugLogger.debug0(8, "MMv2: deleteAllMessages");

        WebserviceRequest wr = new WebserviceRequest(
                new StatusAllMessageRequest(2),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));

        String p = messaging.requestPacker.packWebserviceRequest(wr);

        MessageRequestItem item = new MessageRequestItem(messaging, p);
        // State 5 tags this item as the delete-all request; MarkAllReadTask builds the same
        // request type with status 1 and state 4.
        item.state = 5;
        messaging.requestQueue.enqueue(item);
    }
}
