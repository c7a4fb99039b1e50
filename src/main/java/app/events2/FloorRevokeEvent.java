/*
 * Call event named FloorRevoke whose single field is the EmergencyCall it refers to; equals,
 * hashCode and toString all rest on that call.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class FloorRevokeEvent extends CallEvent {
    public final EmergencyCall call;

    public FloorRevokeEvent(EmergencyCall emergencyCall) {
        super("FloorRevoke", emergencyCall, null);
        // a_2.k receives the call with label c ahead of the assignment.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof FloorRevokeEvent) && a_2.d(this.call, ((FloorRevokeEvent) obj).call)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the call's own hash keeps this in step with equals, which looks only at the
        // call.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FloorRevoke(c=");
        sb.append(this.call);
        sb.append(")");
        return sb.toString();
    }
}
