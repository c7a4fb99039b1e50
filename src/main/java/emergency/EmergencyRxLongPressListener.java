/*
 * Lets a long press on a received emergency channel run an ExpiringTask timer for the configured
 * cancel hold time. Each touch first reads the hold time and whether the channel's call is
 * acknowledged, and logs them. It then rejects the event, starts a new task on the first down or
 * move, or cancels the stored task on any other action. Unlike the start/cancel listener, rejected
 * events return false so the view can still handle them.
 */
package emergency;

import app.call.ChannelItem2;

import android.view.MotionEvent;
import android.view.View;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import app.state.ExpiringTask;

import logging.Logger2;

public final class EmergencyRxLongPressListener implements View.OnTouchListener {
    /**
     * The last task started; it is kept after cancelling, so timerRunning, not this field, tells
     * whether a timer is live.
     */
    public ExpiringTask _timer;
    public final ChannelItem2 callManagerUseCase;
    public final Configuration configuration;
    public final EmergencyUseCase emergencyUseCase;
    public boolean timerRunning;

    public EmergencyRxLongPressListener(ChannelItem2 callManagerUseCase, Configuration configuration, EmergencyUseCase emergencyUseCase) {
        this.callManagerUseCase = callManagerUseCase;
        this.configuration = configuration;
        this.emergencyUseCase = emergencyUseCase;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent m) {
        Debugger.i("ERLPL", "EmergencyRxLongPressListener motion = " + (m != null ? Integer.valueOf(m.getAction()) : null));
        Configuration.EmergencyCall emergencyCall = this.configuration.emergencyCall;
        Configuration.IntParameter holdTimeCancel;
        // Only the cancel hold time is used; a missing emergencyCall or holdTimeCancel gives 0.
        int duration = (emergencyCall == null || (holdTimeCancel = emergencyCall.holdTimeCancel) == null) ? 0 : holdTimeCancel.use;
        ChannelItem2 callManager = this.callManagerUseCase;
        EmergencyCall call = callManager.call;
        boolean acked = call != null ? call.isAcked() : false;
        // Builds a space-separated status line such as "true true false Dispatch 500 true " from
        // view, event, flag, channel name, duration and emergency state, which is logged together
        // with acked.
        StringBuilder sb = new StringBuilder();
        sb.append(v != null);
        sb.append(' ');
        sb.append(m != null);
        sb.append(' ');
        sb.append(this.timerRunning);
        sb.append(' ');
        sb.append(this.callManagerUseCase.getName());
        sb.append(' ');
        sb.append(duration);
        sb.append(' ');
        sb.append(this.callManagerUseCase.isEmergency());
        sb.append(' ');
        Logger2.status(sb, acked, "ERLPL");
        // The press is accepted only on an emergency channel or one whose call is acknowledged; a
        // null call counts as not acknowledged.
        if (v == null || m == null || duration < 0 || (!this.callManagerUseCase.isEmergency() && !acked)) {
            // A timer started by an earlier press is cancelled before the flag is cleared.
            if (this.timerRunning && this._timer != null && ChatServiceConnection.bound) {
                LocalBinder rejectBinder = ChatServiceConnection.serviceCore;
                if (rejectBinder != null && rejectBinder.service.coreManager != null) {
                    rejectBinder.service.coreManager.scheduler.cancelTimer(this._timer);
                }
            }
            this.timerRunning = false;
            return false;
        }
        switch (m.getAction()) {
            case 0:
            case 2:
                if (!this.timerRunning) {
                    // A fresh task is built for each press from the channel, the value 4 and the
                    // use case; the flag stops later move events from starting more.
                    this._timer = new ExpiringTask(callManager, 4, this.emergencyUseCase);
                    ChatServiceConnection.startTimer(this._timer, duration);
                    this.timerRunning = true;
                    StringBuilder sb2 = new StringBuilder("EmergencyRxLongPressListener START TIMER. Timer is Running = ");
                    Logger2.status(sb2, this.timerRunning, "ERLPL");
                    break;
                }
                break;
            default:
                ExpiringTask timer = this._timer;
                // As in the reject path, cancelling needs a bound service with a binder and core
                // manager, and the flag is cleared even when the scheduler could not be reached.
                if (timer != null && ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService service = binder.service.coreManager;
                        if (service != null) {
                            service.scheduler.cancelTimer(timer);
                        }
                    }
                }
                this.timerRunning = false;
                StringBuilder sb22 = new StringBuilder("EmergencyRxLongPressListener CANCEL TIMER. Timer is Running = ");
                Logger2.status(sb22, this.timerRunning, "ERLPL");
                break;
        }
        return true;
    }
}
