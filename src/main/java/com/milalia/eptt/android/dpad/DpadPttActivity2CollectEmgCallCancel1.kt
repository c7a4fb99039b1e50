/*
 * Runs collectEmgCallCancelFlow each time the activity reaches STARTED and cancels it when the
 * activity stops.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.collectEmgCallCancel() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEmgCallCancelFlow()
    }
}
