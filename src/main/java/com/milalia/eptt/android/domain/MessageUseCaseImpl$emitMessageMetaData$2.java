/*
 * A function object that yields the per-context newest messages as an array. Invoke ignores its
 * scope, passes only the continuation to the Kotlin emitMessageMetaData and returns that result
 * unchanged.
 */
package com.milalia.eptt.android.domain;

import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.emitMessageMetaData's body on the IO dispatcher: the newest message of each context.
 */
public final class MessageUseCaseImpl$emitMessageMetaData$2 implements Function2<Object, Continuation<? super ExtendedMessageMetaData[]>, Object> {
    public MessageUseCaseImpl$emitMessageMetaData$2(Continuation<?> completion) {
    }

    @Override
    public Object invoke(Object scope, Continuation<? super ExtendedMessageMetaData[]> continuation) {
        // The array the Kotlin function produces becomes this body's result.
        return EmitMessageMetaDataKt.emitMessageMetaData(continuation);
    }
}
