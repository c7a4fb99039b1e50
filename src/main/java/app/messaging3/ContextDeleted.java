/*
 * Message list event that names a deleted context by its id, and equality and hash depend only on
 * that id.
 */
package app.messaging3;

public final class ContextDeleted extends MessageListEvent {
    public final long contextId;

    public ContextDeleted(long contextId) {
        this.contextId = contextId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContextDeleted)) return false;

        ContextDeleted that = (ContextDeleted) obj;
        return contextId == that.contextId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode xors the high and low 32 bits, so contextId 5 hashes to 5.
        return Long.hashCode(contextId);
    }

    @Override
    public String toString() {
        return "ContextDeleted(cxtId=" + contextId + ')';
    }
}
