package com.milalia.eptt.android.dpad

internal suspend fun DpadPttActivityViewModel.setupJcallEventListeners() {
    // Suspends while the flow emits; a handler is built for every event.
    callStateEventListener.flow.collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
