/*
 * Reports a sent-message result to a listener when run. It casts the stored ContextListener to
 * MessageManagerEventListener and dispatches a SentMessageEvent built from the context id, message
 * id, result and the window's start time.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.messages.TimeWindow;
import app.events2.SentMessageEvent;

public final class DeliverCallbackTask implements Runnable {
    public final ContextListener listener;
    public final long contextId;
    public final TimeWindow window;
    public final long mid;
    public final int result;

    public DeliverCallbackTask(ContextListener contextListener, long contextId, TimeWindow window, long mid, int result) {
        this.listener = contextListener;
        this.contextId = contextId;
        this.window = window;
        this.mid = mid;
        this.result = result;
    }

    @Override
    public final void run() {
        long startTime = -1L;
        // Without a window, -1 is sent as the start time.
        if (window != null) {
            startTime = window.startTime;
        }
        ((MessageManagerEventListener) listener).dispatchEvent(new SentMessageEvent(contextId, startTime, mid, result));
    }
}
