package com.milalia.eptt.android.domain.channels;

import app.channelevents.ChannelSelectionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a UI listener the channel number the selector picked that no channel holds (as invalidChannelSelectedAction).
 */
public final class UiChannelSelectorObserver$invalidChannelSelected$2 implements Function1<ChannelSelectionListener, Unit> {
    public final int channel;

    public UiChannelSelectorObserver$invalidChannelSelected$2(int channel) {
        this.channel = channel;
    }

    @Override
    public Unit invoke(ChannelSelectionListener listener) {
        listener.onSelectionChanged(channel);
        return Unit.INSTANCE;
    }
}
