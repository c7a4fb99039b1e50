package com.milalia.eptt.android.dpad.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The completion handler of the channel list view model's job: refreshes the list once the group
 * list adaptation ends.
 */
public final class DpadChannelListViewModel$onESChatEvent$1$2 implements Function1<Throwable, Unit> {
    public final DpadChannelListViewModel viewModel;

    public DpadChannelListViewModel$onESChatEvent$1$2(DpadChannelListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        OnESChatGroupListFailureKt.onESChatGroupListFailure(viewModel, error);
        return Unit.INSTANCE;
    }
}
