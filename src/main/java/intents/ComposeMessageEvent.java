/*
 * Intent event wrapping the IntentMessageData of a message to compose; its equality, hash and text
 * form all come from that one object.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

import com.google.gson.internal.bind.a_2;

public final class ComposeMessageEvent extends IntentEvent {

    public final IntentMessageData data;

    public ComposeMessageEvent(IntentMessageData data) {
        super(null);
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ComposeMessageEvent)) return false;

        ComposeMessageEvent otherComposeMessage = (ComposeMessageEvent) other;

        if (!a_2.d(data, otherComposeMessage.data)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The hash is the IntentMessageData hash, which changes if that object's text or imageUri
        // is reassigned; a null data throws NullPointerException.
        return this.data.hashCode();
    }

    public String toString() {
        return "ComposeMessage(data=" + this.data + ")";
    }
}
