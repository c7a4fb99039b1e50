package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to listEvents. The block hands its
 * own continuation on to emit, so the launched coroutine completes when the emission does.
 */
public final class ListManagerEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ListManagerEventListener owner;
    public final ListManagerEvent event;

    public ListManagerEventListener$dispatchEvent$1(ListManagerEventListener owner, ListManagerEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.listEvents.emit(event, continuation);
    }
}
