package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

/**
 * Equality and hash use only the message metadata.
 */
public final class MessageUpdateEvent extends MessageManagerEvent {
    public final ExtendedMessageMetaData message;

    public MessageUpdateEvent(ExtendedMessageMetaData extendedMessageMetaData) {
        super("MessageUpdate", null);
        // The message goes through a_2.k under the label "message" before being stored.
        a_2.k("message", extendedMessageMetaData);
        this.message = extendedMessageMetaData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessageUpdateEvent) && a_2.d(this.message, ((MessageUpdateEvent) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageUpdate(message=");
        sb.append(this.message);
        sb.append(")");
        return sb.toString();
    }
}
