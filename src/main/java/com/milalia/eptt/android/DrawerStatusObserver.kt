/*
 * Runs collectDrawerStatus only while the activity is started, cancelling it on stop and
 * relaunching it on each restart.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PttActivity2.observeDrawerStatus() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDrawerStatus()
    }
}
