/*
 * Runnable that hands an ExtendedMessageMetaData to a ContextListener as a MessageUpdateEvent;
 * both switch branches are identical, so every mode produces that same event.
 */
package com.milalia.eptt.android.service;

import app.events2.MessageUpdateEvent;
import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

public final class MessageDispatchTask implements Runnable {
    public final ExtendedMessageMetaData message;
    public final ContextListener target;

    public final int mode;

    public MessageDispatchTask(final ContextListener target,
                               final ExtendedMessageMetaData message,
                               final int mode) {
        this.mode = mode;
        this.target = target;
        this.message = message;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ((MessageManagerEventListener) target).dispatchEvent(new MessageUpdateEvent(message));
                break;
            default:
                ((MessageManagerEventListener) target).dispatchEvent(new MessageUpdateEvent(message));
                break;
        }
    }
}
