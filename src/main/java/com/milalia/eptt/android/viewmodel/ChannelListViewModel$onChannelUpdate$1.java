/*
 * Wraps the emission of one channel update as a launchable coroutine body. The constructor
 * captures the owner and event. invoke hands both, with its continuation, to emitChannelUpdate and
 * ignores the scope.
 */
package com.milalia.eptt.android.viewmodel;

import app.channelevents.ChannelUpdatedEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits a channel update to listFlow.
 */
public final class ChannelListViewModel$onChannelUpdate$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    public final ChannelUpdatedEvent event;

    public ChannelListViewModel$onChannelUpdate$1(ChannelListViewModel owner, ChannelUpdatedEvent event, Continuation<?> completion) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The result is returned unchanged, so if the emission suspends, this body suspends with
        // it.
        return ChannelUpdateEmitterKt.emitChannelUpdate(owner, event, continuation);
    }
}
