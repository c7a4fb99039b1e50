package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that a new PermissionQueueUseCase launches once: collects the chat events for the
 * permission queue (PermissionQueueUseCaseInit.collectOnStarted).
 */
public final class PermissionQueueUseCase$init$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PermissionQueueUseCase useCase;

    public PermissionQueueUseCase$init$1(PermissionQueueUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return PermissionQueueUseCaseInitKt.collectOnStarted(useCase, continuation);
    }
}
