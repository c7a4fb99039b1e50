package com.milalia.eptt.android.dpad.navigation

import app.dpad.DpadEventCollector

/** Coroutine that collects [ESChatNavigationEventHandler]'s ESChat event flow. */
class NavigationEventObserver1(
    private val handler: ESChatNavigationEventHandler
) {

    suspend fun run() {
        // Suspends while events keep arriving; DpadEventCollector gets 0 here and 1 in the
        // key-event observer.
        handler.eschatEventListener.eventFlow.collect(DpadEventCollector(handler, 0))
    }
}
