package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The first setup job: collects the chat events (session state, list data) for the group list.
 * Hands its own continuation on to GroupListSetupCollector.collect, so the job ends when the collection does.
 */
public final class GroupListViewModel$setup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupListViewModel owner;

    public GroupListViewModel$setup$1(GroupListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupListSetupCollector(owner).collect(continuation);
    }
}
