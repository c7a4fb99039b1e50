/*
 * Wraps one picked channel as a single-argument action, so it can be applied to each UI listener
 * in turn. Invoke forwards the channel and returns Unit.
 */
package com.milalia.eptt.android.domain.channels;

import app.call.ChannelItem2;
import app.channelevents.ChannelSelectionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a UI listener which channel the channel selector picked (as selectChannelEventAction).
 */
public final class UiChannelSelectorObserver$selectChannelEvent$2$1 implements Function1<ChannelSelectionListener, Unit> {
    /**
     * Captured once, so every listener this action is applied to receives the same channel item.
     */
    public final ChannelItem2 channel;

    public UiChannelSelectorObserver$selectChannelEvent$2$1(ChannelItem2 channel) {
        this.channel = channel;
    }

    @Override
    public Unit invoke(ChannelSelectionListener listener) {
        listener.onChannelSelected(channel);
        return Unit.INSTANCE;
    }
}
