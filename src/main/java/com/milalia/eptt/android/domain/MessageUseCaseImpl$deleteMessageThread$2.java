/*
 * Binds one thread id into a function object that is called with a scope and a continuation.
 * Invoke hands the id and the continuation to the Kotlin deleteMessageThread.
 */
package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.deleteMessageThread's body on the IO dispatcher: deletes the thread of contextId.
 */
public final class MessageUseCaseImpl$deleteMessageThread$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Fixed at construction, so every invocation deletes the same thread.
     */
    public final long contextId;

    public MessageUseCaseImpl$deleteMessageThread$2(long contextId, Continuation<?> completion) {
        this.contextId = contextId;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return DeleteMessageThreadKt.deleteMessageThread(contextId, continuation);
    }
}
