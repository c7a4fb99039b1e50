/*
 * Sends each settings event to a DpadEventCollector built with index 4.
 */
package com.milalia.eptt.android.dpad

import dpad.events.DpadEventCollector

suspend fun DpadPttActivity2.observeSettingFragmentEventsFlow() {
    settingsEventsHolder.events.collect(DpadEventCollector(this, 4))
}
