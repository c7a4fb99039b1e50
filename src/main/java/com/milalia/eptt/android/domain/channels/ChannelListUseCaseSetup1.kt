/*
 * Collects the event listener's eventFlow into a DefaultCalleeCollector bound to this use case,
 * suspending while it runs.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.DefaultCalleeCollector

internal suspend fun ChannelListUseCase.collectListenerEvents() {
    eschatEventListener.eventFlow.collect(DefaultCalleeCollector(this))
}
