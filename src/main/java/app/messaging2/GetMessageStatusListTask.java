/*
 * Queues a request for the status list of messages. It is guarded only by statusListReady, not by
 * the connected and ready flags that the other tasks check.
 */
package app.messaging2;

import com.milalia.eptt.core.common.Helpers;
import com.milalia.eptt.core.webservice.MessageStatusListRequest;
import com.milalia.eptt.core.webservice.WebserviceRequest;
import com.milalia.eptt.jcommon.VoicePrivacyManager;
import task.Task;

@SuppressWarnings("WeakerAccess")
public final class GetMessageStatusListTask extends Task {

    public final MessagingManager messaging;

    public GetMessageStatusListTask(MessagingManager messaging) {
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        // MessagingManager's constructor starts this flag false, so the request is refused with
        // error 33 until other code sets it.
        if (!messaging.statusListReady) {
            messaging.observer.onError(33, "getMessageStatusList");

            return;
        }

        WebserviceRequest wr = new WebserviceRequest(
                new MessageStatusListRequest(),
                Helpers.toHexString(((VoicePrivacyManager) messaging.session).getTransactionNonce()));

        String p = messaging.requestPacker.packWebserviceRequest(wr);

        MessageRequestItem item = new MessageRequestItem(messaging, p);
        // State 6 tags the status-list item.
        item.state = 6;
        messaging.requestQueue.enqueue(item);
    }
}
