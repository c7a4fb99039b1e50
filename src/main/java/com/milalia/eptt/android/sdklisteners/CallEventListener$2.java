package com.milalia.eptt.android.sdklisteners;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the listener launches when it is made: the call manager's events (new calls)
 * reach it for as long as it lives (CallEventListenerCallWatcher).
 */
public final class CallEventListener$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallEventListener owner;

    public CallEventListener$2(CallEventListener owner, Continuation<?> completion) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new CallEventListenerCallWatcher(owner).run(continuation);
    }
}
