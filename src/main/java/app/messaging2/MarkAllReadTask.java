/*
 * Queues one request that applies status 1 to all messages, after the connected and ready checks.
 * A failed check reports through the observer and queues nothing. Otherwise the request carries
 * the session's transaction nonce as hex, is packed to a string and is enqueued.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.StatusAllMessageRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class MarkAllReadTask extends Task {

    public final MessagingManager messaging;

    public MarkAllReadTask(final MessagingManager messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "markAllMessagesAsRead");

            return;
        }

        DebugLogger.debug0(8, "MMv2: markAllAsRead");

        WebserviceRequest wr = new WebserviceRequest(
                new StatusAllMessageRequest(1),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));

        String p = messaging.requestPacker.packWebserviceRequest(wr);

        MessageRequestItem item = new MessageRequestItem(messaging, p);
        // State 4 marks this item as the mark-all-read request, separate from delete-all's state
        // 5.
        item.state = 4;
        messaging.requestQueue.enqueue(item);
    }
}
