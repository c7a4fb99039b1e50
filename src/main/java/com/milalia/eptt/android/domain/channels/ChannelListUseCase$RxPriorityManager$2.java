package com.milalia.eptt.android.domain.channels;

import callback.ActionCallback;
import kotlin.Unit;

/**
 * What RxPriorityManager asks to run once the service is bound: reads the service's configuration
 * (RxPriorityManagerConfigAction).
 */
public final class ChannelListUseCase$RxPriorityManager$2 implements ActionCallback {
    public final RxPriorityManagerConfigAction action;

    public ChannelListUseCase$RxPriorityManager$2(RxPriorityManager manager) {
        this.action = new RxPriorityManagerConfigAction(manager);
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
