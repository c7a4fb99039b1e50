/*
 * Suspends while collecting intent events, passing each to PttEventCollector with the value 3.
 */
package com.milalia.eptt.android.viewmodel

class IntentEventCollector(private val viewModel: PttActivityViewModel) {
    suspend fun run() {
        viewModel.intentEventListener.eventFlow.collect(PttEventCollector(viewModel, 3))
    }
}
