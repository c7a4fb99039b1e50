/*
 * Intent event naming a message by its long mid; equality and hash use mid alone.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

public final class ViewMessageByMidEvent extends IntentEvent {
    public final long mid;

    public ViewMessageByMidEvent(long mid) {
        super(null);
        this.mid = mid;
    }

    public boolean equals(Object other) {
        return this == other || other instanceof ViewMessageByMidEvent && this.mid == ((ViewMessageByMidEvent) other).mid;
    }

    public int hashCode() {
        // Folds the upper 32 bits into the lower 32; a mid of -1 hashes to 0, since the two halves
        // cancel.
        return Long.hashCode(this.mid);
    }

    public String toString() {
        return "ViewMessageByMid(mid=" + this.mid + ")";
    }
}
