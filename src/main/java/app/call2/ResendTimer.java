/*
 * Platform timer serving two owners, chosen by the constructor. For a call processor it repeats
 * the emergency state every 500 ms up to maxResends times and then ends the call with error 4. For
 * an IP transaction handler it polls the location tracker every 20 s and sends the first valid
 * location it finds; after three failed tries it sends whatever fallback it can build. schedule
 * resets the attempt counter and starts either cycle.
 */
package app.call2;

import app.messages.TimerService;
import callstate.CoreStartListener;
import com.milalia.eptt.android.common.LocationTracker;
import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformAudioListener;
import com.milalia.eptt.core.platform.PlatformTimer;
import app.callmanager.GroupPresenceListener;
import registration.IpTransactionHandler;

/**
 * Timer with two modes: mode 0 resends the emergency state of a call, mode 1 retries
 * getting a valid initial location before sending it.
 */
public final class ResendTimer extends PlatformTimer {

    public final int mode;
    /**
     * Cast back to CallProcessor or IpTransactionHandler according to mode.
     */
    public final Object owner;

    public int attempts = 0;

    // Mode 0: emergency state resend
    public ResendTimer(CallProcessor callProc) {
        super();
        this.mode = 0;
        this.owner = callProc;
        this.name = com.bumptech.glide.d_2.k(new StringBuilder("CP["), callProc.callId, "]: EmergencyStateResendTimer");
    }

    // Mode 1: initial location upload
    public ResendTimer(IpTransactionHandler handler) {
        super();
        this.mode = 1;
        this.owner = handler;
        this.name = "IpInitialLocUpTimer";
    }

    /**
     * Resets the attempt counter and starts the timer.
     */
    public final void schedule() {
        switch (mode) {
            case 0: {
                final CallProcessor callProc = (CallProcessor) owner;
                // Reset here so that each new schedule starts with a full set of attempts.
                attempts = 0;
                ((TimerService) callProc.netPlatform).setTimer(this, 500L);
                break;
            }
            case 1: {
                final IpTransactionHandler handler = (IpTransactionHandler) owner;
                attempts = 0;
                handler.scheduler.setTimer(this, 20000L);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void expired() {
        switch (mode) {
            case 0: {
                final CallProcessor callProc = (CallProcessor) owner;
                DebugLogger.debug1(2, "CP: EmergencyStateResendTimer expired in CpState ", callProc.currentState.getState());

                // Incremented first, so a maxResends of 3 allows three resends and the fourth
                // expiry ends the call.
                if (++attempts <= callProc.timers.maxResends) {
                    // rxLostCount is passed and then incremented, so each resend carries the next
                    // value.
                    callProc.voiceLayer.onEmergencyChange(callProc.rxLostCount++, callProc.emergencyState);
                    ((TimerService) callProc.netPlatform).setTimer(this, 500L);
                }
                else {
                    CoreStartListener state = callProc.currentState.getState();
                    // Active calls go IDLE with codes 12 and 3, others with 0 and 0; error 4 is
                    // reported either way.
                    if (state == CoreStartListener.TRYING || state == CoreStartListener.RINGING || state == CoreStartListener.CONNECTED) {
                        callProc.changeState(CoreStartListener.IDLE, 12, 3);
                    }
                    else {
                        callProc.changeState(CoreStartListener.IDLE, 0, 0);
                    }
                    callProc.callState.onError(4, null);
                }
                break;
            }
            case 1: {
                final IpTransactionHandler handler = (IpTransactionHandler) owner;
                PlatformAudioListener platform = handler.platform;
                // With no platform nothing happens and the timer is not rearmed.
                if (platform != null) {
                    ++attempts;
                    TimerService scheduler = handler.scheduler;
                    LocationInfo locInfo = ((LocationTracker) platform).getCurrentLocation(false);
                    // A location counts only when both its latitude and longitude valid bits are
                    // set.
                    if (locInfo != null && (locInfo.valid & LocationInfo.IS_VALID_LATITUDE) == LocationInfo.IS_VALID_LATITUDE && (locInfo.valid & LocationInfo.IS_VALID_LONGITUDE) == LocationInfo.IS_VALID_LONGITUDE) {
                        DebugLogger.debug0(8, "IP: Got valid initial location.");
                        // A pending location-update request on the listener is cleared once before
                        // sending.
                        if (handler.locUpdatePending) {
                            handler.locUpdatePending = false;
                            ((GroupPresenceListener) handler.listener).setNeedLocationUpdating(false);
                        }

                        handler.sendLocationUpdate(locInfo);
                    }
                    else if (attempts < 3) {
                        DebugLogger.debug1(8, "IP: No valid location. Try again. attept=", attempts);
                        scheduler.setTimer(this, 20000L);
                    }
                    else {
                        DebugLogger.debug2(2, "IP: Failed to get initial location after ", attempts, " tries. Give up.");
                        locInfo = null;
                        PlatformAudioListener currentPlatform = handler.platform;
                        if (currentPlatform != null) {
                            locInfo = ((LocationTracker) currentPlatform).getCurrentLocation(false);
                            // A location whose valid field is 0 is sent as null instead.
                            if (locInfo != null && locInfo.valid == 0) {
                                DebugLogger.debug0(8, "IP: null location since it's not valid");
                                locInfo = null;
                            }

                            // The listener's pending flag is cleared only for a non-null location
                            // while the handler's initial report task is not scheduled.
                            if (locInfo != null && !scheduler.hasTimer(handler.initialReportTask) && handler.locUpdatePending) {
                                handler.locUpdatePending = false;
                                ((GroupPresenceListener) handler.listener).setNeedLocationUpdating(false);
                            }
                        }
                        else if (handler.enabled) {
                            DebugLogger.debug0(8, "IP: Send invalid location");
                            handler.enabled = false;
                            locInfo = new LocationInfo();
                            locInfo.valid = 0;
                            locInfo.timestamp = (int)(System.currentTimeMillis() / 1000L);
                        }

                        // locInfo can be null here and is passed on as is.
                        handler.sendLocationUpdate(locInfo);
                    }
                    break;
                }
            }
            default: {
                break;
            }
        }
    }
}
