package com.milalia.eptt.android.domain.channels;

import app.channelevents.ChannelUpdateSubscription;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What ChannelUpdateCallback launches when the update timer expires: sends NoOpChannelAction
 * through the subscription's updates, which ends the waits on it (awaitExpiry, launchCollector).
 */
public final class RxUpdateTimer$waitingForRxUpdateTimer$1$expired$1 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ChannelUpdateSubscription subscription;

    public RxUpdateTimer$waitingForRxUpdateTimer$1$expired$1(ChannelUpdateSubscription subscription, Continuation<?> completion) {
        this.subscription = subscription;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        return RxUpdateTimerWaitingForRxUpdateTimerKt.emitNoOpAction(subscription, continuation);
    }
}
