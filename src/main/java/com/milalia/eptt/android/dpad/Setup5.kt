package com.milalia.eptt.android.dpad

import dpad.events.DpadEventHandler

internal suspend fun DpadPttActivityViewModel.setupIntentListeners() {
    // Suspends while the flow emits; DpadEventHandler handles every event.
    intentListener.eventFlow.collect(DpadEventHandler(this, 3))
}
