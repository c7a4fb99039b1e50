/*
 * Call event named StateChange that pairs an EmergencyCall with an integer state. Both fields
 * decide equality and hash, and toString prints the call under c before the state.
 */
package app.events2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;

public final class StateChangeEvent extends CallEvent {
    public final EmergencyCall call;
    public final int state;

    /**
     * State comes first in the parameter list but second in equals, hashCode and toString.
     */
    public StateChangeEvent(int state, EmergencyCall emergencyCall) {
        super("StateChange", emergencyCall, null);
        // The call goes through a_2.k, and the state int is stored as given.
        a_2.k("c", emergencyCall);
        this.call = emergencyCall;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StateChangeEvent)) {
                return false;
            }
            StateChangeEvent stateChangeEvent = (StateChangeEvent) obj;
            if (!a_2.d(this.call, stateChangeEvent.call) || this.state != stateChangeEvent.state) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Call hash 10 and state 3 give 10 * 31 + 3 = 313.
        return (this.call.hashCode() * 31) + Integer.valueOf(this.state).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StateChange(c=");
        sb.append(this.call);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(")");
        return sb.toString();
    }
}
