/*
 * Chat event counterpart of MessageDelivered: it wraps one MessageDelivery, passes it through
 * a_2.k, and takes equality and hash from it.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;

public final class MessageDeliveredEvent extends ChatEvent {
    public final MessageDelivery messDelivered;

    public MessageDeliveredEvent(MessageDelivery messDelivered) {
        super();
        a_2.k("messDelivered", messDelivered);
        this.messDelivered = messDelivered;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof check keeps this unequal to a MessageDelivered holding the same delivery,
        // even though both give the same hash.
        if (!(obj instanceof MessageDeliveredEvent)) return false;

        MessageDeliveredEvent that = (MessageDeliveredEvent) obj;
        return a_2.d(messDelivered, that.messDelivered);
    }

    @Override
    public int hashCode() {
        return messDelivered.hashCode();
    }

    @Override
    public String toString() {
        // Prints MessageDelivered rather than the class name, which matches the list event's
        // output.
        return "MessageDelivered(messDelivered=" + messDelivered + ')';
    }
}
