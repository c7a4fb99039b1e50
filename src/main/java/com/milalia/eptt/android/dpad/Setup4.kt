package com.milalia.eptt.android.dpad

internal suspend fun DpadPttActivityViewModel.setupCallStateEventListeners() {
    // Suspends while the flow emits; a handler is built for every event.
    callEventListener.flow.collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
