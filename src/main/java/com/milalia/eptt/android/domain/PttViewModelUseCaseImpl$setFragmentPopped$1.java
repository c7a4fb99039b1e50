package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that setFragmentPopped launches on the main dispatcher: emits the popped fragment's
 * id, handing on to the Kotlin setFragmentPopped.
 */
public final class PttViewModelUseCaseImpl$setFragmentPopped$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttViewModelUseCase useCase;
    public final int fragmentId;

    public PttViewModelUseCaseImpl$setFragmentPopped$1(PttViewModelUseCase useCase, int fragmentId, Continuation<?> completion) {
        this.useCase = useCase;
        this.fragmentId = fragmentId;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return PttViewModelUseCaseSetFragmentPoppedKt.setFragmentPopped(useCase, fragmentId, continuation);
    }
}
