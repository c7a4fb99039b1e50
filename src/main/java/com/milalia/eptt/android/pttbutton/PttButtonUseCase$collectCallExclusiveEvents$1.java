package com.milalia.eptt.android.pttbutton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the use case launches at its start: collects the call events for the button state.
 */
public final class PttButtonUseCase$collectCallExclusiveEvents$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttButtonUseCase owner;

    public PttButtonUseCase$collectCallExclusiveEvents$1(PttButtonUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new CallExclusiveEventsCollector(owner).run(continuation);
    }
}
