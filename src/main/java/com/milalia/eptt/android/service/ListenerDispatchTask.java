/*
 * Sends one of several shared event instances to an event listener when run. The constructor only
 * stores target and kind, and run maps kind to the event to deliver, so one class serves several
 * notifications.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import app.events2.ESChatEmpty;
import app.events2.ESChatMarkerEvent;
import app.events2.ESChatPingEvent;
import app.events2.ESChatSignalEvent;
import app.events2.PlainChatEventThree;
import app.events2.PlainChatEventTwo;

/**
 * Hands a fixed event, chosen by kind, to an SDK listener.
 */
public final class ListenerDispatchTask implements Runnable {
    public final int kind;

    public final BleScanCallbacks target;

    public ListenerDispatchTask(BleScanCallbacks target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 1, 5 and 6 all send the same PlainChatEventThree instance, and kinds 0, 2, 3 and 4
        // each have their own event. Any other value, including a negative one, sends the marker
        // event. In every case target must be an ESChatEventListener, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((ESChatEventListener) target).onEvent(ESChatEmpty.INSTANCE);
                return;
            case 1:
                ((ESChatEventListener) target).onEvent(PlainChatEventThree.INSTANCE);
                return;
            case 2:
                ((ESChatEventListener) target).onEvent(PlainChatEventTwo.INSTANCE);
                return;
            case 3:
                ((ESChatEventListener) target).onEvent(ESChatPingEvent.instance);
                return;
            case 4:
                ((ESChatEventListener) target).onEvent(ESChatSignalEvent.instance);
                return;
            case 5:
                ((ESChatEventListener) target).onEvent(PlainChatEventThree.INSTANCE);
                return;
            case 6:
                ((ESChatEventListener) target).onEvent(PlainChatEventThree.INSTANCE);
                return;
            default:
                ((ESChatEventListener) target).onEvent(ESChatMarkerEvent.instance);
                return;
        }
    }
}
