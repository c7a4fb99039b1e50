package com.milalia.eptt.android.domain.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine RxPriorityManager starts on the channel use case: collects the ESChat events, so
 * each new configuration reaches the manager (RxPriorityManagerCollector).
 */
public final class ChannelListUseCase$RxPriorityManager$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final RxPriorityManagerCollector collector;

    public ChannelListUseCase$RxPriorityManager$1(RxPriorityManager manager, ChannelListUseCase useCase, Continuation<?> completion) {
        this.collector = new RxPriorityManagerCollector(manager, useCase);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return collector.collectChannelEvents(continuation);
    }
}
