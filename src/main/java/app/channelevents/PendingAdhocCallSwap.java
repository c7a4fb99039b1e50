/*
 * Immutable record that ties an EmergencyCall to a uid, a TX state and a dwell timer. Equality,
 * hashing and the string form are all based on the four fields.
 */
package app.channelevents;

import com.milalia.eptt.android.model.DwellTimer;
import app.util.HashCodes;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.service.EmergencyCall;

public final class PendingAdhocCallSwap {
    public final EmergencyCall call;
    public final int uid;
    public final ESChatChannel.TxState tx;
    public final DwellTimer timer;

    public PendingAdhocCallSwap(EmergencyCall call, int uid, ESChatChannel.TxState tx, DwellTimer timer) {
        this.call = call;
        this.uid = uid;
        this.tx = tx;
        this.timer = timer;
    }

    @Override
    public int hashCode() {
        // call is dereferenced here, so it must be non-null; tx and timer may be null and then add
        // 0.
        int result = HashCodes.combine(this.uid, this.call.hashCode() * 31, 31);
        result = (result + (this.tx == null ? 0 : this.tx.hashCode())) * 31;
        return result + (this.timer == null ? 0 : this.timer.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PendingAdhocCallSwap)) {
            return false;
        } else {
            PendingAdhocCallSwap other = (PendingAdhocCallSwap) obj;
            if (!a_2.d(this.call, other.call)) {
                return false;
            } else if (this.uid != other.uid) {
                return false;
            } else if (this.tx != other.tx) {
                return false;
            } else {
                return a_2.d(this.timer, other.timer);
            }
        }
    }

    @Override
    public String toString() {
        return "PendingAdhocCallSwap(call=" + this.call + ", uid=" + this.uid + ", tx=" + this.tx + ", timer=" + this.timer + ')';
    }
}
