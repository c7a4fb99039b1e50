package com.milalia.eptt.android.googlemap.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the observer starts once: collects the chat events (kind 0, the configuration that
 * turns its other collectors on and off) until cancelled.
 */
public final class MapSdkObserverUseCase$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapSdkObserverUseCase owner;

    public MapSdkObserverUseCase$1(MapSdkObserverUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectEventsKt.collectEvents(owner, continuation);
    }
}
