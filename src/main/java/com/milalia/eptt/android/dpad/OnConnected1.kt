package com.milalia.eptt.android.dpad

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
                // The observer is notified only after navigating with the new configuration.
                configurationObserver.onConfigurationUpdated(configuration)
            }

            else -> {
                Debugger.i("DPAVM", "onConnected not a sign event")
                navigation.navigateTo(screen)
            }
        }
    }
    if (signingIn) {
        dialogManager.show("SIGNING_IN")
        // The offline snackbar is only shown while signing in.
        if (!networkUseCase.isNetworkAvailable()) {
            uiHandler?.showNetworkOfflineSnackBar(11, true)
        }
    }
}
