package com.milalia.eptt.android.viewmodel;

import app.groupchat.ChannelStandbyTitle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that the call widget's event handler launches when the last call has ended: the
 * widget's title goes back to channel standby.
 */
public final class CallWidgetViewModel$onCallEvent$1$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final CallWidgetViewModel viewModel;

    public CallWidgetViewModel$onCallEvent$1$1(CallWidgetViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        viewModel.eventFlow.setValue(ChannelStandbyTitle.INSTANCE);
        return Unit.INSTANCE;
    }
}
