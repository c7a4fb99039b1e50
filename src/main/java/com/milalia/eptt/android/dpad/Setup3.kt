package com.milalia.eptt.android.dpad

import app.events2.ConnectedToServer
import dpad.events.DpadEventHandler
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun DpadPttActivityViewModel.setupRadioEventListeners() {
    // Only the server connection events pass; other events on this flow are dropped.
    eschatEventListener.eventFlow.filterIsInstance<ConnectedToServer>().collect(DpadEventHandler(this, 1))
}
