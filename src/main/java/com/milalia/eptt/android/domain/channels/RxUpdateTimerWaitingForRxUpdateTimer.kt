package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelUpdateSubscription
import app.channelevents.NoOpChannelAction
import kotlinx.coroutines.flow.first

/**
 * Sends NoOpChannelAction through updates, so collectors started by launchCollector receive it.
 */
internal suspend fun emitNoOpAction(subscription: ChannelUpdateSubscription) {
    subscription.updates.emit(NoOpChannelAction.INSTANCE)
}

/**
 * Suspends until the subscription's timer next expires, when emitNoOpAction sends through
 * updates.
 */
internal suspend fun ChannelUpdateSubscription.awaitExpiry() {
    updates.first()
}
