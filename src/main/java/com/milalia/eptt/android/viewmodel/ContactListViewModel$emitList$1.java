/*
 * Wraps emitList as a launchable coroutine body. The constructor captures the owner and one
 * contact list. invoke makes a single plain call with them, ignoring scope and continuation, then
 * returns Unit.
 */
package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.core.common.ContactList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Makes one contact list the filter input (emitContacts).
 */
public final class ContactListViewModel$emitList$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContactListViewModel owner;
    public final ContactList contactList;

    public ContactListViewModel$emitList$1(ContactListViewModel owner, ContactList contactList, Continuation<?> completion) {
        this.owner = owner;
        this.contactList = contactList;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // This call does not suspend, so the body finishes when it returns and fails with any
        // exception it throws.
        ContactListViewModelEmitListKt.emitList(owner, contactList);
        return Unit.INSTANCE;
    }
}
