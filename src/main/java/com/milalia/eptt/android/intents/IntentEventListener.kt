/*
 * Extensions on IntentEventListener: one logs how many subscribers eventFlow has, and the other
 * emits events into it.
 */
package com.milalia.eptt.android.intents

import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.collectLatest

suspend fun IntentEventListener.observeSubCount() {
    val subCount = eventFlow.subscriptionCount
    subCount
        .collectLatest {
            d_2.t("subCount=", it, "IEL")
        }
}

suspend fun IntentEventListener.dispatchEvent(event: IntentEvent) {
    eventFlow.emit(event)
}
