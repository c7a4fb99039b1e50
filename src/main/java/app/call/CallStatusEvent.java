/*
 * Describes a call-widget status: an index, the item shown in tx (which can be a CallItem or a
 * ChannelItem, since both extend ActionBarController), the active count, a background and a reason
 * text. The constructor passes background and reason to a_2.k before storing them, and it fixes
 * isEmergencyTalking at false. equals, hashCode and toString all cover the same six fields.
 */
package app.call;

import com.milalia.eptt.android.model.CallWidgetBackground;
import com.google.gson.internal.bind.a_2;
import com.bumptech.glide.d_2;
import app.util.HashCodes;

import app.coroutine.ActionBarController;

public final class CallStatusEvent {
    public final int index;
    public final ActionBarController tx;
    public final int activeCount;
    public final CallWidgetBackground background;
    public final boolean isEmergencyTalking;
    public final String reason;

    public CallStatusEvent(int index, ActionBarController tx, int activeCount, CallWidgetBackground background, String reason) {
        // Both checks run before any field is assigned. hashCode later calls hashCode() on
        // background and on reason without a null check, so both must be non-null.
        a_2.k("background", background);
        a_2.k("reason", reason);
        this.index = index;
        this.tx = tx;
        this.activeCount = activeCount;
        this.background = background;
        this.isEmergencyTalking = false;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallStatusEvent)) {
            return false;
        } else {
            // A differing index or tx breaks to the return false after the block, while later
            // mismatches return false directly.
            label101:
            {
                if (this.index != ((CallStatusEvent) other).index) {
                    break label101;
                }

                if (!a_2.d(this.tx, ((CallStatusEvent) other).tx)) {
                    break label101;
                }

                if (this.activeCount != ((CallStatusEvent) other).activeCount) {
                    return false;
                }

                // background is compared by reference here, not with a_2.d.
                if (this.background != ((CallStatusEvent) other).background) {
                    return false;
                }

                if (this.isEmergencyTalking != ((CallStatusEvent) other).isEmergencyTalking) {
                    return false;
                }

                if (!a_2.d(this.reason, ((CallStatusEvent) other).reason)) {
                    return false;
                }

                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.index) * 31;
        // tx may be null, in which case it adds 0, but background and reason below are
        // dereferenced directly.
        result = ((this.tx == null ? 0 : this.tx.hashCode()) + result) * 31;
        result = HashCodes.combine(this.activeCount, result, 31);
        result = (this.background.hashCode() + result) * 31;
        result = (result + (this.isEmergencyTalking ? 1 : 0)) * 31;
        return this.reason.hashCode() + result;
    }

    @Override
    public final String toString() {
        return d_2.l(new StringBuilder("CallStatusEvent(index=").append(this.index).append(", tx=").append(this.tx)
                .append(", activeCount=").append(this.activeCount).append(", background=").append(this.background).append(", isEmergencyTalking=")
                .append(this.isEmergencyTalking).append(", reason="), this.reason, ')');
    }


}
