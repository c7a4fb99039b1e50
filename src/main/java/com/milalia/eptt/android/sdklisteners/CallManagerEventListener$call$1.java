package com.milalia.eptt.android.sdklisteners;

import app.events2.NewCall;
import com.milalia.eptt.android.service.EmergencyCall;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/**
 * The call handler that accept runs blocking: hands the new call to the collectors as a NewCall
 * event, giving them at most 10 seconds; on timeout the emission is cancelled and null returned.
 */
public final class CallManagerEventListener$call$1 implements Function2<Object, Continuation<Object>, Object> {
    public final CallManagerEventListener owner;
    public final EmergencyCall call;

    public CallManagerEventListener$call$1(CallManagerEventListener owner, EmergencyCall call, Continuation<?> completion) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        Function2<Object, Continuation<? super Unit>, Object> emit = (s, c) -> owner.eventFlow.emit(new NewCall(call), c);
        return TimeoutKt.withTimeoutOrNull(10000L, emit, continuation);
    }
}
