/*
 * Chat event that carries a batch of new message metadata, and equality and hash are taken from
 * that list.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;

import java.util.ArrayList;
import java.util.List;

public final class NewMessageEvent extends ChatEvent {
    public final List<ExtendedMessageMetaData> newMessages;

    public NewMessageEvent(ArrayList<ExtendedMessageMetaData> newMessages) {
        // The list reference is kept as passed, so later changes by the caller show up in this
        // event.
        this.newMessages = newMessages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NewMessageEvent)) return false;

        NewMessageEvent that = (NewMessageEvent) obj;
        return a_2.d(newMessages, that.newMessages);
    }

    @Override
    public int hashCode() {
        // A list's hash depends on its elements, so changing the list after the event is stored in
        // a hash-based collection leaves it under a stale hash; a null list throws here.
        return newMessages.hashCode();
    }

    @Override
    public String toString() {
        return "NewMessage(newMessages=" + newMessages + ')';
    }
}
