package com.milalia.eptt.android.domain;

import com.milalia.eptt.android.common.ExtendedMessageMetaData;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MessageUseCase.getMessagesByContext's body on the IO dispatcher: a page of the context's messages, fetched from the server when notify is set and they are missing.
 */
public final class MessageUseCaseImpl$getMessagesByContext$2 implements Function2<Object, Continuation<? super ExtendedMessageMetaData[]>, Object> {
    public final long contextId;
    public final int page;
    public final int pageSize;
    public final boolean notify;

    public MessageUseCaseImpl$getMessagesByContext$2(long contextId, int page, int pageSize, boolean notify, Continuation<?> completion) {
        this.contextId = contextId;
        this.page = page;
        this.pageSize = pageSize;
        this.notify = notify;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super ExtendedMessageMetaData[]> continuation) {
        return GetMessagesByContextKt.getMessagesByContext(contextId, page, pageSize, notify, continuation);
    }
}
