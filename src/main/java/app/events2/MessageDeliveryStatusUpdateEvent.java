/*
 * Message-manager event carrying a context id and a message id (both long) plus total, received
 * and opened counts. The five values together define equality, a 31-based hash and the toString
 * text.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

public final class MessageDeliveryStatusUpdateEvent extends MessageManagerEvent {
    public final long contextId;
    public final int opened;
    public final long mid;
    public final int received;
    public final int total;

    /**
     * Parameters arrive as contextId, mid, total, received, opened, which differs from the field
     * declaration order. equals, hashCode and toString follow the parameter order.
     */
    public MessageDeliveryStatusUpdateEvent(long contextId, long mid, int total, int received, int opened) {
        super("MessageDeliveryStatusUpdate", null);
        this.contextId = contextId;
        this.mid = mid;
        this.total = total;
        this.received = received;
        this.opened = opened;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MessageDeliveryStatusUpdateEvent)) {
                return false;
            }
            MessageDeliveryStatusUpdateEvent messageDeliveryStatusUpdateEvent = (MessageDeliveryStatusUpdateEvent) obj;
            // All five values are primitives, so each is compared with ==.
            if (!(this.contextId == messageDeliveryStatusUpdateEvent.contextId && this.mid == messageDeliveryStatusUpdateEvent.mid && this.total == messageDeliveryStatusUpdateEvent.total && this.received == messageDeliveryStatusUpdateEvent.received && this.opened == messageDeliveryStatusUpdateEvent.opened)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds a long to an int by XOR of its high and low halves, so small
        // non-negative ids hash to themselves.
        int result = Long.hashCode(this.contextId) * 31;
        result = (Long.hashCode(this.mid) + result) * 31;
        result = (Integer.valueOf(this.total).hashCode() + result) * 31;
        result = (Integer.valueOf(this.received).hashCode() + result) * 31;
        // For contextId 1, mid 2, total 3, received 4 and opened 5, the hash is
        // (((1*31+2)*31+3)*31+4)*31+5 = 986115.
        return Integer.valueOf(this.opened).hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageDeliveryStatusUpdate(contextId=");
        sb.append(this.contextId);
        sb.append(", mid=");
        sb.append(this.mid);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", received=");
        sb.append(this.received);
        sb.append(", opened=");
        sb.append(this.opened);
        sb.append(")");
        return sb.toString();
    }
}
