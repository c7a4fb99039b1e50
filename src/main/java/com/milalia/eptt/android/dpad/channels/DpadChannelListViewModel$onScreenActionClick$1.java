package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: the toolbar's show-active-channels action switches
 * the list to the active channels only.
 */
public final class DpadChannelListViewModel$onScreenActionClick$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$onScreenActionClick$1(DpadChannelListViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        ActiveChannelsSoftKeyKt.activeChannelsSoftKey(viewModel);
        return Unit.INSTANCE;
    }
}
