package app.messaging3;

import java.util.Arrays;

/**
 * New message ids that arrived in one conversation, handed to the message repository. Equality
 * compares the ids by content.
 */
public final class NewMessage {
    public final long contextId;
    public final long[] newMessageIds;

    public NewMessage(long contextId, long[] newMessageIds) {
        this.contextId = contextId;
        this.newMessageIds = newMessageIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NewMessage)) return false;

        NewMessage that = (NewMessage) obj;
        return contextId == that.contextId && Arrays.equals(newMessageIds, that.newMessageIds);
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(contextId) + Arrays.hashCode(newMessageIds);
    }

    @Override
    public String toString() {
        return "NewMessage(contextId=" + contextId + ", newMessageIds=" + Arrays.toString(newMessageIds) + ')';
    }
}
