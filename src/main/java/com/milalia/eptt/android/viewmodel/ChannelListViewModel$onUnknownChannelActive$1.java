/*
 * Wraps emitUnknownChannel as a launchable coroutine body. invoke ignores the scope and passes the
 * captured owner and channel, with its continuation, to the emitter. It returns the emitter's
 * result unchanged.
 */
package com.milalia.eptt.android.viewmodel;

import app.call.ChannelItem2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits an active channel the list does not know to txFlow.
 */
public final class ChannelListViewModel$onUnknownChannelActive$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    /**
     * This field holds the reference given, so the emitter sees the channel's state when invoke
     * runs, not its state at launch.
     */
    public final ChannelItem2 channel;

    public ChannelListViewModel$onUnknownChannelActive$1(ChannelListViewModel owner, ChannelItem2 channel, Continuation<?> completion) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return UnknownChannelEmitterKt.emitUnknownChannel(owner, channel, continuation);
    }
}
