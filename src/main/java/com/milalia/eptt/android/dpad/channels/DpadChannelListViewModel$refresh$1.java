package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: emits the channels to show, filtered to the active
 * ones when that filter is on.
 */
public final class DpadChannelListViewModel$refresh$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$refresh$1(DpadChannelListViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return RefreshChannelsKt.refreshChannels(viewModel, continuation);
    }
}
