/*
 * Timer whose expiry action depends on which constructor built it. Mode 0 sends a missed-call
 * notification for a history entry through the PttService's core service. Mode 1 is a call
 * processor's resend timer: it stores a CoreStartListener at creation and calls the state's
 * timeout on expiry only if the processor's current state is still that same object. Otherwise the
 * stale timer only logs.
 */
package com.milalia.eptt.android.service;

import app.call2.BaseCallState;
import app.call2.CallProcessor;
import callstate.CoreStartListener;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.platform.DebugLogger;
import com.milalia.eptt.core.platform.PlatformTimer;

public final class CallTimerTask extends PlatformTimer {

    public final Object owner;
    public final Object payload;

    public final int mode;

    public CallTimerTask(PttService owner, CallHistEntry payload) {
        this.mode = 0;
        this.owner = owner;
        this.payload = payload;
    }

    public CallTimerTask(BaseCallState owner, CoreStartListener payload) {
        this.mode = 1;
        this.owner = owner;
        this.payload = payload;

        BaseCallState bcs = owner;
        // name comes from PlatformTimer and is built once here, so it shows the call id and state
        // at creation time.
        name = "CP[" + bcs.context.callId + "]: " + bcs.getState() + ": ResendTimer";
    }

    @Override
    public void expired() {
        switch (this.mode) {
            case 0:
                PttService ps = (PttService) owner;
                ESChatService service = ps.coreService;
                ServiceCallback notifier = service.serviceNotifier;
                // With no notifier attached, the missed-call notification is dropped.
                if (notifier != null) {
                    notifier.missedCallNotify((CallHistEntry) payload);
                }
                break;
            default:
                BaseCallState bcs = (BaseCallState) owner;

                CallProcessor callProcessor = bcs.context;
                DebugLogger.debug4(8, "CP[",
                        callProcessor.callId, "]: ", callProcessor.currentState.getState(),
                        ": ResendTimer expired");

                CoreStartListener cs1 = callProcessor.currentState.getState();
                CoreStartListener cs2 = (CoreStartListener) payload;

                // Reference comparison between the processor's current state and the payload
                // passed at construction.
                if (cs1 != cs2) {
                    DebugLogger.debug7(2, "CP[",
                            callProcessor.callId, "]: State changed before timer processed: ",
                            callProcessor.currentState.getState(), " != ", cs2, ", ",
                            bcs.getState());
                } else {
                    bcs.timeout();
                }
                break;
        }
    }
}
