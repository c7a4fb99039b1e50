/*
 * Forwards each cancel-emergency key event from the activity's event flow to MainEventCollector
 * built with argument 1.
 */
package com.milalia.eptt.android

import app.events2.CancelEmergencyKeyEvent as EmergencyEvent
import kotlinx.coroutines.flow.filterIsInstance

class EmergencySnackbarCollector(private val activity: PttActivity2) {

    suspend fun collect() {
        activity.eschatEventListener.eventFlow.filterIsInstance<EmergencyEvent>().collect(MainEventCollector(activity, 1))
    }
}
