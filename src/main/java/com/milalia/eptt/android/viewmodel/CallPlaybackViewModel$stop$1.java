package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that stop() launches: stops the playback through the use case, handing on to the Kotlin
 * stopPlayback.
 */
public final class CallPlaybackViewModel$stop$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallPlaybackViewModel viewModel;

    public CallPlaybackViewModel$stop$1(CallPlaybackViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallPlaybackViewModelStopKt.stopPlayback(viewModel, continuation);
    }
}
