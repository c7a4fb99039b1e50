package com.milalia.eptt.android.dpad

import app.fragment.listeners.AppHelperBase

/**
 * Passes each progress state that collectFirst delivers to observeActivityProgressValue.
 */
suspend fun DpadPttActivity2.observeActivityProgressFlow() {
    AppHelperBase.collectFirst (activityProgressUseCase.state) { state ->
        observeActivityProgressValue (state)
    }
}
