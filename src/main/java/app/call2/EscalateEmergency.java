/*
 * A Task that turns a channel's group call into an emergency call. It reports error 36 when there
 * is no call data and error 33 for a private call. Otherwise it sets the emergency flags, marks
 * the current talker and switches the session to the emergency state. When notifyUi is set, it
 * also logs the call and notifies the UI listener.
 */
package app.call2;

import app.menu2.CallEventHub;
import com.milalia.eptt.core.common.EmergencyState;
import task.Task;

public final class EscalateEmergency extends Task {
    public final CallInstance channel;
    public final boolean force;
    public final boolean notifyUi;

    public EscalateEmergency(CallInstance call, boolean force, boolean notifyUi) {
        this.channel = call;
        this.force = force;
        this.notifyUi = notifyUi;
    }

    @Override
    public final void run() {
        CallData callData = this.channel.callData;
        int callId = this.channel.instanceId;
        if (callData == null) {
            this.channel.eventListener.onCallError(callId, 36, "EscalateToEmergency");
        } else if (!callData.groupCall) {
            this.channel.eventListener.onCallError(callId, 33, "EscalateToEmergency");
        } else if (this.force || !callData.emergencyStarted) {
            callData.emergency = true;
            callData.emergencyStarted = true;
            // The bounds check skips the flag when there is no valid active participant, for
            // example when talkerIndex is -1.
            if (callData.participants != null && callData.talkerIndex >= 0 && callData.talkerIndex < callData.participants.length) {
                callData.participants[callData.talkerIndex].isEmergency = true;
            }

            this.channel.callSession.emergencyState = EmergencyState.EMERGENCY;
            this.channel.callSession.currentState.setEmergencyState();

            // The flag passed to the UI listener is emergencyStarted, which is always true at this
            // point.
            if (this.notifyUi) {
                CallInstance.logEmergencyCall(this.channel);
                ((CallEventHub)this.channel.uiListener).notifyEmergency(this.channel.callData.emergencyStarted);
            }

        }
    }
}
