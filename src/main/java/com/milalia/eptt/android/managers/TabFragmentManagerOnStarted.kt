/*
 * Logs, then hands each event of the listener's flow to an EventDispatcher built with 25 and this
 * manager, until the flow ends.
 */
package com.milalia.eptt.android.managers

import app.injection.EventDispatcher
import com.milalia.eptt.jcommon.Debugger

@Suppress("NOTHING_TO_INLINE")
suspend inline fun TabFragmentManager.collectTabFragmentEvents() {
    Debugger.i("EVL", "collect TABFMNG")
    eschatEventListener.eventFlow.collect(
        EventDispatcher(
            25, this
        )
    )
}
