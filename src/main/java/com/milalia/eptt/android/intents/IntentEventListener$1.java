package com.milalia.eptt.android.intents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the listener starts when it registers: logs each change in the number of
 * collectors of its event flow, until cancelled.
 */
public final class IntentEventListener$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final IntentEventListener owner;

    public IntentEventListener$1(IntentEventListener owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return IntentEventListenerKt.observeSubCount(owner, continuation);
    }
}
