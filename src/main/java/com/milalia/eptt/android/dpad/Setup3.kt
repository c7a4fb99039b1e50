package com.milalia.eptt.android.dpad

import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun DpadPttActivityViewModel.setupRadioEventListeners() {
    // Only RadioEvent values pass; other events on this flow are dropped.
    pttEventListener.flow.filterIsInstance<RadioEvent>().collect { event ->
        eventHandler(uiHandler, navigation).invoke(event)
    }
}
