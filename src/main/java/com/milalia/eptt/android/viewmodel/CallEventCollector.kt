/*
 * Suspends while collecting call manager events, passing each to PttEventCollector with the value
 * 1.
 */
package com.milalia.eptt.android.viewmodel

class CallEventCollector(private val viewModel: PttActivityViewModel) {
    suspend fun run() {
        viewModel.callManagerEventListener.eventFlow.collect(PttEventCollector(viewModel, 1))
    }
}
