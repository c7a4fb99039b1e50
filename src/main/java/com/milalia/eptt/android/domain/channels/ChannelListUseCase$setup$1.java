package com.milalia.eptt.android.domain.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The setup coroutine PttStartCallHandler starts on the channel use case: collects the ESChat
 * events, so each new configuration is applied (ChannelListUseCaseSetup1).
 */
public final class ChannelListUseCase$setup$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelListUseCase useCase;

    public ChannelListUseCase$setup$1(ChannelListUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ChannelListUseCaseSetup1Kt.collectListenerEvents(useCase, continuation);
    }
}
