package com.milalia.eptt.android.pttbutton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the dwell-timer enable launches: follows the RX channel's call for the button state.
 */
public final class PttButtonUseCase$MultiCallPTTButtonHandling$onEnable$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttButtonUseCase owner;

    public PttButtonUseCase$MultiCallPTTButtonHandling$onEnable$1(PttButtonUseCase owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new PttMultiCallOnEnable(owner).run(continuation);
    }
}
