/*
 * Message list event that wraps one MessageDelivery, and equality, hash and printed form all
 * derive from it.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;

public final class MessageDelivered extends MessageListEvent {
    public final MessageDelivery messDelivered;

    public MessageDelivered(MessageDelivery messDelivered) {
        this.messDelivered = messDelivered;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageDelivered)) return false;

        MessageDelivered that = (MessageDelivered) obj;
        return a_2.d(messDelivered, that.messDelivered);
    }

    @Override
    public int hashCode() {
        // Uses the delivery's own hash, so a null messDelivered throws NullPointerException here.
        return messDelivered.hashCode();
    }

    @Override
    public String toString() {
        // Prints the same MessageDelivered prefix as MessageDeliveredEvent, so a log line alone
        // can't tell them apart.
        return "MessageDelivered(messDelivered=" + messDelivered + ')';
    }
}
