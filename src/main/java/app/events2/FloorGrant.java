/*
 * Call event for a floor grant on a call, optionally giving the holder's index in the participant
 * list. Both the call and the index take part in equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class FloorGrant extends CallEvent {

    public final EmergencyCall call;
    /**
     * Holds -1 when the one-argument constructor is used; otherwise it holds whatever the caller
     * passed, unchecked.
     */
    public final int participantListIndex;

    public FloorGrant(int participantListIndex, EmergencyCall call) {
        super("FloorGrant", call, null);
        this.call = call;
        this.participantListIndex = participantListIndex;
    }

    /** A grant whose holder's place in the participant list is not known (-1). */
    public FloorGrant(EmergencyCall call) {
        this(-1, call);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FloorGrant)) return false;

        var otherObj = (FloorGrant) other;

        if (!com.google.gson.internal.bind.a_2.d(call, otherObj.call)) return false;
        return participantListIndex == otherObj.participantListIndex;
    }

    @Override
    public int hashCode() {
        int result = this.call.hashCode() * 31;
        // Example: call hash 7 with the unknown index -1 gives 7*31 + (-1) = 216, while index 0
        // for the same call gives 217. equals also tells the two apart.
        return Integer.hashCode(this.participantListIndex) + result;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("FloorGrant(c=").append(this.call).append(", participantListIndex="),
                this.participantListIndex, ')');
    }
}
