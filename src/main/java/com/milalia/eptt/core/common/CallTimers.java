package com.milalia.eptt.core.common;

import com.milalia.eptt.core.platform.DebugLogger;

/**
 * Call timers that the server sends in the CallTimers IE (milliseconds and counts), one set per
 * network type in the configuration.
 */
public class CallTimers {
    public int resendTimer = 500;
    public int floorResendTimer = 500;
    public int supervisionTimer = 30000;
    public int floorTakenPingTimer = 5000;
    public int helloResendTimer = 1000;
    public int maxResends = 4;
    public int maxHelloResends = 4;
    public int maxFloorResends = 4;
    public int jitterBufferDuration = 0;

    /** A zero or negative value from the server falls back to the default of a fresh set. */
    public void sanityCheck() {
        CallTimers d = new CallTimers();
        if (resendTimer <= 0) resendTimer = d.resendTimer;
        if (floorResendTimer <= 0) floorResendTimer = d.floorResendTimer;
        if (supervisionTimer <= 0) supervisionTimer = d.supervisionTimer;
        if (floorTakenPingTimer <= 0) floorTakenPingTimer = d.floorTakenPingTimer;
        if (helloResendTimer <= 0) helloResendTimer = d.helloResendTimer;
        if (maxResends <= 0) maxResends = d.maxResends;
        if (maxHelloResends <= 0) maxHelloResends = d.maxHelloResends;
        if (maxFloorResends <= 0) maxFloorResends = d.maxFloorResends;
        if (jitterBufferDuration < 0) jitterBufferDuration = d.jitterBufferDuration;
    }

    public void dump() {
        DebugLogger.debug1(8, "CallTimers: ", this);
    }

    @Override
    public String toString() {
        return "resend=" + resendTimer + ", floorResend=" + floorResendTimer + ", supervision=" + supervisionTimer
                + ", floorTakenPing=" + floorTakenPingTimer + ", helloResend=" + helloResendTimer
                + ", maxResends=" + maxResends + ", maxHelloResends=" + maxHelloResends
                + ", maxFloorResends=" + maxFloorResends + ", jitterBuffer=" + jitterBufferDuration;
    }
}
