/*
 * Message-manager event carrying a context id, a tmpId and a mid (all long) plus an integer
 * result. All four values decide equality, hash and text.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class SentMessageEvent extends MessageManagerEvent {
    public final long contextId;
    public final long mid;
    public final int result;
    public final long tmpId;

    /**
     * Parameter order contextId, tmpId, mid, result is the same order used by equals, hashCode and
     * toString. Because three longs sit in a row, a swapped argument still compiles.
     */
    public SentMessageEvent(long contextId, long tmpId, long mid, int result) {
        super("SentMessage", null);
        this.contextId = contextId;
        this.tmpId = tmpId;
        this.mid = mid;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SentMessageEvent) && this.contextId == ((SentMessageEvent) obj).contextId && this.tmpId == ((SentMessageEvent) obj).tmpId && this.mid == ((SentMessageEvent) obj).mid && this.result == ((SentMessageEvent) obj).result;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Inside out, this is ((contextId * 31 + tmpId) * 31 + mid) * 31 + result; ids 1, 2, 3
        // with result 4 give 31810, since each small long hashes to itself.
        return Integer.valueOf(this.result).hashCode() + ((Long.hashCode(this.mid) + ((Long.hashCode(this.tmpId) + (Long.hashCode(this.contextId) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SentMessage(contextId=");
        sb.append(this.contextId);
        sb.append(", tmpId=");
        sb.append(this.tmpId);
        sb.append(", mid=");
        sb.append(this.mid);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(")");
        return sb.toString();
    }
}
