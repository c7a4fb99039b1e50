/*
 * Sends each navigation event to a DpadEventCollector built with index 1.
 */
package com.milalia.eptt.android.dpad

import dpad.events.DpadEventCollector

suspend fun DpadPttActivity2.collectPendingIntentFlowEvents() {
    navigation.eventChannel.collect(DpadEventCollector(this, 1))
}
