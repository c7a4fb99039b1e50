/*
 * Chat event that names one message id to purge, and it is equal to and hashed by that id alone.
 */
package app.messaging3;

public final class PurgeSendingMessageEvent extends ChatEvent {
    public final long messId;

    public PurgeSendingMessageEvent(long messId) {
        this.messId = messId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PurgeSendingMessageEvent)) return false;

        PurgeSendingMessageEvent that = (PurgeSendingMessageEvent) obj;
        return messId == that.messId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode xors the high and low halves, so messId 7 hashes to 7.
        return Long.hashCode(messId);
    }

    @Override
    public String toString() {
        return "PurgeSendingMessage(messId=" + messId + ')';
    }
}
