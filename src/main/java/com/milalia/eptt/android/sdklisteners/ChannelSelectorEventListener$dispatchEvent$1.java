package com.milalia.eptt.android.sdklisteners;

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that dispatchEvent launches: emits the event to channelEvents.
 * The block hands its own continuation on to emit, so the launched coroutine completes when
 * the emission does.
 */
public final class ChannelSelectorEventListener$dispatchEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelSelectorEventListener owner;
    public final ChannelSelectorEvent event;

    public ChannelSelectorEventListener$dispatchEvent$1(ChannelSelectorEventListener owner, ChannelSelectorEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.channelEvents.emit(event, continuation);
    }
}
