/*
 * Chat event that carries one SendingMessage, and equality and hash are taken from it.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;

public final class MessageSentEvent extends ChatEvent {
    public final SendingMessage message;

    public MessageSentEvent(SendingMessage message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageSentEvent)) return false;

        MessageSentEvent that = (MessageSentEvent) obj;
        return a_2.d(message, that.message);
    }

    @Override
    public int hashCode() {
        // A null message throws NullPointerException here.
        return message.hashCode();
    }

    @Override
    public String toString() {
        // Prints the prefix MessageSent, which SentMessageResult also uses.
        return "MessageSent(message=" + message + ')';
    }
}
