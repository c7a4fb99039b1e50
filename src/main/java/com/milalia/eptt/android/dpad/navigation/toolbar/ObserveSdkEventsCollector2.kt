/*
 * Passes each call-manager event, unfiltered, to a ToolbarEventHandler with index 2.
 */
package com.milalia.eptt.android.dpad.navigation.toolbar

import app.menu.ToolbarEventHandler

class ObserveSdkEventsCollector2(private val controller: ESChatToolbarController) {

    suspend fun run() {
        controller.callManagerEventListener.eventFlow.collect(ToolbarEventHandler(controller, 2))
    }
}
