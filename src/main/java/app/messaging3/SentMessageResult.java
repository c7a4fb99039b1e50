/*
 * Immutable outcome of sending a message: context id, temporary id, message id and an integer
 * result, compared and hashed over all four fields.
 */
package app.messaging3;

public final class SentMessageResult {
    public final long contextId;
    public final long tmpId;
    public final long mid;
    public final int result;

    /**
     * The three long ids come in the order contextId, tmpId, mid, and swapping any two still
     * compiles.
     */
    public SentMessageResult(long contextId, long tmpId, long mid, int result) {
        this.contextId = contextId;
        this.tmpId = tmpId;
        this.mid = mid;
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SentMessageResult)) return false;

        SentMessageResult that = (SentMessageResult) obj;
        if (this.contextId != that.contextId) return false;
        if (this.tmpId != that.tmpId) return false;
        if (this.mid != that.mid) return false;
        return this.result == that.result;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.contextId);
        result = 31 * result + Long.hashCode(this.tmpId);
        result = 31 * result + Long.hashCode(this.mid);
        // result is folded last, so two outcomes that differ only in result still hash differently
        // unless the codes collide.
        result = 31 * result + Integer.hashCode(this.result);
        return result;
    }

    @Override
    public String toString() {
        // Prints the prefix MessageSent, shared with MessageSentEvent, rather than the class name.
        return "MessageSent(contextId=" + contextId + ", tmpId=" + tmpId + ", mid=" + mid + ", result=" + result + ')';
    }
}
