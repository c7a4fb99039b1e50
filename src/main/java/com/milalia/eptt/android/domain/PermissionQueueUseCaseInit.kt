package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger

// Collects the permission queue events once the use case is started; the collection never completes.
suspend fun PermissionQueueUseCase.collectOnStarted() {
    Debugger.i("PQC", "collect PQC onStarted")
    // The event value is ignored; every event reruns pqUseCase on the current queue.
    eschatEventListener.eventFlow.collect { pqUseCase.invoke(components.queue, uiScope) }
}
