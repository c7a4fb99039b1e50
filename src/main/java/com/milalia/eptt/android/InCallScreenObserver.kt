/*
 * Feeds each backPressUseCase.isConnected value to setInCallEnabled while the activity is started,
 * resubscribing after each stop and restart.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun PttActivity2.observeInCallScreen() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        backPressUseCase.isConnected.collect(this@observeInCallScreen::setInCallEnabled)
    }
}
