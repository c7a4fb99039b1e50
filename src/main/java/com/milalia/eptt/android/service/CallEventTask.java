/*
 * Runnable that reports one call event for a CDR value through a CallFloorNotifier, chosen by
 * mode: 0 asks the notifier to announce a floor grant, 1 dispatches a state change for the
 * notifier's call, and any other value treats the call as dropped.
 */
package com.milalia.eptt.android.service;

import app.events.CallFloorNotifier;
import app.events2.CallEnded;
import app.events2.StateChangeEvent;
import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.jcommon.Debugger;

public final class CallEventTask implements Runnable {

    public final CallFloorNotifier handler;
    public final int cdr;
    public final int mode;

    public CallEventTask(CallFloorNotifier handler, int cdr, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.cdr = cdr;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                handler.notifyFloorGrant(cdr);
                break;
            case 1:
                StateChangeEvent stateChange = new StateChangeEvent(cdr, handler.call);
                handler.listener.dispatchEvent(stateChange);
                break;
            default:
                EmergencyCall call = handler.call;
                Debugger.v("CEL", "dropped CDR=" + cdr + " isMO=" + call.isMobileOriginated());
                // Built with false and the fixed code 12 beside the CDR; the call type and origin
                // are copied from the call.
                CallEnded ended = new CallEnded(call, false, 12, cdr, call.getCallType(), call.isMobileOriginated());
                CallEventListener listener = handler.listener;
                listener.dispatchEvent(ended);
                // The dropped call loses focus if it was the focused one
                if (((Number) listener.focusedCallIndex.getValue()).intValue() == call.getCallId()) {
                    // Focus is matched by call id, so if another call is focused, it keeps the
                    // focus.
                    listener.focusCall(-1, SetFocusedCallReason.ClearOnCallEnd);
                }
                break;
        }
    }
}
