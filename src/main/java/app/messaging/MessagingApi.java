package app.messaging;

/**
 * The messaging manager as the service drives it: fetch the message list once connected, or from
 * a given message id.
 */
public interface MessagingApi {

    /** Fetches the message list from the observer's last message id, once an observer is set. */
    void startFetch();

    /** Queues a fetch of the messages after sinceMid. */
    void enqueueFetchSince(long sinceMid);
}
