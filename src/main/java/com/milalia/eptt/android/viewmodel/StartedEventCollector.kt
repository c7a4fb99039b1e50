package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger

class StartedEventCollector(private val viewModel: PttActivityViewModel) {
    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        Debugger.i("EVL", "collect PAVM onStarted")
        // The second argument selects which branch of PttEventCollector handles the events
        viewModel.eschatEventListener.eventFlow.collect(PttEventCollector(viewModel, 0))
    }
}
