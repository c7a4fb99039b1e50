package com.milalia.eptt.android.viewmodel;

import app.groupchat.UiEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that emitEvent launches: emits the event to the view model's txFlow.
 * Hands its own continuation on to emitUiEvent, so the job ends when the emission does.
 */
public final class ChannelListViewModel$emitEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    public final UiEvent event;

    public ChannelListViewModel$emitEvent$1(ChannelListViewModel owner, UiEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelListEmitEventKt.emitUiEvent(owner, event, continuation);
    }
}
