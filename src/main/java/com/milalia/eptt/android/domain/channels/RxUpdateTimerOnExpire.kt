/*
 * Collects a ChannelUpdateSubscription's updates into a FlowEmitter that holds the callback and
 * the caller's CoroutineScope.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelUpdateSubscription
import com.milalia.eptt.jcommon.Debugger
import flow.FlowEmitter
import kotlinx.coroutines.CoroutineScope

private const val TAG = "RXUT"

internal suspend fun CoroutineScope.launchCollector(
    callback: () -> Any?,
    subscription: ChannelUpdateSubscription
) {
    // The hash code tells apart, in the log, which callback each collector serves.
    Debugger.v(TAG, "launch collector for ${callback.hashCode()}")
    subscription.updates.collect(FlowEmitter<Any?, Any?>(callback, 1, this))
}
