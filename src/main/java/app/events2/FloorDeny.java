/*
 * Call event for a floor deny on one call. Equality and the hash come from that call alone.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class FloorDeny extends CallEvent {

    public final EmergencyCall call;

    public FloorDeny(EmergencyCall call) {
        // The call goes to the base class and is also kept in the public field.
        super("FloorDeny", call, null);
        this.call = call;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloorDeny)) return false;

        var otherObj = (FloorDeny) other;

        return com.google.gson.internal.bind.a_2.d(call, otherObj.call);
    }

    @Override
    public int hashCode() {
        // A null call throws here, although equals still accepts one.
        return this.call.hashCode();
    }

    @Override
    public String toString() {
        return "FloorDeny(c=" + this.call + ")";
    }
}
