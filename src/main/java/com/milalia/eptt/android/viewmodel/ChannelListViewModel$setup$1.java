package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Launched by setupFeatures while feature key 23 is on: publishes the channel map as it stands.
 */
public final class ChannelListViewModel$setup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$setup$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ChannelListSetupKt.setupChannelList(owner);
        return Unit.INSTANCE;
    }
}
