package com.milalia.eptt.android.dpad

import dpad.events.DpadEventHandler

internal suspend fun DpadPttActivityViewModel.setupCallStateEventListeners() {
    // Suspends while the flow emits; DpadEventHandler handles every event.
    callEventListener.callEvents.collect(DpadEventHandler(this, 4))
}
