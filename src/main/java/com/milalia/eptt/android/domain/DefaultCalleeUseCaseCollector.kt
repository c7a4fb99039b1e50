package com.milalia.eptt.android.domain

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

internal suspend fun DefaultCalleeUseCase.collectDefaultCalleeEvents() {
    Debugger.i("EVL", "collect DCUC onStarted")

    // Suspends while the flow emits, and passes each event to the use case's dispatcher in order.
    eventListener.eventFlow.collect(EventDispatcher(4, this))
}
