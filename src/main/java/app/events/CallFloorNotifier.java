/*
 * Reports floor-control changes for one emergency call to a single CallEventListener. Each notify
 * method logs the call's id under the "CEL" tag and then dispatches a new event object. That event
 * pairs the method's arguments with the call stored at construction. Both fields are final, so
 * each notifier stays bound to one listener and one call.
 */
package app.events;

import app.events2.FloorGrant;
import app.events2.FloorTakenEvent;
import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

public final class CallFloorNotifier {
    public final CallEventListener listener;
    public final EmergencyCall call;

    public CallFloorNotifier(CallEventListener listener, EmergencyCall call) {
        a_2.k("call", call);
        this.listener = listener;
        this.call = call;
    }

    /**
     * Passes i unchanged into the FloorGrant event together with the stored call; the log line
     * shows only the call id.
     */
    public final void notifyFloorGrant(int i) {
        EmergencyCall call = this.call;
        Debugger.i("CEL", "floorGrant callIndex=" + call.getCallId());
        listener.dispatchEvent(new FloorGrant(i, call));
    }

    /**
     * Logs twice: first a Debugger.i line with the flags and rx/tx values, then a Debugger.s line
     * carrying the talker string itself. It then dispatches one FloorTakenEvent holding every
     * argument unchanged.
     */
    public final void notifyFloorTaken(Participant participant, boolean z4, String str, boolean z5, boolean z6) {
        a_2.k("participant", participant);
        StringBuilder sb = new StringBuilder("floorTaken callIndex=");
        sb.append(this.call.getCallId());
        sb.append(',');
        sb.append(z4);
        sb.append(",talker=");
        d_2.v(sb, str != null, ",rx=", z5, ",tx=");
        sb.append(z6);
        Debugger.i("CEL", sb.toString());
        EmergencyCall call = this.call;
        Debugger.s("CEL", "floorTaken " + call.getCallId() + ",talker=" + str);
        listener.dispatchEvent(new FloorTakenEvent(call, participant, z4, str, z5, z6));
    }
}
