/*
 * Keeps the emergency UI in step with emgActive: repeatOnLifecycle collects only while the
 * fragment is STARTED and restarts on each return. Each delivered value refreshes the UI, and a
 * false value also dismisses any open emergency dialog and drops its reference.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.listeners.collectFirst
import com.milalia.eptt.jcommon.Debugger

internal suspend fun TabFragment.observeEmergencyButtonState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFirst(emergencyUseCase.emgActive) { retry ->

            Debugger.i("TABFRG", "observeEmergencyButtonState retry=$retry")
            refreshEmergencyUi()

            if (!retry) {
                // Only set to null if it's false
                emergencyDialog?.dismiss(3)
                emergencyDialog = null
            }
        }
    }
}
