/*
 * Call event with the same simple name as the service's EmergencyCall, so that type is written
 * fully qualified here. It carries the call and a forMe flag, and both take part in equality and
 * hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;

public final class EmergencyCall extends CallEvent {

    public final com.milalia.eptt.android.service.EmergencyCall call;
    public final boolean forMe;

    public EmergencyCall(com.milalia.eptt.android.service.EmergencyCall call, boolean forMe) {
        super("EmergencyCall", call, null);
        this.call = call;
        this.forMe = forMe;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmergencyCall)) return false;

        var otherObj = (EmergencyCall) other;

        if (!com.google.gson.internal.bind.a_2.d(call, otherObj.call)) return false;
        return forMe == otherObj.forMe;
    }

    @Override
    public int hashCode() {
        // call must be non-null, since its hashCode is called directly. forMe adds 1 or 0 after
        // the multiply, so call hash 4 with forMe true gives 4*31+1 = 125.
        int result = this.call.hashCode() * 31;
        return result + (this.forMe ? 1 : 0);
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("EmergencyCall(c=").append(this.call).append(", forMe="), forMe, ')');
    }
}
