/*
 * Suspends, feeding each event from the handler's call manager listener to a
 * PttButtonEventCollector built with 1.
 */
package com.milalia.eptt.android.pttbutton

import pttevents.PttButtonEventCollector

class CallManagerEventsCollector(private val handler: PttButtonUseCase) {
    suspend fun run() {
        handler.eschatCallManagerEventListener.eventFlow.collect(PttButtonEventCollector(handler, 1))
    }
}
