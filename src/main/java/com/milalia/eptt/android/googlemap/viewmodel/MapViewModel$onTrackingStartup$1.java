/*
 * Captures whether tracking startup succeeded. Inside the coroutine, it passes that flag with the
 * view model to onTrackingStartup and then completes with Unit.
 */
package com.milalia.eptt.android.googlemap.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that MapViewModel launches on its scope for onRealTimeTrackingChanged, handing on to onTrackingStartup.
 */
public final class MapViewModel$onTrackingStartup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final MapViewModel viewModel;
    public final boolean startupSucceeded;

    public MapViewModel$onTrackingStartup$1(MapViewModel viewModel, boolean startupSucceeded, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.startupSucceeded = startupSucceeded;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The flag is passed on as given, true or false, and is not checked here.
        MapViewModelOnTrackingStartupKt.onTrackingStartup(viewModel, startupSucceeded);
        return Unit.INSTANCE;
    }
}
