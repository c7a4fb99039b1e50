/*
 * Runnable that, for kind 0, sends StateChange(value) to the listener as a
 * CallManagerEventListener; any other kind does nothing.
 */
package com.milalia.eptt.android.service;

import app.events2.StateChange;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;

public final class ListenerTask implements Runnable {

    public final int kind;
    public final ServiceFilter listener;
    public final int value;

    public ListenerTask(final ServiceFilter listener, final int value, final int kind) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CallManagerEventListener listener = (CallManagerEventListener) this.listener;
                listener.dispatchEvent(new StateChange(value));
                return;
            }
            default: {
                // Nonzero kinds leave the listener untouched and never use value.
                return;
            }
        }
    }
}
