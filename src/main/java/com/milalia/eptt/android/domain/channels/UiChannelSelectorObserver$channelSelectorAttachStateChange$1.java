package com.milalia.eptt.android.domain.channels;

import app.channelevents.ChannelSelectionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a UI listener that the channel selector was attached or detached (as attachStateChangeAction).
 */
public final class UiChannelSelectorObserver$channelSelectorAttachStateChange$1 implements Function1<ChannelSelectionListener, Unit> {
    public final boolean attached;

    public UiChannelSelectorObserver$channelSelectorAttachStateChange$1(boolean attached) {
        this.attached = attached;
    }

    @Override
    public Unit invoke(ChannelSelectionListener listener) {
        listener.onTxEnabledChanged(attached);
        return Unit.INSTANCE;
    }
}
