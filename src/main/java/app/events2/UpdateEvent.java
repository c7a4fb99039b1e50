/*
 * Call event named Update whose only content is the EmergencyCall it refers to, so equality, hash
 * and text all follow that call.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class UpdateEvent extends CallEvent {
    public final EmergencyCall call;

    public UpdateEvent(EmergencyCall emergencyCall) {
        super("Update", emergencyCall, null);
        // a_2.k sees the call under label c before it is stored.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof UpdateEvent) && a_2.d(this.call, ((UpdateEvent) obj).call)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the call's hash, in line with equals comparing only the call.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Update(c=");
        sb.append(this.call);
        sb.append(")");
        return sb.toString();
    }
}
