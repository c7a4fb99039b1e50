package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Collector 1 that AddContactToGroupViewModel.observeGroupMemberList launches: collects the ESChat events, so each member list of the group refilters the contacts that can be added (GroupMemberListCollector kind 0).
 */
public final class AddContactToGroupViewModel$observeGroupMemberList$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AddContactToGroupViewModel owner;

    public AddContactToGroupViewModel$observeGroupMemberList$1(AddContactToGroupViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectGroupMembersKt.collectGroupMembers(owner, continuation);
    }
}
