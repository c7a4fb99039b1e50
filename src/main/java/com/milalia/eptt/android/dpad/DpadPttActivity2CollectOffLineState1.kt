/*
 * Collects the offline state while the activity is STARTED and relaunches collectOffLineStateFlow
 * after every stop and start.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.collectOffLineState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOffLineStateFlow()
    }
}
