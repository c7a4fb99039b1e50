/*
 * Collects callMngListener events into a CallEventCollector built with this use case and 0.
 */
package com.milalia.eptt.android.domain

import app.state.CallEventCollector

suspend fun WakeLockUseCase.collectCallMngEvents() {
    callMngListener.eventFlow.collect(CallEventCollector(this, 0))
}
