package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Listener job 2 that GroupMembersViewModel.setListening launches: collects the list management results and errors
 * into the view model (GroupMembersListCollector).
 */
public final class GroupMembersViewModel$registerListeners$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupMembersViewModel owner;

    public GroupMembersViewModel$registerListeners$2(GroupMembersViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupMembersListCollector(owner).collect(continuation);
    }
}
