/*
 * Carries the listener and the event from dispatchEvent into a launched coroutine. invoke forwards
 * both, with the coroutine's continuation, to IntentEventListenerKt.dispatchEvent.
 */
package com.milalia.eptt.android.intents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to the listener's event flow.
 */
public final class IntentEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final IntentEventListener owner;
    public final IntentEvent event;

    public IntentEventListener$dispatchEvent$1(IntentEventListener owner, IntentEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The call's result is returned as is, so a suspension marker reaches the coroutine
        // machinery and the coroutine finishes only when dispatchEvent does.
        return IntentEventListenerKt.dispatchEvent(owner, event, continuation);
    }
}
