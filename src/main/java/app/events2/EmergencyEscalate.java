/*
 * Call event for an emergency escalation on one call. Equality rests on the call alone, and the
 * hash is the call's own hash.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class EmergencyEscalate extends CallEvent {

    public final EmergencyCall call;

    public EmergencyEscalate(EmergencyCall call) {
        // The call goes to the base class and is also kept in the public field.
        super("EmergencyEscalate", call, null);
        this.call = call;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmergencyEscalate)) return false;

        var otherObj = (EmergencyEscalate) other;

        return com.google.gson.internal.bind.a_2.d(call, otherObj.call);
    }

    @Override
    public int hashCode() {
        // A null call throws here, although equals still accepts one.
        return this.call.hashCode();
    }

    @Override
    public String toString() {
        return "EmergencyEscalate(c=" + this.call + ")";
    }
}
