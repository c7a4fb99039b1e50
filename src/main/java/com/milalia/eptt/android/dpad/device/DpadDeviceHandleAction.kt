/*
 * Forwards one DPAD key event, with its view and key code, into the device's keyEvents stream,
 * suspending until emit returns.
 */
package com.milalia.eptt.android.dpad.device

import android.view.KeyEvent
import android.view.View
import keyevent.KeyEventData

/**
 * Handle DPAD key events
 */
class DpadDeviceHandleAction(
    val device: DpadDevice,
    val keyCode: Int,
    val view: View?,
    val keyEvent: KeyEvent,
) {
    suspend operator fun invoke() {
        device.keyEvents.emit(KeyEventData(view, keyCode, keyEvent))
    }
}
