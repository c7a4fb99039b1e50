/*
 * On run, tells one listener that a message in a given context was delivered, by dispatching a
 * ResultEvent that carries the context id and the message's mid.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.core.common.Message;

import app.events2.ResultEvent;

/**
 * Sends notification of a single message delivery to a single listener
 */
public final class MidDeliveryTask implements Runnable {
    public final ContextListener listener;
    public final long cid;
    public final Message message;

    public MidDeliveryTask(ContextListener listener, long contextId, Message msg) {
        this.listener = listener;
        cid = contextId;
        message = msg;
    }

    /**
     * The message must be non-null and the listener a MessageManagerEventListener, or run throws.
     */
    @Override
    public final void run() {
        ((MessageManagerEventListener) listener).dispatchEvent(
            new ResultEvent(1, 4, cid, message.mid));
    }
}
