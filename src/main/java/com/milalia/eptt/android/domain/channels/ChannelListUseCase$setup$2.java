package com.milalia.eptt.android.domain.channels;

import callback.ActionCallback;
import kotlin.Unit;

/**
 * What PttStartCallHandler asks to run once the service is bound: applies the channel use case's
 * configuration (ChannelListUseCaseSetup2).
 */
public final class ChannelListUseCase$setup$2 implements ActionCallback {
    public final ChannelListUseCaseSetup2 action;

    public ChannelListUseCase$setup$2(ChannelListUseCase useCase) {
        this.action = new ChannelListUseCaseSetup2(useCase);
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
