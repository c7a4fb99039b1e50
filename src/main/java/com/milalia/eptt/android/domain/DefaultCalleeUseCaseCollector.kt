package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger

internal suspend fun DefaultCalleeUseCase.collectDefaultCalleeEvents() {
    Debugger.i("EVL", "collect DCUC onStarted")

    // Suspends while the flow emits, and passes each event to dispatchEvent in order.
    eventListener.eventFlow.collect(::dispatchEvent)
}
