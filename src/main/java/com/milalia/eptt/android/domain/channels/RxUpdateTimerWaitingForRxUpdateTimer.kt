package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelUpdateSubscription
import app.channelevents.NoOpChannelAction

/**
 * Sends NoOpChannelAction through updates, so collectors started by launchCollector receive it.
 */
internal suspend fun emitNoOpAction(subscription: ChannelUpdateSubscription) {
    subscription.updates.emit(NoOpChannelAction.INSTANCE)
}
