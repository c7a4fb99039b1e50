/*
 * Binds one context id to a function object called with a scope and a continuation. Invoke passes
 * the id and the continuation to the markAllAsRead overload in MarkAllAsReadInContextKt.
 */
package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.markAllAsReadInContext's body on the IO dispatcher: the messages of contextId are marked read.
 */
public final class MessageUseCaseImpl$markAllAsRead$4 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final long contextId;

    public MessageUseCaseImpl$markAllAsRead$4(long contextId, Continuation<?> completion) {
        this.contextId = contextId;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Calls the overload that takes a context id, not the no-argument markAllAsRead in
        // MarkAllAsReadKt.
        return MarkAllAsReadInContextKt.markAllAsRead(contextId, continuation);
    }
}
