package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that playBurst launches: starts the burst through the use case, handing on to the
 * Kotlin playPlayback.
 */
public final class CallPlaybackViewModel$play$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallPlaybackViewModel viewModel;
    public final RecordedTalkBurst burst;

    public CallPlaybackViewModel$play$1(CallPlaybackViewModel viewModel, RecordedTalkBurst burst, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.burst = burst;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return CallPlaybackViewModelPlayKt.playPlayback(viewModel, burst, continuation);
    }
}
