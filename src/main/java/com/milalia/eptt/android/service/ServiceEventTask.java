/*
 * Runnable that dispatches a ResultEvent built from the call id, reason and timestamp, with -1 in
 * the third slot, to a ContextListener that must be a MessageManagerEventListener, or the cast
 * throws.
 */
package com.milalia.eptt.android.service;

import app.events2.ResultEvent;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

public final class ServiceEventTask implements Runnable {

    public final int callId;
    public final long timestamp;
    public final int reason;
    public final ContextListener service;

    public ServiceEventTask(ContextListener service, int callId, long timestamp, int reason) {
        this.service = service;
        this.callId = callId;
        this.timestamp = timestamp;
        this.reason = reason;
    }

    @Override
    public void run() { ((MessageManagerEventListener) service).dispatchEvent(new ResultEvent(callId, reason, -1L, timestamp));
    }
}
