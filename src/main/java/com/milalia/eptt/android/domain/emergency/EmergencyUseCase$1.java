package com.milalia.eptt.android.domain.emergency;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that EmergencyUseCase launches on the app scope: collects the call manager's
 * events through ChannelEventCollector.
 */
public final class EmergencyUseCase$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final EmergencyUseCase useCase;

    public EmergencyUseCase$1(EmergencyUseCase useCase, Continuation<?> completion) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new ChannelEventCollector(useCase).run(continuation);
    }
}
