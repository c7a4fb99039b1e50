package app.messaging;

import com.milalia.eptt.core.common.Message;
import com.milalia.eptt.core.common.MessageDeliveryStatus;
import com.milalia.eptt.core.common.MessageMetaData;
import com.milalia.eptt.core.common.MessageStatusMetaData;

/**
 * Receives what the messaging manager learns from the message web service: the message list, a
 * fetched message, read statuses, delivery status and failures. It also says from which message id
 * the next list fetch starts.
 */
public interface MessagingObserver {

    /** The highest message id already held; the list is fetched for messages after it. */
    long getLastMessageId();

    /** A request could not be made: code is the failure, where names the request. */
    void onError(int code, String where);

    /**
     * The reply to a message request: mid (-1 when it carries none), the request state and the
     * result (0 on success).
     */
    void onMessageError(long mid, int state, int result);

    /** The message list: counts, whether more follow, and the messages' metadata (null if none). */
    void onMessageList(int total, int unopened, boolean hasMore, MessageMetaData[] messages);

    /** The server's notice of the conversation counts: total and unopened. */
    void onMessageCount(int total, int unopened);

    /** One fetched message with its content. */
    void onMessage(Message message);

    /** The read and delivery statuses of the messages. */
    void onStatuses(MessageStatusMetaData[] statuses);

    /** The per-receiver delivery status of one sent message. */
    void onDeliveryStatus(MessageDeliveryStatus status);
}
