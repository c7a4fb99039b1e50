package com.milalia.eptt.android.dpad

import dpad.events.DpadEventHandler

internal suspend fun DpadPttActivityViewModel.setupPttEventListeners() {
    // Suspends while the flow emits; DpadEventHandler handles every event.
    eschatEventListener.eventFlow.collect(DpadEventHandler(this, 0))
}
