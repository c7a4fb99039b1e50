/*
 * Watches back-stack changes and, for each destination with a navScreen, stores the entry and
 * signals a resume.
 */
package com.milalia.eptt.android.navigation

import androidx.navigation.b_2

internal suspend fun ESChatNavigation.collectState() {
    controller.currentBackStackEntryFlow.collect { backStackEntry ->
        backStackEntry.destination.navScreen?.let { screen ->
            navBackStackEntry = b_2(backStackEntry)
            resumeDesiredScreen()
        }
    }
}
