package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that the call detail event handler launches on a floor-taken event: runs
 * OnCallEvent8Action, which emits the in-call state with the event's talker.
 */
public final class CallDetailViewModel$onCallEvent$8$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallDetailViewModel viewModel;
    public final EmergencyCall call;
    public final CallEvent event;

    public CallDetailViewModel$onCallEvent$8$1(CallDetailViewModel viewModel, EmergencyCall call, CallEvent event, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.call = call;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new OnCallEvent8Action(viewModel, call, event).invoke(continuation);
    }
}
