package com.milalia.eptt.android.dpad

import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.service.PttService
import com.milalia.eptt.jcommon.Debugger
import screenstate.Screen

/**
 * Called once the PttService is bound. Navigates according to the service configuration and,
 * while signing in, shows the signing in dialog.
 */
internal fun DpadPttActivityViewModel.onServiceConnected(service: PttService, isSignEvent: Boolean, screen: Screen?, signingIn: Boolean) {
    // Without a configuration no navigation happens, but the signing-in dialog below is still
    // shown.
    val configuration = service.configuration
    if (configuration != null) {
        when {
            isSignEvent -> {
                Debugger.i("DPAVM", "onConnected: app sign in event")
                navigation.printState()
                screenNavigator.navigate(configuration, reason = "on bind with service")
                // The toolbar is refreshed only after navigating with the new configuration.
                toolbarController.refresh()
            }

            else -> {
                Debugger.i("DPAVM", "onConnected not a sign event")
                ESChatNavigation.`resumeDesiredScreen$default`(navigation, screen, configuration, 0)
            }
        }
    }
    if (signingIn) {
        (uiHandler as? DpadPttActivity2)?.showSigningIn(true)
        // The offline snackbar is only shown while signing in.
        if (!networkUseCase.isNetworkAvailable()) {
            (uiHandler as? DpadPttActivity2)?.showNetworkOfflineSnackBar(11, true)
        }
    }
}
