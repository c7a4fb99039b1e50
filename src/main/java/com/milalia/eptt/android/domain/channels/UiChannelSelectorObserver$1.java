/*
 * Holds the observer and, when called with a scope and a continuation, starts collecting ESChat
 * events for it. It hands the observer and the continuation to collectEschatEvents and returns
 * that result as is.
 */
package com.milalia.eptt.android.domain.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the observer starts with: collects the ESChat events (ChannelSelectorEventHandler 0).
 */
public final class UiChannelSelectorObserver$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * The observer whose events are collected. It is set once in the constructor.
     */
    public final ChannelSelectorObserver owner;

    public UiChannelSelectorObserver$1(ChannelSelectorObserver owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return UiChannelSelectorObserverCollectEschatEventsKt.collectEschatEvents(owner, continuation);
    }
}
