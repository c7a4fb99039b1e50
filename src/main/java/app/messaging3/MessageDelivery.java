/*
 * Immutable delivery report for one message in one context, holding total, received and opened
 * counts, with value equality over all five fields.
 */
package app.messaging3;

public final class MessageDelivery {
    public final long contextId;
    public final long mid;
    public final int total;
    public final int received;
    public final int opened;

    public MessageDelivery(long contextId, long mid, int total, int received, int opened) {
        this.contextId = contextId;
        this.mid = mid;
        this.total = total;
        this.received = received;
        this.opened = opened;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageDelivery)) return false;

        MessageDelivery that = (MessageDelivery) obj;
        // Every count takes part in equality, so a report whose received or opened count has
        // changed is a different value.
        long contextId = this.contextId;
        long thatContextId = that.contextId;
        if (contextId != thatContextId) return false;
        if (this.mid != that.mid) return false;
        if (this.total != that.total) return false;
        if (this.received != that.received) return false;
        return this.opened == that.opened;
    }

    @Override
    public int hashCode() {
        long contextId = this.contextId;
        // Example: contextId 1, mid 2, total 3, received 1, opened 0 gives 1, then 33, 1026, 31807
        // and finally 986017.
        int result = Long.hashCode(contextId);
        result = 31 * result + Long.hashCode(this.mid);
        result = 31 * result + Integer.hashCode(this.total);
        result = 31 * result + Integer.hashCode(this.received);
        result = 31 * result + Integer.hashCode(this.opened);
        return result;
    }

    @Override
    public String toString() {
        return "MessageDelivery(contextId=" + contextId + ", mid=" + mid + ", total=" + total + ", received=" + received + ", opened=" + opened + ')';
    }
}
