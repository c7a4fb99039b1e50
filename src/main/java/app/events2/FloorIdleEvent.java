/*
 * Call event named FloorIdle that holds only the EmergencyCall it concerns, so equality, hash and
 * text come from that call.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class FloorIdleEvent extends CallEvent {
    public final EmergencyCall call;

    public FloorIdleEvent(EmergencyCall emergencyCall) {
        super("FloorIdle", emergencyCall, null);
        // The call is handed to a_2.k under the label c before it is stored, and toString prints
        // it under the same label.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof FloorIdleEvent) && a_2.d(this.call, ((FloorIdleEvent) obj).call)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash equals the call's hash, consistent with equals comparing only the call.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FloorIdle(c=");
        sb.append(this.call);
        sb.append(")");
        return sb.toString();
    }
}
