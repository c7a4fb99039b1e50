/*
 * Chat event that carries one ExtendedMessageMetaData update; the update goes through a_2.k before
 * being stored and alone decides equality and hash.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;

public final class MessageUpdateEvent extends ChatEvent {
    public final ExtendedMessageMetaData messUpdate;

    public MessageUpdateEvent(ExtendedMessageMetaData messUpdate) {
        super();
        a_2.k("messUpdate", messUpdate);
        this.messUpdate = messUpdate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof check keeps this unequal to a MessageUpdate2 holding the same update,
        // though both hash alike.
        if (!(obj instanceof MessageUpdateEvent)) return false;

        MessageUpdateEvent that = (MessageUpdateEvent) obj;
        return a_2.d(messUpdate, that.messUpdate);
    }

    @Override
    public int hashCode() {
        return messUpdate.hashCode();
    }

    @Override
    public String toString() {
        // Prints MessageUpdate, the same prefix as MessageUpdate2.
        return "MessageUpdate(messUpdate=" + messUpdate + ')';
    }
}
