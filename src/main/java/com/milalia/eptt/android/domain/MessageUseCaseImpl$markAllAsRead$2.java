package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.markAllAsRead's body on the IO dispatcher: every message is marked read.
 */
public final class MessageUseCaseImpl$markAllAsRead$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public MessageUseCaseImpl$markAllAsRead$2(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return MarkAllAsReadKt.markAllAsRead(continuation);
    }
}
