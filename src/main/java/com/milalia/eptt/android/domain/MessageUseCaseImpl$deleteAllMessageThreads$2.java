/*
 * Wraps the delete-all step as a function object taking a scope and a continuation. Invoke ignores
 * the scope and returns the Kotlin deleteAllMessageThreads result unchanged.
 */
package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.deleteAllMessageThreads's body on the IO dispatcher: deletes every thread.
 */
public final class MessageUseCaseImpl$deleteAllMessageThreads$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public MessageUseCaseImpl$deleteAllMessageThreads$2(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The continuation is passed on so the delete can suspend and resume its caller.
        return DeleteAllMessageThreadsKt.deleteAllMessageThreads(continuation);
    }
}
