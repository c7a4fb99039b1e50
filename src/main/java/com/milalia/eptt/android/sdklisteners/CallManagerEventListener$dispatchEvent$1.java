/*
 * Binds one CallManagerEvent to its listener so dispatchEvent can hand the emission to a launched
 * coroutine.
 */
package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to eventFlow.
 */
public final class CallManagerEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallManagerEventListener owner;
    public final CallManagerEvent event;

    public CallManagerEventListener$dispatchEvent$1(CallManagerEventListener owner, CallManagerEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // emit may suspend until eventFlow takes the event. Returning its result passes that
        // suspension on, so the coroutine ends only once the event is accepted.
        return owner.eventFlow.emit(event, continuation);
    }
}
