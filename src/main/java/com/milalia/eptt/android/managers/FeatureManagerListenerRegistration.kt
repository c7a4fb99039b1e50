/*
 * Logs, then passes each event of the listener's flow to an EventDispatcher built with 23,
 * suspending until the flow ends.
 */
package com.milalia.eptt.android.managers

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

suspend inline fun FeatureManagerListener.collectFeatureState() {
    Debugger.i("EVL", "collect FML")
    eschatEventListener.eventFlow.collect(
        EventDispatcher(
            23,
            this
        )
    )
}
