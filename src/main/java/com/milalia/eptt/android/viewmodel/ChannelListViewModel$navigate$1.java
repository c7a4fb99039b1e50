/*
 * Wraps the navigate step as a launchable coroutine body. invoke ignores the scope and passes the
 * captured owner and channel number, with its continuation, to ChannelNavigateKt.navigate. It
 * returns that result unchanged.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits the channel with the given channel number to stateFlow, for navigation.
 */
public final class ChannelListViewModel$navigate$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    /**
     * This primitive is copied in at construction, so later changes at the call site do not change
     * which channel is emitted.
     */
    public final int channelNumber;

    public ChannelListViewModel$navigate$1(ChannelListViewModel owner, int channelNumber, Continuation<?> completion) {
        this.owner = owner;
        this.channelNumber = channelNumber;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelNavigateKt.navigate(owner, channelNumber, continuation);
    }
}
