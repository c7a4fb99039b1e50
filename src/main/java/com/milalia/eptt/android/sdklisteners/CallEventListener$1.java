package com.milalia.eptt.android.sdklisteners;

import callback.ActionCallback;

/**
 * What the listener asks the service connection to run once it is bound: the calls that exist by
 * then get their notifiers (CallEventListenerOnBind).
 */
public final class CallEventListener$1 implements ActionCallback {
    public final CallEventListener owner;

    public CallEventListener$1(CallEventListener owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        new CallEventListenerOnBind(owner).invoke();
        return kotlin.Unit.INSTANCE;
    }
}
