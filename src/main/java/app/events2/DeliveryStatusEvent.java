/*
 * Message-manager event that wraps a single MessageDeliveryStatus. Value equality, hashing and the
 * readable string are all built from that one status field.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import com.milalia.eptt.core.common.MessageDeliveryStatus;

public final class DeliveryStatusEvent extends MessageManagerEvent {
    public final MessageDeliveryStatus status;

    public DeliveryStatusEvent(MessageDeliveryStatus messageDeliveryStatus) {
        // The event name given to the superclass matches the DeliveryStatus prefix that toString
        // prints.
        super("DeliveryStatus", null);
        this.status = messageDeliveryStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Another object is equal only if it is a DeliveryStatusEvent whose status passes
            // a_2.d against this one's.
            return (obj instanceof DeliveryStatusEvent) && a_2.d(this.status, ((DeliveryStatusEvent) obj).status);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the status hash alone, which matches equals comparing only the status.
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeliveryStatus(status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }
}
