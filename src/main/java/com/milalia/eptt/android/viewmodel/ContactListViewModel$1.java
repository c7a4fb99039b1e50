package com.milalia.eptt.android.viewmodel;

import app.groupchat.ChatEventCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the view model starts with: collects the ESChat events, so each configuration sets the features up (ChatEventCollector kind 0).
 */
public final class ContactListViewModel$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContactListViewModel owner;

    public ContactListViewModel$1(ContactListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.eschatEventListener.getEventFlow().collect(new ChatEventCollector(owner, 0), continuation);
    }
}
