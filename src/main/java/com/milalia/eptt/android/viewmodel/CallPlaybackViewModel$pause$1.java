package com.milalia.eptt.android.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that pause() launches: pauses the playback through the use case, handing on to the Kotlin
 * pausePlayback.
 */
public final class CallPlaybackViewModel$pause$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallPlaybackViewModel viewModel;

    public CallPlaybackViewModel$pause$1(CallPlaybackViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallPlaybackViewModelPauseKt.pausePlayback(viewModel, continuation);
    }
}
