package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.resetNewMessageCount's coroutine on the IO dispatcher: the per-context counts are dropped so they are read again.
 */
public final class MessageUseCaseImpl$resetNewMessageCount$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public MessageUseCaseImpl$resetNewMessageCount$1(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ResetNewMessageCountKt.resetNewMessageCount(continuation);
    }
}
