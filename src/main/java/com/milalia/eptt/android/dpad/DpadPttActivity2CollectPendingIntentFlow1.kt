/*
 * Restarts navigation event collection each time the activity returns to STARTED and cancels it on
 * stop.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.collectPendingIntentFlow() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectPendingIntentFlowEvents()
    }
}
