/*
 * Suspends, feeding each event from the handler's call listener to a PttButtonEventCollector built
 * with 0.
 */
package com.milalia.eptt.android.pttbutton

import pttevents.PttButtonEventCollector

class CallExclusiveEventsCollector(private val handler: PttButtonUseCase) {
    suspend fun run() {
        handler.callEventListener.callEvents.collect(PttButtonEventCollector(handler, 0))
    }
}
