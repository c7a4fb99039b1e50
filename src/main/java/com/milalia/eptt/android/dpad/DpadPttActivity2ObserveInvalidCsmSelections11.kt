package com.milalia.eptt.android.dpad

import app.injection.IndexedFlowEmitter
import dpad.events.DpadEventCollector

/**
 * Suspends until cancelled, so the CREATED scope of the caller decides how long it runs.
 */
suspend fun DpadPttActivity2.observeInvalidCsmSelectionsFlow() {
    // filters the channel selector events before handing them to the activity
    IndexedFlowEmitter(channelSelectorEventListener.channelEvents, 2).collect(DpadEventCollector(this, 3))
}
