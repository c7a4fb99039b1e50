package com.milalia.eptt.android.service;

import app.events2.ContextDeleted;
import app.events2.ContextThreadUpdate;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import handlers.ReceiverMetaDataUpdater;

/**
 * Runnable carrying one long value for the target. Mode 0 reports a deleted context and mode 1 a
 * thread update, both needing a MessageManagerEventListener; other modes ask the listener to fetch
 * the receivers' missing metadata of that message (MessageStore's notifyMissingMetaData).
 */
public final class LongEventTask implements Runnable {

    public final long value;
    public final ContextListener target;

    public final int mode;

    public LongEventTask(final ContextListener target, final long value, final int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                ((MessageManagerEventListener) this.target).dispatchEvent(new ContextDeleted(this.value));
                break;
            case 1:
                ((MessageManagerEventListener) this.target).dispatchEvent(new ContextThreadUpdate(this.value, null));
                break;
            default:
                ((ReceiverMetaDataUpdater) this.target).updateMissingMetaDataForReceivers(this.value);
                break;
        }
    }
}
