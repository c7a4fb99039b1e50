package com.milalia.eptt.android.googlemap.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The location listener job: collects the location manager's results and errors until
 * cancelled (the feature turned off).
 */
public final class MapUseCase$registerSdkListeners$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapUseCase owner;

    public MapUseCase$registerSdkListeners$1(MapUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return MapUseCaseCollectorsKt.collectLocationManagerEvents(owner, continuation);
    }
}
