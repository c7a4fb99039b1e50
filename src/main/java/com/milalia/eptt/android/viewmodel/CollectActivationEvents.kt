/*
 * Suspends while the flow runs, handing each event to EventCollector(1, this).
 */
package com.milalia.eptt.android.viewmodel

import app.events.EventCollector

suspend fun ActivationViewModel.collectActivationEvents() {
    eschatEventListener.eventFlow.collect(EventCollector(1, this))
}
