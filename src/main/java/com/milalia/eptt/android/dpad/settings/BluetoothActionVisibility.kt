/*
 * Shows the action when getHeadsetType() returns 3 or when isHeadsetTypeFour() holds.
 */
package com.milalia.eptt.android.dpad.settings

class BluetoothActionVisibility(private val actions: PttButtonSettings) : () -> Boolean {
    override fun invoke(): Boolean = actions.getHeadsetType() == 3 || actions.isHeadsetTypeFour()
}
