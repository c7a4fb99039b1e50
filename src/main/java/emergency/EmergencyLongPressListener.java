/*
 * Turns a press-and-hold on a view into an emergency call timer. While the finger is down or
 * moving, the emergency use case's timer is started once with a configured hold time, and any
 * other touch action cancels it through the bound service's scheduler. The timerRunning flag keeps
 * repeated move events from restarting the timer, and every event is consumed.
 */
package emergency;

import android.view.MotionEvent;
import android.view.View;

import app.injection.ChatServiceConnection;
import app.state.CallManager;
import app.config.ConfigManager;

import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencySnackBarTimer;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import logging.Logger2;

public final class EmergencyLongPressListener implements View.OnTouchListener {
    public final ConfigManager configManager;
    public final EmergencyUseCase emergencyUseCase;
    /**
     * True from the first down or move event that starts the timer until any other action arrives.
     */
    public boolean timerRunning;
    public final CallManager callManagerUseCase;

    public EmergencyLongPressListener(EmergencyUseCase emergencyUseCase, ConfigManager configManager, CallManager callManagerUseCase) {
        this.emergencyUseCase = emergencyUseCase;
        this.configManager = configManager;
        this.callManagerUseCase = callManagerUseCase;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent m) {
        Debugger.i("ELPL", "EmergencyLongPressListener motion = " + (m != null ? Integer.valueOf(m.getAction()) : null));
        Configuration config = this.configManager.getConfig();
        // Recomputed on every event, but only the value seen when the timer starts takes effect;
        // missing config at any level gives 0.
        int duration;
        // Starting uses the start hold time; with a transmitting call or an active emergency the cancel hold time applies
        if (!CallManager.hasTransmittingCall() && !this.emergencyUseCase.emgActive.getValue()) {
            Configuration.EmergencyCall emergencyCall;
            Configuration.IntParameter holdTimeStart;
            if (config != null && (emergencyCall = config.emergencyCall) != null
                    && (holdTimeStart = emergencyCall.holdTimeStart) != null) {
                duration = holdTimeStart.use;
            } else {
                duration = 0;
            }
        } else {
            Configuration.EmergencyCall emergencyCall;
            Configuration.IntParameter holdTimeCancel;
            if (config != null && (emergencyCall = config.emergencyCall) != null
                    && (holdTimeCancel = emergencyCall.holdTimeCancel) != null) {
                duration = holdTimeCancel.use;
            } else {
                duration = 0;
            }
        }
        // A negative hold time, or a null view or event, leaves the timer untouched, yet the event
        // is still consumed.
        if (v != null && m != null && duration >= 0) {
            switch (m.getAction()) {
                // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE; up, cancel and every other
                // action fall to the cancel branch.
                case 0:
                case 2:
                    if (!this.timerRunning) {
                        ChatServiceConnection.startTimer(this.emergencyUseCase.emergencyCallTimer, duration);
                        this.timerRunning = true;
                        Logger2.status(new StringBuilder("EmergencyLongPressListener START TIMER. Timer is Running = "),
                                this.timerRunning, "ELPL");
                    }
                    break;
                default:
                    EmergencySnackBarTimer timer = this.emergencyUseCase.emergencyCallTimer;
                    // Cancelling needs a bound service with a binder and core manager; if any of
                    // these is missing the timer is not cancelled here, but the flag is still
                    // cleared.
                    if (ChatServiceConnection.bound) {
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService service = binder.service.coreManager;
                            if (service != null) {
                                service.scheduler.cancelTimer(timer);
                            }
                        }
                    }
                    this.timerRunning = false;
                    Logger2.status(new StringBuilder("EmergencLongPressListener CANCEL TIMER. Timer is Running = "),
                            this.timerRunning, "ELPL");
                    break;
            }
        }
        return true;
    }
}
