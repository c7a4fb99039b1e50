package com.milalia.eptt.android.dpad

import app.injection.ChatServiceConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun DpadPttActivityViewModel.setup() {
    // setupDone is set on the main dispatcher, separately from the rest of setup.
    launch(Dispatchers.Main) {
        setupDone.value = Unit
    }
    // Check if there is a configuration
    if (!hasConfiguration()) {
        // Setup still continues after starting navigation to the activation screen.
        gotoActivationScreen()
    }
    // Configuration stays null unless the chat service is bound.
    val configuration = if (ChatServiceConnection.bound) {
        ChatServiceConnection.serviceCore?.service?.coreManager?.configuration
    } else {
        null
    }
    pttEventListener.updateConfiguration(configuration)
    // The monitor listens to its own source
    val monitor = stateMonitor
    monitor.source.listener = monitor
    // Connect right away if the service is already bound.
    if (ChatServiceConnection.bound) {
        val service = ChatServiceConnection.serviceCore?.service?.coreManager
        if (service != null) {
            onConnected(service.connectionInfo(), true, null)
        }
    }
}
