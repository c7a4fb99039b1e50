/*
 * Platform timer with three behaviours chosen by the mode fixed at construction, all armed and
 * cancelled through the call processor's net platform cast to a TimerService. Mode 0 repeats a
 * receive report while the floor is in state 3. Mode 1 repeats a ringing notification every second
 * while the call is RINGING. Other modes act as a supervision timer that sends the call to IDLE
 * and reports error 5 when it fires. Each repeating mode rearms itself from expired and stops once
 * its state no longer holds.
 */
package app.call2;

import app.messages.TimerService;
import callstate.CoreStartListener;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.core.platform.PlatformTimer;

/**
 * Call timer by mode: 0 sends floor-taken pings, 1 resends ringing, any other mode supervises the call.
 */
public final class CallPeriodicTimer extends PlatformTimer {

    public final int mode;
    public final CallProcessor callProc;

    public CallPeriodicTimer(CallProcessor callProc, int mode) {
        super();
        this.callProc = callProc;
        this.mode = mode;
        // Modes other than 1 and 2 take the floor-taken ping name.
        if (mode == 1) {
            this.name = "CP: RingingResendTimer";
        } else if (mode == 2) {
            this.name = com.bumptech.glide.d_2.k(new StringBuilder("CP["), callProc.callId, "]: SupervisionTimer");
        } else {
            this.name = com.bumptech.glide.d_2.k(new StringBuilder("CP["), callProc.callId, "]: FloorTakenPingTimer");
        }
    }

    /**
     * In mode 0 this stops the timer; in other modes it restarts the full supervision delay, but
     * only while the call is CONNECTED, TRYING or RINGING, and leaves the timer untouched
     * otherwise.
     */
    public final void reschedule() {
        switch (mode) {
            case 0: {
                ((TimerService) callProc.netPlatform).cancelTimer(this);
                return;
            }
            default: {
                final CallProcessor callProc = this.callProc;
                final CoreStartListener state = callProc.getState();
                if (state == CoreStartListener.CONNECTED || state == CoreStartListener.TRYING || state == CoreStartListener.RINGING) {
                    ((TimerService) callProc.netPlatform).setTimer(this, callProc.timers.supervisionTimer);
                } else {
                    DebugLogger.debug3(8, "CP[", callProc.callId, "]: kick supervision timer in state ", callProc.getState());
                }
            }
        }
    }

    /**
     * Arms the timer with the floor-taken ping period regardless of mode.
     */
    public final void scheduleFloorPing() {
        final CallProcessor callProc = this.callProc;
        ((TimerService) callProc.netPlatform).setTimer(this, callProc.timers.floorTakenPingTimer);
    }

    /**
     * Sends the next floor-taken ping or ringing message, or ends the call when supervision expires.
     */
    @Override
    public final void expired() {
        switch (mode) {
            // ringing resend
            case 1: {
                final CallProcessor callProc = this.callProc;
                final CoreStartListener state = callProc.getState();
                if (state == CoreStartListener.RINGING) {
                    // The counter is passed before it is incremented, so the first resend carries
                    // 0 and the next carries 1.
                    final int resendCount = callProc.resendCount++;
                    callProc.voiceLayer.onFloorRevoke(resendCount);
                    ((TimerService) callProc.netPlatform).setTimer(this, 1000L);
                } else {
                    DebugLogger.debug3(2, "CP[", callProc.callId, "]: RingingResendTimer expired in state ", callProc.getState());
                }
                return;
            }
            // floor-taken ping
            case 0: {
                final CallProcessor callProc = this.callProc;
                // Pings continue only in floor state 3; in any other state the timer is not
                // rearmed and the pings stop.
                if (callProc.floorState == 3) {
                    CallProcessor.updateRxReport(callProc);
                    LocationInfo loc = null;
                    final PlatformAudioListener platform = callProc.platform;
                    if (platform != null) {
                        // Location is attached only when a platform is present, and may be null.
                        loc = ((LocationTracker) platform).getCurrentLocation(false);
                    }
                    callProc.callState.onVoiceQualityRx(false, callProc.rxQualityReport);
                    callProc.voiceLayer.onRxReport(callProc.txLostCount, loc, callProc.rxQualityReport);
                    // The counter wraps within 0 to 255: after 255 it returns to 0.
                    callProc.txLostCount = (callProc.txLostCount + 1) % 256;
                    ((TimerService) callProc.netPlatform).setTimer(this, callProc.timers.floorTakenPingTimer);
                } else {
                    DebugLogger.debug3(2, "CP[", callProc.callId, "]: FloorTakenPing expired in floor state ", FloorState.getName(callProc.floorState));
                }
                return;
            }
            default: {
                final CallProcessor callProc = this.callProc;
                final CoreStartListener state = callProc.currentState.getState();
                DebugLogger.debug3(2, "CP[", callProc.callId, "]: Supervision timer expired in state ", state);
                // Expiry in an active state ends the call with codes 12 and 2, and in any other
                // state goes IDLE with 0 and 0; error 5 follows both.
                if (state == CoreStartListener.TRYING || state == CoreStartListener.RINGING || state == CoreStartListener.CONNECTED) {
                    callProc.changeState(CoreStartListener.IDLE, 12, 2);
                } else {
                    callProc.changeState(CoreStartListener.IDLE, 0, 0);
                }
                callProc.callState.onError(5, null);
            }
        }
    }
}
