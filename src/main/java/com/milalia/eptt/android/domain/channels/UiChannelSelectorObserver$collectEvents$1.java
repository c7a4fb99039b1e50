/*
 * Holds the observer and, when called with a scope and a continuation, collects the channel
 * selector's events for it. It hands both to collectSelectorEvents and returns that result
 * unchanged.
 */
package com.milalia.eptt.android.domain.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The collector collectEvents(true) launches: the channel selector's events (ChannelSelectorEventHandler 1).
 */
public final class UiChannelSelectorObserver$collectEvents$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelSelectorObserver owner;

    public UiChannelSelectorObserver$collectEvents$1(ChannelSelectorObserver owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The scope argument is unused. Only the observer and the continuation reach the
        // collector.
        return UiChannelSelectorObserverCollectEventsKt.collectSelectorEvents(owner, continuation);
    }
}
