/*
 * Sends each listener event to a DpadEventCollector built with index 2.
 */
package com.milalia.eptt.android.dpad

import dpad.events.DpadEventCollector

suspend fun DpadPttActivity2.observeConnectedEvents() {
    eschatEventListener.eventFlow.collect(DpadEventCollector(this, 2))
}
