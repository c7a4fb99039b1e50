/*
 * Call event named FloorTaken that records, for one EmergencyCall, the Participant involved, a
 * talker name, whether override is possible, and two selection flags for receive and transmit.
 * Every field takes part in equals, hashCode and toString, so two events match only when all six
 * agree.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Participant;

public final class FloorTakenEvent extends CallEvent {
    public final EmergencyCall call;
    public final boolean isSelectedRx;
    public final boolean isSelectedTx;
    public final boolean overridePossible;
    public final Participant participant;
    public final String talkerName;

    public FloorTakenEvent(EmergencyCall emergencyCall, Participant participant, boolean overridePossible, String talkerName, boolean isSelectedRx, boolean isSelectedTx) {
        super("FloorTaken", emergencyCall, null);
        // Only call and participant go through a_2.k; talkerName and the three flags are stored as
        // given.
        a_2.k("c", emergencyCall);
        a_2.k("participant", participant);
        this.call = emergencyCall;
        this.participant = participant;
        this.overridePossible = overridePossible;
        this.talkerName = talkerName;
        this.isSelectedRx = isSelectedRx;
        this.isSelectedTx = isSelectedTx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FloorTakenEvent)) {
                return false;
            }
            FloorTakenEvent floorTakenEvent = (FloorTakenEvent) obj;
            // Fields are checked in constructor order, object fields through a_2.d and booleans by
            // plain inequality, and the check stops at the first mismatch.
            if (!a_2.d(this.call, floorTakenEvent.call) || !a_2.d(this.participant, floorTakenEvent.participant) || this.overridePossible != floorTakenEvent.overridePossible || !a_2.d(this.talkerName, floorTakenEvent.talkerName) || this.isSelectedRx != floorTakenEvent.isSelectedRx || this.isSelectedTx != floorTakenEvent.isSelectedTx) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.call.hashCode() * 31;
        result = (result + this.participant.hashCode()) * 31;
        // Booleans add 1 or 0 here rather than Boolean.hashCode values, so with all object hashes
        // 0 and only isSelectedTx true the result is 1.
        result = (result + (this.overridePossible ? 1 : 0)) * 31;
        String str = this.talkerName;
        // A null talkerName contributes 0 to the running hash.
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = (result + (this.isSelectedRx ? 1 : 0)) * 31;
        return result + (this.isSelectedTx ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FloorTaken(c=");
        sb.append(this.call);
        sb.append(", participant=");
        sb.append(this.participant);
        sb.append(", overridePossible=");
        sb.append(this.overridePossible);
        sb.append(", talkerName=");
        sb.append(this.talkerName);
        sb.append(", isSelectedRx=");
        sb.append(this.isSelectedRx);
        sb.append(", isSelectedTx=");
        sb.append(this.isSelectedTx);
        sb.append(")");
        return sb.toString();
    }
}
