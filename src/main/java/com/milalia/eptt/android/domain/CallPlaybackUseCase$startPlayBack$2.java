package com.milalia.eptt.android.domain;

import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * startPlayBack's body on the default dispatcher: plays the burst and gives whether playback
 * began, handing on to the Kotlin startPlayBack.
 */
public final class CallPlaybackUseCase$startPlayBack$2 implements Function2<Object, Continuation<? super Boolean>, Object> {
    public final PlaybackUseCase useCase;
    public final RecordedTalkBurst burst;

    public CallPlaybackUseCase$startPlayBack$2(PlaybackUseCase useCase, RecordedTalkBurst burst, Continuation<?> completion) {
        this.useCase = useCase;
        this.burst = burst;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Boolean> continuation) {
        return CallPlaybackUseCaseStartPlayBackKt.startPlayBack(useCase, burst);
    }
}
