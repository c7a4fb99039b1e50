package com.milalia.eptt.android.dpad.navigation.toolbar

import toolbarcollectors.ToolbarEventCollector

class ObserveSdkEventsCollector2(private val controller: ESChatToolbarController) {

    /**
     * Collects call-manager events without FilteringFlow, under ToolbarEventCollector index 2.
     */
    suspend fun run() {
        controller.callManagerEventListener.callManagerEvents.collect(ToolbarEventCollector(controller, 2))
    }
}
