/*
 * Wraps setupInitialChannelListNow as a launchable coroutine body. invoke makes one plain call
 * with the owner, ignoring scope and continuation, and returns Unit. The coroutine therefore
 * completes when the call returns and fails with whatever it throws.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The setup coroutine of setupInitialChannelList: adapts the channels to the current group list.
 */
public final class ChannelListViewModel$setupInitialChannelList$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$setupInitialChannelList$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        InitialChannelListSetupKt.setupInitialChannelListNow(owner);
        return Unit.INSTANCE;
    }
}
