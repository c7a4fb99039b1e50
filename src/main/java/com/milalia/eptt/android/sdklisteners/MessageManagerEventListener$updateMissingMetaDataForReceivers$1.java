package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that updateMissingMetaDataForReceivers launches. The message store reports a
 * chat (context) whose receivers' metadata came in; when that chat is the open remote thread, its
 * title bar is loaded again from the thread's latest message, which now names the receivers.
 */
public final class MessageManagerEventListener$updateMissingMetaDataForReceivers$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MessageManagerEventListener owner;
    public final long contextId;

    public MessageManagerEventListener$updateMissingMetaDataForReceivers$1(MessageManagerEventListener owner, long contextId, Continuation<?> completion) {
        this.owner = owner;
        this.contextId = contextId;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        RemoteContactMessagingUseCase useCase = owner.remoteContactUseCase;
        if (useCase.isRemoteThread().get() && useCase.getRemoteThreadKey().getCxtThreadId() == contextId) {
            return useCase.getRemoteThreadMessRxMetaData(continuation);
        }
        return Unit.INSTANCE;
    }
}
