package com.milalia.eptt.android.navigation

import androidx.navigation.NavDestination
import app.shape.AppHelper

/** The screen that a destination shows: the ESChatScreen that its route names, or null. */
val NavDestination.navScreen: ESChatScreen?
    get() = AppHelper.findScreenByName(route)
