package app.messages;

/**
 * A message's delivery status as DispatchTask kind 3 hands it to the message listeners: its
 * conversation (messageId) and mid (timestamp), in the order of MessageDeliveryStatusUpdateEvent's
 * arguments, and how many participants there are, have received it and have read it.
 */
public final class MessageIdentity {
    public final long messageId;
    public final long timestamp;
    public final int statusCode;
    public final int deliveredCount;
    public final int readCount;

    public MessageIdentity(long messageId, long timestamp, int statusCode, int deliveredCount, int readCount) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.statusCode = statusCode;
        this.deliveredCount = deliveredCount;
        this.readCount = readCount;
    }
}
