package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: after a structure change, sets the selector to the
 * all-channels state.
 */
public final class DpadChannelListViewModel$onStructureChange$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$onStructureChange$1(DpadChannelListViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return OnStructureChangeKt.onStructureChange(viewModel, continuation);
    }
}
