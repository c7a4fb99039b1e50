package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the use case starts once: collects the app's events for display name changes,
 * handing on to the Kotlin collectDisplayNameEvents.
 */
public final class DisplayNameUseCase$onStarted$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DisplayNameUseCase useCase;

    public DisplayNameUseCase$onStarted$1(DisplayNameUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DisplayNameUseCaseOnStartedKt.collectDisplayNameEvents(useCase, continuation);
    }
}
