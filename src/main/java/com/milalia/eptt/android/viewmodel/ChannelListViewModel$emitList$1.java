package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that emitList launches: publishes the channel map (ChannelListEmitList.kt).
 * Hands its own continuation on, so the job ends when the publish does.
 */
public final class ChannelListViewModel$emitList$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$emitList$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelListEmitListKt.emitList(owner, continuation);
    }
}
