package app.messaging;

import com.milalia.eptt.android.util.messaging.MessagingDestination;

/**
 * A request to open messaging: where it was opened from, and what it was opened for. The data
 * depends on the destination: an ArrayList of ContactList.Entry for contacts and the map, a
 * GroupList.Entry for a group or channel, a ConversationThread for the message list, the
 * receivers of a recent or ad hoc call.
 */
public final class MessagingEvent {
    public final MessagingDestination dest;
    public final Object data;

    public MessagingEvent(MessagingDestination dest, Object data) {
        this.dest = dest;
        this.data = data;
    }

    public final Object getPayload() {
        return data;
    }

    @Override
    public String toString() {
        return "MessagingEvent(dest=" + dest + ", data=" + data + ")";
    }
}
