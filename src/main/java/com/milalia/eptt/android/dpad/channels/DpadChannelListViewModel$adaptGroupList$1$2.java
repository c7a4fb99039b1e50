package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The completion handler of the channel list view model's job: runs when the group list adaptation
 * ends: refreshes the list and selects the channel picked by the channel selector for TX
 * (adaptGroupListFailure).
 */
public final class DpadChannelListViewModel$adaptGroupList$1$2 implements Function1<Throwable, Unit> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$adaptGroupList$1$2(DpadChannelListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        AdaptGroupListFailureKt.adaptGroupListFailure(viewModel, error);
        return Unit.INSTANCE;
    }
}
