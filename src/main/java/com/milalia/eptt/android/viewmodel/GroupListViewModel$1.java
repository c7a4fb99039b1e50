package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The init job: collects the configuration events that start or clean up listening.
 * Hands its own continuation on to GroupListStartedCollector.collect, so the job ends when the collection does.
 */
public final class GroupListViewModel$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupListViewModel owner;

    public GroupListViewModel$1(GroupListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupListStartedCollector(owner).collect(continuation);
    }
}
