/*
 * Suspends while collecting list events, passing each to PttEventCollector with the value 2.
 */
package com.milalia.eptt.android.viewmodel

class ListEventCollector(private val viewModel: PttActivityViewModel) {
    suspend fun run() {
        viewModel.listManagerEventListener.listEvents.collect(PttEventCollector(viewModel, 2))
    }
}
