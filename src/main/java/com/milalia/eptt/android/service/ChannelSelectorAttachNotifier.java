/*
 * Reports a channel-selector attach state change as a Runnable. run() casts the stored callbacks
 * to ChannelSelectorEventListener and dispatches a ChannelSelectorAttachStateChange event.
 */
package com.milalia.eptt.android.service;

import app.events2.ChannelSelectorAttachStateChange;

import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelSelectorAttachNotifier implements Runnable {

    public final ChannelSelectorCallbacks listener;
    public final int kind;

    public ChannelSelectorAttachNotifier(ChannelSelectorCallbacks listener, int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean attached = true;
        int kind = this.kind;
        ChannelSelectorEventListener eventListener = (ChannelSelectorEventListener)this.listener;
        // kind 0 reports attached = true, and any other kind reports false. Either way the state
        // is logged before dispatch.
        switch(kind) {
            case 0: 
                Debugger.i("CSEL", "channelSelectorAttachStateChange isAttached=" + attached);
                eventListener.dispatchEvent(new ChannelSelectorAttachStateChange(attached));
                return;
            default: 
                attached = false;
                Debugger.i("CSEL", "channelSelectorAttachStateChange isAttached=" + attached);
                eventListener.dispatchEvent(new ChannelSelectorAttachStateChange(attached));
                return;
        }
    }
}
