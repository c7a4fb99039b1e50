/*
 * Collects dpadDevice key events only while the activity is at least STARTED.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.processKeyCode() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        processKeyCodeFlow()
    }
}
