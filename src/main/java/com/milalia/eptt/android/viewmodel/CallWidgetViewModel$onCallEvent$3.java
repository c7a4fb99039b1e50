package com.milalia.eptt.android.viewmodel;

import app.groupchat.TxTitle;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that the call widget's event handler launches on a floor grant: the title shows
 * TX, and the call's status goes out.
 */
public final class CallWidgetViewModel$onCallEvent$3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallWidgetViewModel viewModel;
    public final CallEvent event;

    public CallWidgetViewModel$onCallEvent$3(CallWidgetViewModel viewModel, CallEvent event, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.eventFlow.setValue(TxTitle.INSTANCE);
        viewModel.emitCallStatusEvent(event, event.getCall(), "floorGrant");
        return Unit.INSTANCE;
    }
}
