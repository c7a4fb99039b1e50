/*
 * Collects connection monitor progress only while the activity is STARTED and relaunches it after
 * each stop and start.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.observeActivityProgress() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeActivityProgressFlow()
    }
}
