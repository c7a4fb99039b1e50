/*
 * Intent event wrapping the IntentMessageData for a call to start; its equality, hash and text
 * form all derive from that data.
 */
package intents;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.intents.IntentEvent;

public final class StartCallEvent extends IntentEvent {
    public final IntentMessageData data;

    public StartCallEvent(IntentMessageData data) {
        super(null);
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StartCallEvent)) return false;
        StartCallEvent otherStartCall = (StartCallEvent) other;

        if (!a_2.d(data, otherStartCall.data)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Delegates to the data's hash, so a null data throws NullPointerException, and
        // reassigning its text or imageUri changes the result.
        return this.data.hashCode();
    }

    public String toString() {
        return "StartCall(data=" + this.data + ")";
    }
}
