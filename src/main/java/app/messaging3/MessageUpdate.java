/*
 * Carries one changed message's extended metadata to the message repository as a value. The
 * wrapper holds nothing but that message, which is fixed at construction, so its identity as a
 * value comes from the message alone.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;

/**
 * A changed message, handed to the message repository; equality and hash delegate to message.
 */
public final class MessageUpdate {
    public final ExtendedMessageMetaData message;

    public MessageUpdate(ExtendedMessageMetaData message) {
        a_2.k("message", message);
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageUpdate)) return false;

        MessageUpdate that = (MessageUpdate) obj;
        return a_2.d(message, that.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "MessageUpdate(message=" + message + ')';
    }
}
