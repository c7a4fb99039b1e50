package com.milalia.eptt.android.dpad

import dpad.events.DpadEventCollector

/**
 * This suspends until offlineState completes or the coroutine is cancelled.
 */
suspend fun DpadPttActivity2.collectOffLineStateFlow() {
    // index 0 selects the activity's offline state handling
    networkUseCase.offlineState.collect(DpadEventCollector(this, 0))
}
