package com.milalia.eptt.android.viewmodel;

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine that PttEventCollector launches on the view model's scope for a SetConfig event,
 * handing on to ESChatEventHandler.
 */
public final class PttActivityViewModel$onESChatEvent$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PttActivityViewModel viewModel;
    public final ESChatEvent event;

    public PttActivityViewModel$onESChatEvent$1(PttActivityViewModel viewModel, ESChatEvent event, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return new ESChatEventHandler(viewModel, event).run(continuation);
    }
}
