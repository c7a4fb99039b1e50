/*
 * Validates and queues an outgoing message. After the connected and ready checks, it requires
 * either a positive group id or a valid list of user ids, plus text or an image. It then caps the
 * combined byte size before it packs the request with the session and enqueues it.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.common.OutgoingMessage;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.SendMessageRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class SendMessageTask extends Task {

    public final MessagingManager messaging;
    public final OutgoingMessage message;

    public SendMessageTask(final MessagingManager messaging, final OutgoingMessage message) {
        this.messaging = messaging;
        this.message = message;
    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "sendMessage");
            return;
        }

        boolean haveGoodRecipients = false;

        // A positive group id is enough on its own, and toUids is then not checked at all.
        if (message.toGid > 0) {
            haveGoodRecipients = true;
        } else if (message.toUids != null) {
            int n = message.toUids.length;
            // At most 127 uids are allowed, and each must be positive. An empty array fails this
            // check.
            boolean ok = n > 0 && n < 128;

            // The loop stops at the first non-positive uid; for example, {5, 0, 9} fails at index
            // 1.
            for (int i = 0; i < n && ok; i++) {
                ok = message.toUids[i] > 0;
            }

            haveGoodRecipients = ok;
        }

        // Null toUids with a toGid of 0 or less leave haveGoodRecipients false.
        boolean sendOK = haveGoodRecipients && (message.text != null || message.image != null);

        if (!sendOK) {
            messaging.observer.onError(60, "sendMessage: no valid group or contacts to send to, or no content included");
            return; // no sending without valid recipients (group or contacts) and content
        }

        int totalLength = 0;

        if (message.text != null) {
            // getBytes() uses the platform default charset, so a multi-byte character adds more
            // than one to the total.
            totalLength += message.text.getBytes().length;
        }


        if (message.image != null) {
            totalLength += message.image.getBytes().length;
        }

        // Example: 10 text bytes plus 10,223,607 image bytes gives 10,223,617, one over the limit,
        // while exactly 10,223,616 passes.
        if (totalLength > MessagingManager.MESSAGE_LENGTH_MAX) {
            // error: message contents exceed max allowable length
            messaging.observer.onError(60, "sendMessage: message length exceeds maximum: " + totalLength);
            return;
        }

        DebugLogger.debug0(8, "MMv2: sendMessage");

        WebserviceRequest wr = new WebserviceRequest(
                new SendMessageRequest(
                        messaging.session,
                        message
                ),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));
        String p = messaging.requestPacker.packWebserviceRequest(wr);

        MessageRequestItem item = new MessageRequestItem(messaging, p);
        // State 2 tags the send request; its message id is -1, so the duplicate check in
        // GetMessageTask never matches it.
        item.state = 2;
        messaging.requestQueue.enqueue(item);
    }
}
