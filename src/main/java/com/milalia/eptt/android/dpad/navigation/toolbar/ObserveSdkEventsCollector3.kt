/*
 * Passes each call event to a ToolbarEventHandler with index 3, suspending until collection ends.
 */
package com.milalia.eptt.android.dpad.navigation.toolbar

import app.menu.ToolbarEventHandler

class ObserveSdkEventsCollector3(private val controller: ESChatToolbarController) {

    suspend fun run() {
        controller.callEventListener.callEvents.collect(ToolbarEventHandler(controller, 3))
    }
}
