/*
 * Visible only when isHeadsetTypeFour() holds and a headset is connected.
 */
package com.milalia.eptt.android.dpad.settings

class StopScanActionVisibility(private val actions: PttButtonSettings) : () -> Boolean {
    override fun invoke(): Boolean = actions.isHeadsetTypeFour() && actions.isHeadsetConnected()
}
