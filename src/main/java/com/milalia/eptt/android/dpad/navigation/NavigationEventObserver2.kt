package com.milalia.eptt.android.dpad.navigation

import app.dpad.DpadEventCollector

/** Coroutine that listens on [dpadDevice]'s event flow. */
class NavigationEventObserver2(
    private val handler: ESChatNavigationEventHandler
) {

    suspend fun run() {
        // Suspends while key events keep arriving; passes 1 where the ESChat observer passes 0.
        handler.dpadDevice.keyEvents.collect(DpadEventCollector(handler, 1))
    }
}
