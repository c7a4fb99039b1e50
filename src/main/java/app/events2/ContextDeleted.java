/*
 * Message-manager event naming a deleted context by its long id; two events are equal exactly when
 * their ids match.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class ContextDeleted extends MessageManagerEvent {

    public final long contextId;

    public ContextDeleted(long contextId) {
        super("ContextDeleted", null);
        this.contextId = contextId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContextDeleted)) return false;

        var otherObj = (ContextDeleted) other;

        return contextId == otherObj.contextId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the upper 32 bits into the lower ones, so ids that differ only in
        // their upper half still hash apart. For example, 1L<<32 hashes to 1 while 0 hashes to 0.
        return Long.hashCode(this.contextId);
    }

    @Override
    public String toString() {
        return "ContextDeleted(contextId=" + this.contextId + ")";
    }
}
