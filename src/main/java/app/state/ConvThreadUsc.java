package app.state;

/**
 * Reads and resets the message counts of a conversation (a message context id), and finds a
 * message's place in it, from the service's message store. ConvThreadUscImpl implements it.
 */
public interface ConvThreadUsc {

    /** Position of message mid among the context's messages by time, or -1. */
    int getPositionOfMessageInContext(long id, long mid);

    void resetNewMessageCount(long id);

    /** Messages of the context not opened yet. */
    int getMessageCount(long id);

    /** All messages stored for the context. */
    int getNewMessageCount(long id);

    /** All messages stored for the context: above 0 when the conversation has any. */
    default int messageCount(long id) {
        return getNewMessageCount(id);
    }
}
