/*
 * Message list event that carries one ExtendedMessageMetaData update; the update goes through
 * a_2.k before being stored and alone decides equality and hash.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;

public final class MessageUpdate2 extends MessageListEvent {
    public final ExtendedMessageMetaData messUpdate;

    public MessageUpdate2(ExtendedMessageMetaData messUpdate) {
        super();
        a_2.k("messUpdate", messUpdate);
        this.messUpdate = messUpdate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageUpdate2)) return false;

        MessageUpdate2 that = (MessageUpdate2) obj;
        return a_2.d(messUpdate, that.messUpdate);
    }

    @Override
    public int hashCode() {
        // The hash is exactly the update's hash, the same as a MessageUpdateEvent built from the
        // same update.
        return messUpdate.hashCode();
    }

    @Override
    public String toString() {
        // Prints MessageUpdate, the same prefix as MessageUpdateEvent.
        return "MessageUpdate(messUpdate=" + messUpdate + ')';
    }
}
