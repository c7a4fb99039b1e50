package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to messageEvents. The block hands its
 * own continuation on to emit, so the launched coroutine completes when the emission does.
 */
public final class MessageManagerEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MessageManagerEventListener owner;
    public final MessageManagerEvent event;

    public MessageManagerEventListener$dispatchEvent$1(MessageManagerEventListener owner, MessageManagerEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.messageEvents.emit(event, continuation);
    }
}
