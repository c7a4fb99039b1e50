package com.milalia.eptt.android.viewmodel;

import app.groupchat.ChatEventCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Launched by setupFeatures while feature key 11 is on: collects the ESChat events, so a session end empties the list and a new contact list refreshes the filter (ChatEventCollector kind 2).
 */
public final class ContactListViewModel$setup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ContactListViewModel owner;

    public ContactListViewModel$setup$1(ContactListViewModel owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return owner.eschatEventListener.getEventFlow().collect(new ChatEventCollector(owner, 2), continuation);
    }
}
