package com.milalia.eptt.android.dpad

/**
 * Passes each progress state that the flow delivers to observeActivityProgressValue.
 */
suspend fun DpadPttActivity2.observeActivityProgressFlow() {
    connectionMonitor.state.collect { state ->
        observeActivityProgressValue (state)
    }
}
