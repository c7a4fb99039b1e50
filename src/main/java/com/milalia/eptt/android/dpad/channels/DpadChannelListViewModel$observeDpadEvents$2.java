package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: collects the toolbar's screen actions for the
 * channel list while it is shown.
 */
public final class DpadChannelListViewModel$observeDpadEvents$2 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$observeDpadEvents$2(DpadChannelListViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return ObserveToolbarEventsKt.observeToolbarEvents(viewModel, continuation);
    }
}
