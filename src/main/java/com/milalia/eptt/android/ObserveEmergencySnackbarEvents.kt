/*
 * While the activity is at least CREATED, passes sdkListener.eventFlow values to
 * MainEventCollector with 2, until it is destroyed.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PttActivity2.observeEmergencySnackbarEvents() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        sdkListener.eventFlow.collect(MainEventCollector(this@observeEmergencySnackbarEvents, 2))
    }
}
