/*
 * Each invoke passes the owning view model and the continuation to collectGroupMemberEvents and
 * returns whatever that call returns. The scope argument goes unused, and the completion given to
 * the constructor is not kept.
 */
package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Collector 2 that AddContactToGroupViewModel.observeGroupMemberList launches: collects the list management results and errors (GroupMemberListCollector kind 1).
 */
public final class AddContactToGroupViewModel$observeGroupMemberList$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AddContactToGroupViewModel owner;

    public AddContactToGroupViewModel$observeGroupMemberList$2(AddContactToGroupViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectGroupMemberEventsKt.collectGroupMemberEvents(owner, continuation);
    }
}
