/*
 * Records a push-to-talk button press as a chat event, keeping whether the floor was requested.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import helpers.Outlined;

public final class PttButtonPress extends ESChatEvent {
    public final boolean floorRequested;

    public PttButtonPress(boolean floorRequested) {
        super(null);
        this.floorRequested = floorRequested;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PttButtonPress)) return false;
        PttButtonPress other = (PttButtonPress) o;
        return this.floorRequested == other.floorRequested;
    }

    @Override
    public final int hashCode() {
        int temp = this.floorRequested ? 1 : 0;
        // Maps true to 1 and false to 0, so the hash has only two possible values and matches
        // equals, which compares just the flag.
        return temp != 0 ? 1 : temp;
    }

    @Override
    public final String toString() {
        return Outlined.appendAndClose(new StringBuilder("PttButtonPress(floorRequested="), this.floorRequested, ')');
    }
}
