package com.milalia.eptt.android.dpad.navigation

import navigationcollectors.NavigationEventCollector

/** Coroutine that collects [ESChatNavigationEventHandler]'s ESChat event flow. */
class NavigationEventObserver1(
    private val handler: ESChatNavigationEventHandler
) {

    suspend fun run() {
        // Suspends while events keep arriving; NavigationEventCollector gets 0 here and 1 in the
        // key-event observer.
        handler.eschatEventListener.eschatEvents.collect(NavigationEventCollector(handler, 0))
    }
}
