/*
 * Wraps an EmergencyCall in a call-manager event named "NewCall". Equality, hashing and the string
 * form use only that call.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class NewCall extends CallManagerEvent {
    public final EmergencyCall call;

    public NewCall(EmergencyCall emergencyCall) {
        super("NewCall", null);
        this.call = emergencyCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewCall)) return false;
        NewCall other = (NewCall) o;
        return com.google.gson.internal.bind.a_2.d(this.call, other.call);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on call directly, so hashing expects a non-null call, while the equality
        // check in equals is left to a separate call.
        return this.call.hashCode();
    }

    @Override
    public final String toString() {
        return "NewCall(call=" + this.call + ")";
    }
}
