package com.milalia.eptt.android.domain.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job registerCallListeners launches: collects the call events for the last talkers
 * (LastTalkerRegisterCallListeners.kt) until it is cancelled.
 */
public final class LastTalker$registerCallListeners$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final LastTalker owner;

    public LastTalker$registerCallListeners$2(LastTalker owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return LastTalkerRegisterCallListenersKt.collectCallListeners(owner, continuation);
    }
}
