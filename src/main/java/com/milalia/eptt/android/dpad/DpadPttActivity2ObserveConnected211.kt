package com.milalia.eptt.android.dpad

/**
 * Passes each listenerState value that the flow delivers to observeConnectedValue.
 */
suspend fun DpadPttActivity2.observeConnectedFlow() {
    eschatEventListener.listenerState.collect { connected ->
        observeConnectedValue (connected)
    }
}
