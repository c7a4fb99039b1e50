/*
 * Fills in an ActionBuilder for the Bluetooth settings entry, with an id resource as startIndex, a
 * string resource as endIndex, and a visibility check on the injected settings.
 */
package com.milalia.eptt.android.dpad.settings

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

class BluetoothActionBuilder(private val actions: PttButtonSettings) : (ActionBuilder) -> Unit {
    override fun invoke(action: ActionBuilder) {
        action.startIndex = R.id.show_device_bluetooth
        action.endIndex = R.string.device_bluetooth_settings
        action.setShowAction(BluetoothActionVisibility(actions))
    }
}
