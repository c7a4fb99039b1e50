/*
 * Queues a request for the message list from a given message id, once the manager is connected and
 * ready and the id is valid. MessagingManager.enqueueFetchSince posts this task and it runs later
 * on the task runner, so the checks see the state at run time, not at posting time.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.webservice.MessageListRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class GetMessageListTask extends Task {

    public final MessagingManager messaging;
    public final long sinceMessageId;

    public GetMessageListTask(final MessagingManager messaging, final long sinceMessageId) {
        this.messaging = messaging;
        this.sinceMessageId = sinceMessageId;
    }

    @Override
    public final void run() {
        if (!messaging.connected) {
            messaging.observer.onError(49, "Messaging");
            return;
        }

        if (!messaging.ready) {
            messaging.observer.onError(33, "getMessageList");
            return;
        }

        // The id must fit a non-negative int because it is cast below; 2147483648 would otherwise
        // wrap to a negative value.
        if (sinceMessageId < 0 || sinceMessageId > Integer.MAX_VALUE) {
            messaging.observer.onError(60, "Invalid mid");
            return;
        }

        DebugLogger.debug1(64, "MM: getMessageList sinceMid=", sinceMessageId);

        WebserviceRequest webserviceRequest = new WebserviceRequest(
                new MessageListRequest(
                        (int) sinceMessageId,
                        null),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));
        String p = messaging.requestPacker.packWebserviceRequest(webserviceRequest);

        MessageRequestItem item = new MessageRequestItem(messaging, p);
        // State 0 marks this item as a list fetch.
        item.state = 0;
        messaging.requestQueue.enqueue(item);
    }

}
