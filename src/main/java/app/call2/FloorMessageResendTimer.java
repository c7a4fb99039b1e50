/*
 * Repeats a floor message at growing intervals for one call processor until it is cancelled or the
 * resend limit is used up. arm records the message type and starts the first wait. Each expiry
 * resends by type and rearms; once the count exceeds maxFloorResends the call is torn down and
 * error 4 is reported.
 */
package app.call2;

import app.messages.TimerService;
import app.sod.SignalingDataPath;
import callstate.CoreStartListener;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;

/**
 * Resends floor messages with a growing delay and ends the call once the resend limit is reached.
 */
public final class FloorMessageResendTimer extends PlatformTimer {

    public int resendCount = 0;
    public int messageType = 0;
    public final CallProcessor callProc;

    public FloorMessageResendTimer(CallProcessor callProc) {
        super();
        this.callProc = callProc;
        this.name = com.bumptech.glide.d_2.k(new StringBuilder("CP["), callProc.callId, "]: FloorMsgResendTimer");
    }

    public final void cancelResend() {
        ((TimerService) callProc.netPlatform).cancelTimer(this);
    }

    /**
     * Starts resending the given message type.
     */
    public final void arm(int type) {
        resendCount = 0;
        messageType = type;
        CallProcessor callProc = this.callProc;
        ((TimerService)callProc.netPlatform).setTimer(this, callProc.timers.floorResendTimer);
    }

    @Override
    public final void expired() {
        CallProcessor callProc = this.callProc;
        DebugLogger.debug1(2, "CP: FloorMsgResendTimer expired in CpState ", callProc.currentState.getState());

        // resendCount is raised before the check, so at most maxFloorResends resends happen.
        if (++resendCount <= callProc.timers.maxFloorResends) {
            int messageType = this.messageType;
            // Types other than 1, 4 and 5 send nothing and leave the timer unarmed.
            if (messageType == 1 || messageType == 5) {
                SignalingDataPath voiceLayer = callProc.voiceLayer;
                int txPacketCount = callProc.txPacketCount;
                voiceLayer.onNotifyIds(callProc.talkerName, txPacketCount, callProc.confParties);
                callProc.txQualityReport.floorRequestResendCount++;
                ((TimerService)callProc.netPlatform).setTimer(this, callProc.timers.floorResendTimer*(1<<resendCount));

            } else if (messageType == 4) {
                callProc.voiceLayer.onTxReport(callProc.rxPacketCount, callProc.txQualityReport);
                ((TimerService)callProc.netPlatform).setTimer(this, callProc.timers.floorResendTimer*(1<<resendCount));
            }
        }
        else {
            CoreStartListener state = callProc.currentState.getState();
            // Active calls go idle through sendIdle with codes 12 and 3; others switch straight to
            // IDLE.
            if (state == CoreStartListener.TRYING || state == CoreStartListener.RINGING || state == CoreStartListener.CONNECTED) {
                CallProcessor.sendIdle(callProc, 12, 3);
            }
            else {
                callProc.changeState(CoreStartListener.IDLE, 0, 0);
            }
            callProc.callState.onError(4, null);
        }
    }
}
