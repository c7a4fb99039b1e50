/*
 * Captures only the view model, since this event carries no data. In the coroutine it calls
 * onTrackingReconnected with it before completing with Unit.
 */
package com.milalia.eptt.android.googlemap.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that MapViewModel launches on its scope for onTrackingStopped, handing on to onTrackingReconnected.
 */
public final class MapViewModel$onTrackingReconnected$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapViewModel viewModel;

    public MapViewModel$onTrackingReconnected$1(MapViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // A plain call with no suspension, so the coroutine finishes when it returns.
        MapViewModelOnTrackingReconnectedKt.onTrackingReconnected(viewModel);
        return Unit.INSTANCE;
    }
}
