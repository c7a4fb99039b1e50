package com.milalia.eptt.android.dpad.messaging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The yes of the delete-all dialog that the message list's screen action opens: it deletes every
 * message thread, as the touch list's delete-all menu item does.
 */
public final class DpadMessageListFragment$onScreenActionClicked$1 implements Function0<Unit> {
    public final DpadMessageListFragment fragment;

    public DpadMessageListFragment$onScreenActionClicked$1(DpadMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getMessageListVm().deleteAllMessageThreads();
        return Unit.INSTANCE;
    }
}
