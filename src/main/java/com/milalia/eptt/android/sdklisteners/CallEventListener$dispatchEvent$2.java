/*
 * Captures the listener and one event when dispatchEvent launches this block. Each invoke builds a
 * fresh CallEventListenerDispatchSubscriber from the pair and runs it.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * dispatchEvent's emission of every event to the first flow, subscriberCount
 * (CallEventListenerDispatchSubscriber).
 */
public final class CallEventListener$dispatchEvent$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallEventListener owner;
    public final CallEvent event;

    public CallEventListener$dispatchEvent$2(CallEventListener owner, CallEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The completion passed to the constructor is not kept; only the continuation given here
        // drives run. Its result, possibly a suspension marker, is returned unchanged.
        return new CallEventListenerDispatchSubscriber(owner, event).run(continuation);
    }
}
