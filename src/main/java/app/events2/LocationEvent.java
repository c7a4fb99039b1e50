/*
 * Call event named Location that ties an EmergencyCall to a participant uid and a LocationInfo.
 * All three fields decide equality and feed a 31-based hash. They appear in toString in the same
 * order: call, participantUid, locationInfo.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.LocationInfo;

public final class LocationEvent extends CallEvent {
    public final EmergencyCall call;
    public final LocationInfo locationInfo;
    public final int participantUid;

    public LocationEvent(EmergencyCall emergencyCall, int participantUid, LocationInfo locationInfo) {
        super("Location", emergencyCall, null);
        // Only the call goes through a_2.k; participantUid and locationInfo are stored as given.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
        this.participantUid = participantUid;
        this.locationInfo = locationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LocationEvent)) {
                return false;
            }
            LocationEvent locationEvent = (LocationEvent) obj;
            // The int uid is compared directly, while call and location go through a_2.d.
            if (!a_2.d(this.call, locationEvent.call) || this.participantUid != locationEvent.participantUid || !a_2.d(this.locationInfo, locationEvent.locationInfo)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With call hash 1, uid 5 and location hash 2, this gives (1 * 31 + 5) * 31 + 2 = 1118.
        int hashCode = ((this.call.hashCode() * 31) + Integer.valueOf(this.participantUid).hashCode()) * 31;
        return hashCode + this.locationInfo.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Location(c=");
        sb.append(this.call);
        sb.append(", participantUid=");
        sb.append(this.participantUid);
        sb.append(", locationInfo=");
        sb.append(this.locationInfo);
        sb.append(")");
        return sb.toString();
    }
}
