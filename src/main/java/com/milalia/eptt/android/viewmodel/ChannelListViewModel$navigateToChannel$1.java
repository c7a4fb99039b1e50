/*
 * Wraps navigateToChannel as a launchable coroutine body. invoke ignores the scope and passes the
 * captured owner and group entry, with its continuation, to NavigateToChannelKt. It returns that
 * result unchanged.
 */
package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.core.common.GroupList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Emits the channel of the given group to stateFlow, for navigation.
 */
public final class ChannelListViewModel$navigateToChannel$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListViewModel owner;
    public final GroupList.Entry entry;

    /**
     * The argument order is entry first, then owner, and callers must match it.
     */
    public ChannelListViewModel$navigateToChannel$1(GroupList.Entry entry, ChannelListViewModel owner, Continuation<?> completion) {
        this.entry = entry;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return NavigateToChannelKt.navigateToChannel(owner, entry, continuation);
    }
}
