package com.milalia.eptt.android.dpad.navigation.toolbar

import app.events2.SetConfig
import kotlinx.coroutines.flow.filterIsInstance
import app.menu.ToolbarEventHandler

/** Collects a filtered view of the ESChat event flow. */
class ObserveSdkEventsCollector1(
    private val controller: ESChatToolbarController
) {

    suspend fun run() {
        // Only new configurations pass the filter; the collector gets index 1.
        controller.eschatEventListener.eventFlow.filterIsInstance<SetConfig>()
            .collect(ToolbarEventHandler(controller, 1))
    }
}
