package com.milalia.eptt.android.dpad

import dpad.events.DpadEventHandler

internal suspend fun DpadPttActivityViewModel.setupJcallEventListeners() {
    // Suspends while the flow emits; DpadEventHandler handles every event.
    callManagerListener.eventFlow.collect(DpadEventHandler(this, 2))
}
