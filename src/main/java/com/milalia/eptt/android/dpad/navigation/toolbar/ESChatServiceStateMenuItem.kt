package com.milalia.eptt.android.dpad.navigation.toolbar

import app.injection.ChatServiceConnection
import app.menu.ServiceStateValues
import com.milalia.eptt.android.service.DndSetter
import com.milalia.eptt.android.service.ServiceStateManager
import com.milalia.eptt.android.service.SettingsTask
import com.milalia.eptt.core.common.ServiceStates
import com.renvetro.eptt.android.R

/**
 * The service states the keypad drawer toggles with a switch (as the touch drawer header does):
 * duty mode, availability (do not disturb) and location. Each names its drawer item, the feature
 * key that shows it, and its labels and states: checked sends onState to the service, unchecked
 * offState. Checked reads the bound service's state; without a bound service it reads false and
 * a change is dropped.
 */
enum class ESChatServiceStateMenuItem(val menuId: Int, val featureKey: Int, @JvmField val stateValues: ServiceStateValues) {
    DUTY_MODE(R.id.nav_duty_mode, 10, ServiceStateValues(R.string.on_duty, R.string.off_duty, 1, 0)),
    AVAILABILITY(R.id.nav_dnd, 18, ServiceStateValues(R.string.available, R.string.dnd, 0, 1)),
    LOCATION(R.id.nav_location, 9, ServiceStateValues(R.string.location_enabled, R.string.location_disabled, 1, 0));

    /** The drawer's name for the labels. */
    val labels: ServiceStateValues
        get() = stateValues

    var isChecked: Boolean
        get() = settings()?.let { state(it.serviceStates) == stateValues.onState } ?: false
        set(checked) {
            val settings = settings() ?: return
            val value = if (checked) stateValues.onState else stateValues.offState
            when (this) {
                DUTY_MODE -> settings.setDutyMode(value)
                AVAILABILITY -> DndSetter(settings).setUserDnd(value)
                LOCATION -> {
                    // Stored and saved as duty mode is, then the location service and the core
                    // follow (SettingsTask 1).
                    settings.serviceStates.location = value
                    settings.userLocation = value
                    settings.saveServiceStates()
                    settings.handler.post(SettingsTask(settings, 1))
                }
            }
        }

    private fun state(states: ServiceStates): Int = when (this) {
        DUTY_MODE -> states.dutyMode
        AVAILABILITY -> states.dnd
        LOCATION -> states.location
    }

    private fun settings(): ServiceStateManager? =
        if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.settingsManager else null
}
