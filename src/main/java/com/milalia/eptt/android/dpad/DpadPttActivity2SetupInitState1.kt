package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import dpad.events.DpadEventCollector

/**
 * The init view model's show-main events pass through only while the activity is STARTED. They
 * are handled by the collector with index 6.
 */
suspend fun DpadPttActivity2.setupInitState() {
    initViewModel.eventChannel.flowWithLifecycle(this@setupInitState.lifecycle, Lifecycle.State.STARTED)
        .collect(DpadEventCollector(this, 6))
}
