/*
 * Chat event that wraps the SendingMessage to send, and equality, hash and printed form all come
 * from that one field.
 */
package app.messaging3;

import com.google.gson.internal.bind.a_2;

public final class SendMessageEvent extends ChatEvent {
    public final SendingMessage sendingMess;

    public SendMessageEvent(SendingMessage sendingMess) {
        this.sendingMess = sendingMess;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SendMessageEvent)) return false;

        SendMessageEvent that = (SendMessageEvent) obj;
        return a_2.d(sendingMess, that.sendingMess);
    }

    @Override
    public int hashCode() {
        // Uses the wrapped message's hash, so a null sendingMess throws NullPointerException here.
        return sendingMess.hashCode();
    }

    @Override
    public String toString() {
        return "SendMessage(sendingMess=" + sendingMess + ')';
    }
}
