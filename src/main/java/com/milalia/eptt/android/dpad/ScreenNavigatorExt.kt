package com.milalia.eptt.android.dpad

import app.dpad.ScreenNavigator
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.core.common.Configuration

/**
 * Rebuilds the keypad navigation graph, as the activity and its view model call it: an omitted
 * configuration is the bound service's and an omitted screen the default one for that
 * configuration (registerScreens' flags 1 and 2).
 */
fun ScreenNavigator.navigate(configuration: Configuration? = null, screen: ESChatScreen? = null, reason: String) =
    ScreenNavigator.registerScreens(
        this, configuration, screen, reason, (if (configuration == null) 1 else 0) or (if (screen == null) 2 else 0)
    )
