/*
 * Wraps an EmergencyCall in a call-manager event named "EmergencyBurstCanceled". Equality, hashing
 * and the string form depend only on that call, so two events about the same call compare equal.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class EmergencyBurstCanceled extends CallManagerEvent {
    public final EmergencyCall call;

    public EmergencyBurstCanceled(EmergencyCall emergencyCall) {
        super("EmergencyBurstCanceled", null);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmergencyBurstCanceled)) return false;
        EmergencyBurstCanceled other = (EmergencyBurstCanceled) o;
        return com.google.gson.internal.bind.a_2.d(this.call, other.call);
    }

    @Override
    public final int hashCode() {
        // A null call hashes to 0, so hashing works even when no call is attached.
        return this.call == null ? 0 : this.call.hashCode();
    }

    @Override
    public final String toString() {
        return "EmergencyBurstCanceled(call=" + this.call + ")";
    }
}
