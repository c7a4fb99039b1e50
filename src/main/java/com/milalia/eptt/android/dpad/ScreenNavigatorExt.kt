package com.milalia.eptt.android.dpad

import app.dpad.ScreenNavigator
import app.shape.AppHelper
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.core.common.Configuration

/**
 * Rebuilds the keypad navigation graph, as the activity and its view model call it: an omitted
 * configuration is the bound service's and an omitted screen the default one for that
 * configuration (registerScreens' flags 1 and 2). A given configuration that names no default view
 * starts on its first enabled tab, as ESChatNavigation.navigateToDefaultView falls back.
 */
fun ScreenNavigator.navigate(configuration: Configuration? = null, screen: ESChatScreen? = null, reason: String) {
    val start = screen ?: configuration?.let { config ->
        navigation.getDefaultViewScreen(config)
            ?: ESChatScreen.values().firstOrNull { it.isMainView() && AppHelper.isScreenFeatureEnabled(it, config) }
    }
    ScreenNavigator.registerScreens(
        this, configuration, start, reason, (if (configuration == null) 1 else 0) or (if (start == null) 2 else 0)
    )
}
