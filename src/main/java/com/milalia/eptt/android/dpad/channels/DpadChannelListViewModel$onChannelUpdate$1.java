/*
 * Coroutine body that passes its captured view model and channel event to onChannelUpdate, handing
 * on its own continuation so the launched job ends when that call does.
 */
package com.milalia.eptt.android.dpad.channels;

import app.channelevents.ChannelUpdatedEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The job the channel list view model launches: emits the updated channel's id to the list.
 */
public final class DpadChannelListViewModel$onChannelUpdate$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DpadChannelListViewModel viewModel;
    public final ChannelUpdatedEvent event;

    /**
     * Only the view model and event are kept; completion is not stored.
     */
    public DpadChannelListViewModel$onChannelUpdate$1(DpadChannelListViewModel viewModel, ChannelUpdatedEvent event, Continuation<?> completion) {
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The result is returned as is, so a suspension resumes through continuation.
        return OnChannelUpdateKt.onChannelUpdate(viewModel, event, continuation);
    }
}
