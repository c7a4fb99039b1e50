package com.milalia.eptt.android.googlemap.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the use case starts once: collects the chat events (the configuration that
 * starts and stops its location listener job) until cancelled.
 */
public final class MapUseCase$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapUseCase owner;

    public MapUseCase$1(MapUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return MapUseCaseCollectorsKt.collectEschatEvents(owner, continuation);
    }
}
