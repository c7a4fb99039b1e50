/*
 * Visible for type four while no headset is connected; the opposite of StopScanActionVisibility.
 */
package com.milalia.eptt.android.dpad.settings

class ScanActionVisibility(private val actions: PttButtonSettings) : () -> Boolean {
    override fun invoke(): Boolean = actions.isHeadsetTypeFour() && !actions.isHeadsetConnected()
}
