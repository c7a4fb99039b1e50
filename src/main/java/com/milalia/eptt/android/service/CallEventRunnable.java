/*
 * Wraps one emergency-call event for a call listener so it can be run later, on whichever thread
 * executes it. The constructor only stores target, call and kind. run builds the event around call
 * and dispatches it.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import app.events2.EmergencyBurstCanceled;
import app.events2.EmergencyBurstDeliveryComplete;
import app.events2.EmergencyBurstDeliveryStarted;

/**
 * Hands an event about a call, chosen by kind, to a call listener.
 */
public final class CallEventRunnable implements Runnable {
    public final int kind;

    public final ServiceFilter target;

    public final EmergencyCall call;

    public CallEventRunnable(ServiceFilter target, EmergencyCall call, int kind) {
        this.kind = kind;
        this.target = target;
        this.call = call; // even if null
    }

    @Override
    public final void run() {
        // Kind 0 sends a delivery-complete event, kind 1 sends a canceled event, and any other
        // value sends a delivery-started event. target must be a CallManagerEventListener, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((CallManagerEventListener) target).dispatchEvent(new EmergencyBurstDeliveryComplete(call));
                return;
            case 1:
                ((CallManagerEventListener) target).dispatchEvent(new EmergencyBurstCanceled(call));
                return;
            default:
                ((CallManagerEventListener) target).dispatchEvent(new EmergencyBurstDeliveryStarted(call));
        }
    }
}
