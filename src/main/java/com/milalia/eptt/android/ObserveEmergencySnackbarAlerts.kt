/*
 * While the activity is at least CREATED, passes sdkListener.emergencyAlert values to
 * MainEventCollector with 0, until it is destroyed.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun PttActivity2.observeEmergencySnackbarAlerts() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        sdkListener.emergencyAlert.collect(MainEventCollector(this@observeEmergencySnackbarAlerts, 0))
    }
}
