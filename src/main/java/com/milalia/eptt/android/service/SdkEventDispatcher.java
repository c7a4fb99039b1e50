/*
 * Turns an int value into one SDK event chosen by kind and dispatches it. run() casts the stored
 * callbacks to ESChatEventListener, so they must be one.
 */
package com.milalia.eptt.android.service;

import app.events2.FeatureSupportedEvent;
import app.events2.GroupMemberPresenceFailureEvent;
import app.events2.SessionState2;
import app.events2.TransactionProcessorStateChange;
import app.events2.VoiceCallState;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.jcommon.Debugger;

public final class SdkEventDispatcher implements Runnable {

    public final BleScanCallbacks listener;
    public final int value;
    public final int kind;

    public SdkEventDispatcher(BleScanCallbacks listener, int value, int kind) {
        super();
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ESChatEventListener listener = (ESChatEventListener)this.listener;
        int newState = this.value;
        // kind 0 gives VoiceCallState and kind 1 TransactionProcessorStateChange. kind 2 gives
        // GroupMemberPresenceFailureEvent, which is also logged. kind 3 gives SessionState2, and
        // any other kind gives FeatureSupportedEvent, each carrying the same value.
        switch(kind) {
            case 0: {
                listener.dispatchEvent(new VoiceCallState(newState));
                break;
            }
            case 1: {
                listener.dispatchEvent(new TransactionProcessorStateChange(newState));
                break;
            }
            case 2: {
                Debugger.i("EVL", "groupMemberPresenceFailure " + newState);
                listener.dispatchEvent(new GroupMemberPresenceFailureEvent(newState));
                break;
            }
            case 3: {
                listener.dispatchEvent(new SessionState2(newState));
                break;
            }
            default: {
                listener.dispatchEvent(new FeatureSupportedEvent(newState));
                break;
            }
        }
    }
}
