package com.milalia.eptt.android.googlemap.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The second coroutine updateSetup starts while the feature is on: collects the call manager
 * events (kind 2) until cancelled.
 */
public final class MapSdkObserverUseCase$setup$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapSdkObserverUseCase owner;

    public MapSdkObserverUseCase$setup$2(MapSdkObserverUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectCallManagerEventsKt.collectCallManagerEvents(owner, continuation);
    }
}
