package app.events;

import app.events2.CallEnded;
import com.milalia.eptt.android.service.EmergencyCall;

/**
 * Tells a call's listener that the call ended, as the call event hub posts it for each notifier:
 * byMe and the end reason as reported, with no drop reason (0, NONE).
 */
public final class CallEndedTask implements Runnable {
    public final CallFloorNotifier handler;
    public final boolean byMe;
    public final int reason;

    public CallEndedTask(CallFloorNotifier handler, boolean byMe, int reason) {
        this.handler = handler;
        this.byMe = byMe;
        this.reason = reason;
    }

    @Override
    public void run() {
        EmergencyCall call = handler.call;
        handler.listener.dispatchEvent(new CallEnded(call, byMe, reason, 0, call.getCallType(), call.isMobileOriginated()));
    }
}
