package com.milalia.eptt.android.domain;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * pausePlayBack's body on the default dispatcher: pauses the service's recorded-call player,
 * handing on to the Kotlin pausePlayBack.
 */
public final class CallPlaybackUseCase$pausePlayBack$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PlaybackUseCase useCase;

    public CallPlaybackUseCase$pausePlayBack$2(PlaybackUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        CallPlaybackUseCasePausePlayBackKt.pausePlayBack(useCase);
        return Unit.INSTANCE;
    }
}
