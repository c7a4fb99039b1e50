package com.milalia.eptt.android.dpad.navigation.toolbar

import flowops.FilteringFlow
import app.menu.ToolbarEventHandler

/** Collects a filtered view of the ESChat event flow. */
class ObserveSdkEventsCollector1(
    private val controller: ESChatToolbarController
) {

    suspend fun run() {
        // Wraps the ESChat flow in FilteringFlow with argument 5 before collecting; the collector
        // gets index 1.
        FilteringFlow(controller.eschatEventListener.eschatEvents, 5)
            .collect(ToolbarEventHandler(controller, 1))
    }
}
