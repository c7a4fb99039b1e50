/*
 * Moves the controller to a screen by route and skips the call when that route is already current.
 * Any exception from popping or navigating is logged and reported, not rethrown.
 */
package com.milalia.eptt.android.navigation

import com.renvetro.eptt.android.R
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger

private const val TAG = "ESNAV"

internal suspend fun ESChatNavigation.navigateTo(screen: ESChatScreen) {
    Debugger.v(TAG, "navigateTo ${screen.name} current=${controller.currentDestination?.label},available=${controller.graph.findNode(screen.id, true)}")
    printState()
    try {
        if (controller.currentDestination?.route != screen.name) {
            Debugger.i(TAG, "navigateTo screen=${screen.name}, popBackStack=${screen.popBackStack}, isTab=${screen.isMainView()}")
            // Both flags are rewritten on every real navigation, so leaving the permission screen
            // marks it dismissed.
            permissionScreenDismissed = screen != ESChatScreen.Permission
            permissionScreenStarting = screen == ESChatScreen.Permission

            // The inclusive pop also discards every entry above that copy; main views skip this
            // step.
            if (!screen.isMainView()) {
                // Drop an earlier copy of this screen from the back stack
                controller.popBackStack(screen.id, true)
            }

            controller.navigate(screen.name) {
                // popExit is left unset, so it keeps the navigation default.
                anim {
                    enter = R.anim.nav_anim
                    exit = R.anim.nav_anim
                    popEnter = R.anim.nav_anim
                }
            }
        }
    } catch (e: Exception) {
        Debugger.e(TAG, "navigateTo: Navigation error <name=${getCurrentScreen()?.name},id=${getCurrentScreen()?.id}> -> <${screen.name},id=${screen.id}> graph=${controller.graph.map { "<name=${it.label},id=${it.id}>"}}", e)
        DebugLogger.exception(e)
    }
}
