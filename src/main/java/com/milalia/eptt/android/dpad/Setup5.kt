package com.milalia.eptt.android.dpad

internal suspend fun DpadPttActivityViewModel.setupIntentListeners() {
    // Suspends while the flow emits; a handler is built for every event.
    intentListener.flow.collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
