package com.milalia.eptt.android.viewmodel;

import callback.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the setup coroutine of setupInitialChannelList ends, however it ends: refreshes the
 * channels, then calls the caller's callback (InitialChannelListCallback).
 */
public final class ChannelListViewModel$setupInitialChannelList$2 implements Function1<Throwable, Unit> {
    public final InitialChannelListCallback callback;

    public ChannelListViewModel$setupInitialChannelList$2(ChannelListViewModel owner, ActionCallback actionCallback) {
        this.callback = new InitialChannelListCallback(owner, () -> {
            actionCallback.invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Unit invoke(Throwable cause) {
        callback.invoke(cause);
        return Unit.INSTANCE;
    }
}
