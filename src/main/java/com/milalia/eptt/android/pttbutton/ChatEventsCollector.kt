/*
 * Suspends, feeding each event from the handler's chat listener to a PttButtonEventCollector built
 * with 2.
 */
package com.milalia.eptt.android.pttbutton

import pttevents.PttButtonEventCollector

class ChatEventsCollector(private val handler: PttButtonUseCase) {
    suspend fun run() {
        handler.eschatEventListener.eventFlow.collect(PttButtonEventCollector(handler, 2))
    }
}
