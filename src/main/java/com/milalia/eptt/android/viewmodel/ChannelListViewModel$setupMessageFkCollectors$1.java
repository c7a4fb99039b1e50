/*
 * Wraps collectMessageFk as a launchable coroutine body. invoke ignores the scope and hands the
 * owner and its continuation to the collector. It returns that result unchanged, so the job runs
 * for as long as the collection does.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The feature key 7 collector: the message manager events (see handleMessageListEvent).
 */
public final class ChannelListViewModel$setupMessageFkCollectors$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;

    public ChannelListViewModel$setupMessageFkCollectors$1(ChannelListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return MessageFkCollectorKt.collectMessageFk(owner, continuation);
    }
}
