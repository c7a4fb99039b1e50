package com.milalia.eptt.android.googlemap.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The first coroutine updateSetup starts while the feature is on: collects the list data events
 * (kind 1) until cancelled.
 */
public final class MapSdkObserverUseCase$setup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapSdkObserverUseCase owner;

    public MapSdkObserverUseCase$setup$1(MapSdkObserverUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CollectEventsAltKt.collectEventsAlt(owner, continuation);
    }
}
