package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: emits the id of the channel a message event is for
 * to the list.
 */
public final class DpadChannelListViewModel$onMessageManagerEvent$2$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;
    public final int id;

    public DpadChannelListViewModel$onMessageManagerEvent$2$1(DpadChannelListViewModel viewModel, int id, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return OnMessageManagerEventKt.onMessageManagerEvent(viewModel, id, continuation);
    }
}
