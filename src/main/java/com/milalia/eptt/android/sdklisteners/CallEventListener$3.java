package com.milalia.eptt.android.sdklisteners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the listener launches when it is made: logs the subscriber count of its first flow
 * (CallEventListenerSubCountWatcher).
 */
public final class CallEventListener$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallEventListener owner;

    public CallEventListener$3(CallEventListener owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new CallEventListenerSubCountWatcher(owner).run(continuation);
    }
}
