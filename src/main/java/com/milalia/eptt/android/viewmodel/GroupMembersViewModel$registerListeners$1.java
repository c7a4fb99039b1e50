package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Listener job 1 that GroupMembersViewModel.setListening launches: collects the call manager events (new calls)
 * into the view model (GroupMembersCallManagerCollector).
 */
public final class GroupMembersViewModel$registerListeners$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupMembersViewModel owner;

    public GroupMembersViewModel$registerListeners$1(GroupMembersViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupMembersCallManagerCollector(owner).collect(continuation);
    }
}
