package com.milalia.eptt.android.pttbutton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the use case launches at its start: collects the call manager's events for the button state.
 */
public final class PttButtonUseCase$collectCallManagerEvents$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttButtonUseCase owner;

    public PttButtonUseCase$collectCallManagerEvents$1(PttButtonUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new CallManagerEventsCollector(owner).run(continuation);
    }
}
