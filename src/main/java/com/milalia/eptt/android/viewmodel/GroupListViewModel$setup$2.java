package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The second setup job: collects the channel selector events for the group list.
 * Hands its own continuation on to GroupListSelectionCollector.collect, so the job ends when the collection does.
 */
public final class GroupListViewModel$setup$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupListViewModel owner;

    public GroupListViewModel$setup$2(GroupListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupListSelectionCollector(owner).collect(continuation);
    }
}
