package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the use case launches when it is made: collects the ESChat events into its event
 * dispatcher, handing on to collectDefaultCalleeEvents.
 */
public final class DefaultCalleeUseCase$init$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DefaultCalleeUseCase useCase;

    public DefaultCalleeUseCase$init$1(DefaultCalleeUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DefaultCalleeUseCaseCollectorKt.collectDefaultCalleeEvents(useCase, continuation);
    }
}
