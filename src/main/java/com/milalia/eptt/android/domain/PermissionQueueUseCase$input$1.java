package com.milalia.eptt.android.domain;

import app.state.ContextProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that PermissionQueueUseCase.handleInput launches in the caller's scope: hands the
 * permission action to the permission state machine (PermissionQueueUseCaseInput).
 */
public final class PermissionQueueUseCase$input$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContextProvider permissionAction;
    public final kotlinx.coroutines.CoroutineScope uiScope;

    public PermissionQueueUseCase$input$1(ContextProvider permissionAction, kotlinx.coroutines.CoroutineScope uiScope, Continuation<?> completion) {
        this.permissionAction = permissionAction;
        this.uiScope = uiScope;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return PermissionQueueUseCaseInputKt.handleInput(permissionAction, uiScope, continuation);
    }
}
