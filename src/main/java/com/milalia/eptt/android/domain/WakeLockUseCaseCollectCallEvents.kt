/*
 * Collects callEvents into a CallEventCollector built with this use case and 1.
 */
package com.milalia.eptt.android.domain

import app.state.CallEventCollector

suspend fun WakeLockUseCase.collectCallEvents() {
    callEventListener.callEvents.collect(CallEventCollector(this, 1))
}
