package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.MessageStore;

/**
 * Carries the message store, and equality and hash rest on it alone. toString prints it under the
 * key "mm".
 */
public final class MessageManagerAvailableEvent extends ESChatEvent {
    public final MessageStore messageManager;

    public MessageManagerAvailableEvent(MessageStore messageStore) {
        super(null);
        this.messageManager = messageStore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessageManagerAvailableEvent) && a_2.d(this.messageManager, ((MessageManagerAvailableEvent) obj).messageManager);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messageManager.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageManagerAvailable(mm=");
        sb.append(this.messageManager);
        sb.append(")");
        return sb.toString();
    }
}
