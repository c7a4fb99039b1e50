package com.milalia.eptt.android.domain.channels;

import callback.ActionCallback;
import kotlin.Unit;

/**
 * What ChannelSelection asks to run once the service is bound: applies the service's
 * configuration to the unlock receiver and starts collecting configuration updates
 * (UnlockReceiverSetup).
 */
public final class CurrentTX$setupUnlockReceiver$1 implements ActionCallback {
    public final UnlockReceiverSetup setup;

    public CurrentTX$setupUnlockReceiver$1(ChannelSelection currentTx) {
        this.setup = new UnlockReceiverSetup(currentTx);
    }

    @Override
    public Object invoke() {
        setup.invoke();
        return Unit.INSTANCE;
    }
}
