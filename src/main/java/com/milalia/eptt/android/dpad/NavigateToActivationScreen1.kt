/*
 * Inside a launched coroutine, clears the permission-screen flag, then asks the screen navigator
 * to navigate.
 */
package com.milalia.eptt.android.dpad

import kotlinx.coroutines.launch

internal fun DpadPttActivityViewModel.gotoActivationScreen() {
    launch {
        navigation.atPermissionScreen = false
        screenNavigator.navigate(reason = "navigateToActivationScreen")
    }
}
