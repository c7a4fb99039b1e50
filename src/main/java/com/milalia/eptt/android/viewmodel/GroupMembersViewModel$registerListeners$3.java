package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Listener job 3 that GroupMembersViewModel.setListening launches: collects the ESChat events (group and member lists, presence failures, errors, sessions)
 * into the view model (GroupMembersPresenceCollector).
 */
public final class GroupMembersViewModel$registerListeners$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final GroupMembersViewModel owner;

    public GroupMembersViewModel$registerListeners$3(GroupMembersViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new GroupMembersPresenceCollector(owner).collect(continuation);
    }
}
