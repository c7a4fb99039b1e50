package app.call2;

import callstate.CoreStartListener;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;
import app.messages.TimerService;

/**
 * Talker name resend timer. This timer is used for timing the next resend attempt.
 */
public final class TalkerNameResendTimer extends PlatformTimer {

    public final CallProcessor owner;
    public int resendAttempts = 0;

    public TalkerNameResendTimer(CallProcessor processor) {
        owner = processor;
        this.name = com.bumptech.glide.d_2.k(new StringBuilder("CP["), processor.callId, "]: TalkerNameResendTimer");
    }

    public final void cancel() {
        ((TimerService) owner.netPlatform).cancelTimer(this);
    }

    /**
     * Resends the talker name with a growing delay while the floor is granted,
     * and ends the call once maxResends attempts are used up.
     */
    @Override
    public final void expired() {
        DebugLogger.debug3(2, "CP[", owner.callId,
                "]: TalkerNameResendTimer expired in CpState ", owner.currentState.getState());
        // The count goes up before the limit check. With maxResends 3, the fourth expiry ends the
        // call.
        resendAttempts++;
        if (resendAttempts > owner.timers.maxResends) {
            CoreStartListener state = owner.currentState.getState();
            // An active call is ended with reason 12 and detail 3. Any other state uses 0 and 0.
            // onError follows the state change in both cases.
            if (state == CoreStartListener.TRYING || state == CoreStartListener.RINGING || state == CoreStartListener.CONNECTED) {
                owner.changeState(CoreStartListener.IDLE, 12, 3);
            } else {
                owner.changeState(CoreStartListener.IDLE, 0, 0);
            }
            owner.callState.onError(4, null);
            return;
        }

        // Dont send talker name updates unless floor is granted
        if (owner.floorState == 2) {
            owner.voiceLayer.onNotifyIds(owner.talkerName, owner.txPacketCount, owner.confParties);
            // The delay doubles with each attempt. For example, with resendTimer 500 the delays
            // are 1000, 2000, then 4000.
            long delay = owner.timers.resendTimer * (1 << resendAttempts);
            ((TimerService) owner.netPlatform).setTimer(this, delay);
        } else {
            // The timer is not re-armed here, so resends stop until something restarts the timer.
            // resendAttempts is not reset.
            DebugLogger.debug2(2, "CP[", owner.callId, "]: floor not granted. Skip talker name resend");
        }
    }
}
