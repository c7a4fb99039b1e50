/*
 * Suspends collecting the controller's action events, passing each to a ToolbarEventHandler built
 * with index 0.
 */
package com.milalia.eptt.android.dpad.navigation.toolbar

import app.menu.ToolbarEventHandler

/** Collects the controller's screen actions. */
class CollectAppScreenActionsCollector(private val controller: ESChatToolbarController) {

    suspend fun run() {
        controller.actionEvents.collect(ToolbarEventHandler(controller, 0))
    }
}
