/*
 * Wraps an EmergencyCall in a call-manager event named "EmergencyRecordComplete". Equality,
 * hashing and the string form depend only on that call, so events carrying equal calls compare
 * equal.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class EmergencyRecordComplete extends CallManagerEvent {
    public final EmergencyCall call;

    public EmergencyRecordComplete(EmergencyCall emergencyCall) {
        super("EmergencyRecordComplete", null);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmergencyRecordComplete)) return false;
        EmergencyRecordComplete other = (EmergencyRecordComplete) o;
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
        return "EmergencyRecordComplete(call=" + this.call + ")";
    }
}
