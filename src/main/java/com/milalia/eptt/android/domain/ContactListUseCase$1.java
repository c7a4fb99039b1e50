package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the contact list use case starts with: collects the ESChat events and hands each
 * to the use case's event dispatcher (collectContactEvents).
 */
public final class ContactListUseCase$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContactListUseCase owner;

    public ContactListUseCase$1(ContactListUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ContactListUseCaseCollectorKt.collectContactEvents(owner, continuation);
    }
}
