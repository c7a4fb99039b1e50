package com.milalia.eptt.android.dpad

internal suspend fun DpadPttActivityViewModel.setupPttEventListeners() {
    // Suspends while the flow emits; a handler is built for every event.
    pttEventListener.flow.collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
