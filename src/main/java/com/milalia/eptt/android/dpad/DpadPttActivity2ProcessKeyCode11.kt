/*
 * Sends each key event to a DpadEventCollector built with index 5.
 */
package com.milalia.eptt.android.dpad

import dpad.events.DpadEventCollector

suspend fun DpadPttActivity2.processKeyCodeFlow() {
    dpadDevice.keyEvents.collect(DpadEventCollector(this, 5))
}
