/*
 * Wraps collectChannelFkSecond as a launchable coroutine body. invoke drops the scope and passes
 * the owner with its continuation. It returns the collector's result as is, so the job ends only
 * when that collection ends.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Second feature key 23 collector: the call manager events (see handleCallManagerFkEvent).
 */
public final class ChannelListViewModel$setupChannelFkCollectors$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$setupChannelFkCollectors$2(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelFkCollectorsKt.collectChannelFkSecond(owner, continuation);
    }
}
