/*
 * Queues a request that sets one status value on one message, after the connected, ready and
 * id-range checks. The item keeps the message id, so the duplicate check in GetMessageTask also
 * sees pending status updates.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.StatusMessageRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class StatusMessageTask extends Task {

    public final MessagingManager messaging;
    public final long messageId;
    public final int status;

    public StatusMessageTask(final MessagingManager messaging, final long messageId, final int status) {
        this.messaging = messaging;
        this.messageId = messageId;
        this.status = status;
    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "statusMessage");
            return;
        }

        // Ids above Integer.MAX_VALUE are refused because the id is cast to int for both the
        // request and the item.
        if (messageId < 0 || messageId > Integer.MAX_VALUE) {
            messaging.observer.onError(60, "Invalid mid");
            return;
        }

        DebugLogger.debug3(8, "MMv2: statusMessage: mid=", messageId, ", status=", status);

        WebserviceRequest wr = new WebserviceRequest(
                new StatusMessageRequest(
                        (int) messageId,
                        status
                ),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));
        String p = messaging.requestPacker.packWebserviceRequest(wr);

        MessageRequestItem item = new MessageRequestItem(messaging, p, (int) messageId);
        // State 3 tags this item as a single-message status update.
        item.state = 3;
        messaging.requestQueue.enqueue(item);
    }
}
