/*
 * Emits the stored action into controller.actionEvents, the flow the index-0 ToolbarEventHandler
 * collects; each run emits it again.
 */
package com.milalia.eptt.android.dpad.navigation.toolbar

import com.milalia.eptt.android.navigation.ScreenAction

/** Issue [action] for collectors. */
class EmitScreenActionCollector(
    private val controller: ESChatToolbarController,
    private val action: ScreenAction
) {

    suspend fun run() {
        controller.actionEvents.emit(action)
    }
}
