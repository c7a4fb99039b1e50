/*
 * Wraps the view model's first coroutine as a Function2 so it can be launched. invoke ignores its
 * scope and hands the owner and its continuation to collectChannelListInit. It returns that result
 * unchanged, so the job ends when the collection does.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the view model starts with: collects every ESChat event (see handleChannelListEvent).
 */
public final class ChannelListViewModel$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelListInitCollectorKt.collectChannelListInit(owner, continuation);
    }
}
