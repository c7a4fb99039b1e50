package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine updateDisplayName launches: emits whether the display names need a refresh,
 * handing on to the Kotlin emitRefreshState.
 */
public final class DisplayNameUseCase$emitRefreshState$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DisplayNameUseCase useCase;
    public final boolean refreshing;

    public DisplayNameUseCase$emitRefreshState$1(DisplayNameUseCase useCase, boolean refreshing, Continuation<?> completion) {
        this.useCase = useCase;
        this.refreshing = refreshing;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DisplayNameUseCaseEmitRefreshStateKt.emitRefreshState(useCase, refreshing, continuation);
    }
}
