/*
 * Holds a tracking failure together with its view model so the failure can be handled inside a
 * coroutine. invoke forwards both captured values to onTrackingFailure and returns Unit.
 */
package com.milalia.eptt.android.googlemap.viewmodel;

import com.milalia.eptt.android.googlemap.domain.LocationUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that MapViewModel launches on its scope for onFailure, handing on to onTrackingFailure.
 */
public final class MapViewModel$onTrackingFailure$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapViewModel viewModel;
    public final LocationUseCase.Listener.Failure failure;

    public MapViewModel$onTrackingFailure$1(MapViewModel viewModel, LocationUseCase.Listener.Failure failure, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.failure = failure;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Nothing here suspends, so the coroutine completes as soon as this call returns.
        MapViewModelOnTrackingFailureKt.onTrackingFailure(viewModel, failure);
        return Unit.INSTANCE;
    }
}
