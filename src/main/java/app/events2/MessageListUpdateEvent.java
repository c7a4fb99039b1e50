/*
 * Message-manager event carrying three counts for a message list: new, unopened and total.
 * Equality needs all three to match, and the hash and text use them in that order.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class MessageListUpdateEvent extends MessageManagerEvent {
    public final int newMessageCount;
    public final int totalCount;
    public final int unopenedCount;

    /**
     * Constructor order is new, unopened, total; keep callers aligned, since all three are plain
     * ints and a swap still compiles.
     */
    public MessageListUpdateEvent(int newMessageCount, int unopenedCount, int totalCount) {
        super("MessageListUpdate", null);
        this.newMessageCount = newMessageCount;
        this.unopenedCount = unopenedCount;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessageListUpdateEvent) && this.newMessageCount == ((MessageListUpdateEvent) obj).newMessageCount && this.unopenedCount == ((MessageListUpdateEvent) obj).unopenedCount && this.totalCount == ((MessageListUpdateEvent) obj).totalCount;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Read inside out, this is ((new * 31) + unopened) * 31 + total, so counts 1, 2, 3 hash to
        // (1*31+2)*31+3 = 1026.
        return Integer.valueOf(this.totalCount).hashCode() + ((Integer.valueOf(this.unopenedCount).hashCode() + (Integer.valueOf(this.newMessageCount).hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageListUpdate(newMessageCount=");
        sb.append(this.newMessageCount);
        sb.append(", unopenedCount=");
        sb.append(this.unopenedCount);
        sb.append(", totalCount=");
        sb.append(this.totalCount);
        sb.append(")");
        return sb.toString();
    }
}
