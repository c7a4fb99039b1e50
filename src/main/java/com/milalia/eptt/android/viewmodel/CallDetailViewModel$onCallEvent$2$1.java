package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.service.EmergencyCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that the call detail event handler launches for this call event: runs
 * OnCallEvent2Action, which emits the call's in-call state.
 */
public final class CallDetailViewModel$onCallEvent$2$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallDetailViewModel viewModel;
    public final EmergencyCall call;

    public CallDetailViewModel$onCallEvent$2$1(CallDetailViewModel viewModel, EmergencyCall call, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.call = call;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new OnCallEvent2Action(viewModel, call).invoke(continuation);
    }
}
