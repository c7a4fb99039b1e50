package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The emit job of observeContactList: every contact list the use case emits becomes the filter input.
 */
public final class ContactListViewModel$emitContactList$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContactListViewModel owner;

    public ContactListViewModel$emitContactList$1(ContactListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ContactListViewModelEmitContactListKt.emitContactList(owner, continuation);
    }
}
