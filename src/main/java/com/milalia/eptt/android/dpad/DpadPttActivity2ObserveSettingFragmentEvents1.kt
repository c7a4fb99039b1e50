/*
 * Collects settings events from CREATED onwards, so they keep arriving while the activity is
 * stopped.
 */
package com.milalia.eptt.android.dpad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun DpadPttActivity2.observeSettingFragmentEvents() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeSettingFragmentEventsFlow()
    }
}
