package com.milalia.eptt.android.navigation

import kotlinx.coroutines.flow.update

internal suspend fun ESChatNavigation.collectState() {
    controller.currentBackStackEntryFlow.collect { backStackEntry ->
        backStackEntry.destination.navScreen?.let { screen ->
            currentScreen.update { screen }
            // Every change to a destination with a known screen triggers this signal.
            resumeDesiredScreen()
        }
    }
}
