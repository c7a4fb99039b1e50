package com.milalia.eptt.android.dpad

import app.fragment.listeners.AppHelperBase

/**
 * Passes each listenerState value that collectFirst delivers to observeConnectedValue.
 */
suspend fun DpadPttActivity2.observeConnectedFlow() {
    AppHelperBase.collectFirst (eschatEventListener.listenerState) { connected ->
        observeConnectedValue (connected)
    }
}
