/*
 * Pairs a MessageReceiver with a flag marking it as remote, and equality and hash cover both.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.MessageReceiver;

public final class UiMessageReceiver {
    public final boolean isRemote;
    public final MessageReceiver messageReceiver;

    public UiMessageReceiver(boolean isRemote, MessageReceiver messageReceiver) {
        this.isRemote = isRemote;
        this.messageReceiver = messageReceiver;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UiMessageReceiver)) return false;

        UiMessageReceiver that = (UiMessageReceiver) obj;
        if (isRemote != that.isRemote) return false;
        return a_2.d(messageReceiver, that.messageReceiver);
    }

    @Override
    public int hashCode() {
        // Example: isRemote true with a receiver hashing to h gives 31 + h, and false gives h.
        int result = isRemote ? 1 : 0;
        // messageReceiver is hashed directly, so it must be non-null when hashCode runs.
        result = 31 * result + messageReceiver.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the receiver under the key messRx rather than its field name.
        return "UiMessageReceiver(isRemote=" + isRemote + ", messRx=" + messageReceiver + ')';
    }
}
