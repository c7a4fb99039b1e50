/*
 * Captures a use case and a message, and on invoke runs the content fetch for that pair, then
 * reports completion with Unit. The fetch here is called without the continuation, unlike the
 * other bodies that pass it on.
 */
package com.milalia.eptt.android.domain;

import app.messaging3.ESChatMessage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.fetchMessageContent's coroutine on the IO dispatcher: asks the store for the
 * content the message still lacks.
 */
public final class MessageUseCaseImpl$fetchMessageContent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MessageUseCase owner;
    public final ESChatMessage message;

    public MessageUseCaseImpl$fetchMessageContent$1(MessageUseCase owner, ESChatMessage message, Continuation<?> completion) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // No continuation is passed, so this is a plain call that finishes before invoke returns.
        FetchMessageContentKt.fetchMessageContent(owner, message);
        // Unit is the finished result of a body that produces no value.
        return Unit.INSTANCE;
    }
}
