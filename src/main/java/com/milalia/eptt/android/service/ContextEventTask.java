/*
 * Carries a snapshot of three message counts, loaded, unopened and total, taken when it is built,
 * and on run hands them to one listener as a MessageListUpdateEvent.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

import app.events2.MessageListUpdateEvent;

/**
 * Sends notification of updated message counts to a single listener
 */
public final class ContextEventTask implements Runnable {
    public final ContextListener listener;
    public final int ctxCount, uncount, total;
    public final int kind;

    public ContextEventTask(ContextListener listener, int numLoaded, int numUnopened, int numTotal, int id) {
        kind = id;
        this.listener = listener;
        ctxCount = numLoaded;
        uncount = numUnopened;
        total = numTotal;
    }

    @Override
    public final void run() {
        // Every kind, 0 or not, takes the same path; the cast throws ClassCastException unless the
        // listener is a MessageManagerEventListener.
        switch (kind) {
            case 0:
            default:
                ((MessageManagerEventListener) listener).dispatchEvent(new MessageListUpdateEvent(ctxCount, uncount, total));
                break;
        }
    }
}
