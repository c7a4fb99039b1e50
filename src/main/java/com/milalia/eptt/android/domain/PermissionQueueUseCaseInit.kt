package com.milalia.eptt.android.domain

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

// Collects the permission queue events once the use case is started; the collection never completes.
suspend fun PermissionQueueUseCase.collectOnStarted() {
    Debugger.i("PQC", "collect PQC onStarted")
    // Each event goes to the use case's dispatcher (kind 6), which logs the location state on a new configuration.
    eschatEventListener.eventFlow.collect(EventDispatcher(6, this))
}
