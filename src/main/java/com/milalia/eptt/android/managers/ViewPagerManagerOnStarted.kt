/*
 * Logs, then routes each event from eschatListener's flow to an EventDispatcher built with 26 and
 * this manager.
 */
package com.milalia.eptt.android.managers

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

@Suppress("NOTHING_TO_INLINE")
suspend inline fun ViewPagerManager.collectViewPagerEvents() {
    Debugger.i("EVL", "collect VPM onStarted")
    eschatListener.eventFlow.collect(
        EventDispatcher(
            26, this
        )
    )
}
