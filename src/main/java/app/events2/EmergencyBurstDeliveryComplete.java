/*
 * Wraps an EmergencyCall in a call-manager event named "EmergencyBurstDeliveryComplete". Equality,
 * hashing and the string form depend only on that call, so events carrying equal calls are
 * interchangeable in sets and maps.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class EmergencyBurstDeliveryComplete extends CallManagerEvent {
    public final EmergencyCall call;

    public EmergencyBurstDeliveryComplete(EmergencyCall emergencyCall) {
        super("EmergencyBurstDeliveryComplete", null);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmergencyBurstDeliveryComplete)) return false;
        EmergencyBurstDeliveryComplete other = (EmergencyBurstDeliveryComplete) o;
        return com.google.gson.internal.bind.a_2.d(this.call, other.call);
    }

    @Override
    public final int hashCode() {
        // A null call hashes to 0 instead of throwing, so an event without a call can still be
        // hashed.
        return this.call == null ? 0 : this.call.hashCode();
    }

    @Override
    public final String toString() {
        return "EmergencyBurstDeliveryComplete(call=" + this.call + ")";
    }
}
