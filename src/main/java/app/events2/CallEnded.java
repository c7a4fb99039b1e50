package app.events2;

import app.util.HashCodes;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

/**
 * @param call     the call ended
 * @param byMe     whether the call was ended by me
 * @param reason   the reason for the call ending
 * @param callType the type of call
 */
public final class CallEnded extends CallEvent {

    public final EmergencyCall call;

    public final boolean byMe;

    public final int reason;

    public final int dropReason;

    /**
     * callType is the only non-final field, and changing it changes both equals and hashCode. Do
     * not mutate an event while it is held in a hash-based collection.
     */
    public int callType;

    public final boolean isMO;

    /** The call's state when the event was kept for a screen not yet attached (set by the keypad view model). */
    public int callState;

    public CallEnded(EmergencyCall call, boolean byMe, int reason, int dropReason, int callType, boolean isMO) {
        super("Ended", call, null);
        this.call = call;
        this.byMe = byMe;
        this.reason = reason;
        this.dropReason = dropReason;
        this.callType = callType;
        this.isMO = isMO;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallEnded)) return false;

        var otherObj = (CallEnded) other;

        if (!com.google.gson.internal.bind.a_2.d(call, otherObj.call)) return false;
        if (byMe != otherObj.byMe) return false;
        if (reason != otherObj.reason) return false;
        if (dropReason != otherObj.dropReason) return false;
        if (callType != otherObj.callType) return false;
        return isMO == otherObj.isMO;
    }

    @Override
    public int hashCode() {
        // The hash folds call, byMe, reason, dropReason, callType and isMO in that order, with
        // booleans counting as 1 or 0. call must be non-null.
        int result = this.call.hashCode() * 31;
        result = (result + (this.byMe ? 1 : 0)) * 31;
        result = HashCodes.combine(this.reason, result, 31);
        result = HashCodes.combine(this.dropReason, result, 31);
        result = HashCodes.combine(this.callType, result, 31);
        return result + (this.isMO ? 1 : 0);
    }

    @Override
    public String toString() {
        // The label is "Ended(", and the call appears as "c=".
        return com.bumptech.glide.d_2.l(new StringBuilder("Ended(c=").append(this.call).append(", byMe=").append(byMe).append(", reason=")
                .append(reason).append(", dropReason=").append(dropReason).append(", callType=").append(callType).append(", isMO="), isMO, ')');
    }
}
