/*
 * Starts both connected collectors in a fresh scope each time the activity reaches STARTED.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.observeConnected() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchConnectedCollectors(this)
    }
}
