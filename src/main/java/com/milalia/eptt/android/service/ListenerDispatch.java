/*
 * Runnable that sends a GroupCallCanceled event built from index, total and active to its
 * listener. The listener must be a CallManagerEventListener; a new event is made on each run.
 */
package com.milalia.eptt.android.service;

import app.events2.GroupCallCanceled;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;

public final class ListenerDispatch implements Runnable {
    
    public final ServiceFilter listener;
    public final int index;
    public final int total;
    public final boolean active;

    public ListenerDispatch(final ServiceFilter listener, final int index, final int total, final boolean active) {
        this.listener = listener;
        this.index = index;
        this.total = total;
        this.active = active;
    }

    @Override
    public final void run() {
        final CallManagerEventListener listener = (CallManagerEventListener) this.listener;
        listener.dispatchEvent(new GroupCallCanceled(index, total, active));
    }
}
