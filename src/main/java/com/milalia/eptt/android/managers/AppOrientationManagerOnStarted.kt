/*
 * Logs once, then hands each event of the listener's flow to an EventDispatcher built with 22 and
 * this manager.
 */
package com.milalia.eptt.android.managers

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

@Suppress("NOTHING_TO_INLINE")
suspend inline fun AppOrientationManager.collectOnStartedEvents() {
    Debugger.i("EVL", "collect AOM onStarted")
    // Collecting suspends the caller until the flow completes or the coroutine is cancelled.
    eschatEventListener.eventFlow.collect(EventDispatcher(22, this))
}
