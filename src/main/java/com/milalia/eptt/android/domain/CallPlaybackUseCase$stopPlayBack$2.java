package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * stopPlayBack's body on the default dispatcher: stops the player and cancels the burst timer,
 * handing on to the Kotlin stopPlayBack.
 */
public final class CallPlaybackUseCase$stopPlayBack$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PlaybackUseCase useCase;

    public CallPlaybackUseCase$stopPlayBack$2(PlaybackUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        CallPlaybackUseCaseStopPlayBackKt.stopPlayBack(useCase);
        return Unit.INSTANCE;
    }
}
