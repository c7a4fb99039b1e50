/*
 * Wraps collectChannelFk as a launchable coroutine body. invoke ignores the scope and hands the
 * owner and its continuation to the collector. It returns that result unchanged, so the job lasts
 * as long as the collection.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * First feature key 23 collector: the ESChat events (see handleChannelFkEvent).
 */
public final class ChannelListViewModel$setupChannelFkCollectors$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$setupChannelFkCollectors$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelFkCollectorsKt.collectChannelFk(owner, continuation);
    }
}
