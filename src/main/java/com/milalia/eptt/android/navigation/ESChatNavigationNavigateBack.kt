/*
 * Logs the current destination and state, then pops the top entry off the controller's back stack.
 */
package com.milalia.eptt.android.navigation

import com.milalia.eptt.jcommon.Debugger

private const val TAG = "ESNAV"

internal suspend fun ESChatNavigation.navigateBack() {
    Debugger.v(TAG, "navigateBack current=${controller.currentDestination?.label}")
    printState()
    controller.popBackStack()
}
