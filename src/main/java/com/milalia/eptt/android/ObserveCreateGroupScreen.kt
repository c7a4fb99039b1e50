/*
 * While the activity is at least STARTED, passes backPressUseCase.isEnabled values to
 * MainEventCollector with 4, restarting after each stop.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private suspend fun PttActivity2.observeCreateGroupScreen() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        backPressUseCase.isEnabled.collect(MainEventCollector(this@observeCreateGroupScreen, 4))
    }
}
