package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * dispatchEvent's emission of an event of the focused call (or of any call while none is focused)
 * to callEvents (CallEventListenerDispatchCallEvent).
 */
public final class CallEventListener$dispatchEvent$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallEventListener owner;
    public final CallEvent event;

    public CallEventListener$dispatchEvent$3(CallEventListener owner, CallEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new CallEventListenerDispatchCallEvent(owner, event).run(continuation);
    }
}
