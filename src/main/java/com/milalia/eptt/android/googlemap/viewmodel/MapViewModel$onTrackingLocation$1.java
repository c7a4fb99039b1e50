/*
 * Captures one location update and the track-me button state reported with it. Inside the
 * coroutine, it passes the view model, location and state unchanged to onTrackingLocation and
 * completes with Unit.
 */
package com.milalia.eptt.android.googlemap.viewmodel;

import com.milalia.eptt.android.googlemap.domain.LocationUseCase;
import com.milalia.eptt.core.common.LocationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that MapViewModel launches on its scope for onLocationUpdated, handing on to onTrackingLocation.
 */
public final class MapViewModel$onTrackingLocation$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapViewModel viewModel;
    public final LocationInfo info;
    public final LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButtonState;

    /**
     * The continuation is accepted but not kept; the three captured values are the only state the
     * coroutine reads.
     */
    public MapViewModel$onTrackingLocation$1(MapViewModel viewModel, LocationInfo info, LocationUseCase.Listener.TrackMeButtonStateEnum trackMeButtonState, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.info = info;
        this.trackMeButtonState = trackMeButtonState;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // Runs without suspending, so the coroutine ends right after it.
        MapViewModelOnTrackingLocationKt.onTrackingLocation(viewModel, info, trackMeButtonState);
        return Unit.INSTANCE;
    }
}
