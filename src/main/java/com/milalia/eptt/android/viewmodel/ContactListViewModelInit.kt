/*
 * Collects the event flow and calls setup() on each OnInitDone, ignoring other events, for as long
 * as the flow runs.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger

suspend fun ContactListViewModel.collectInit() {
    Debugger.i("EVL", "collect COLVM init")
    eschatEventListener.eventFlow.collect { event: EschatEvent ->
        when(event) {
            is EschatEvent.OnInitDone -> {
                setup()
            }
            else -> {}
        }
    }
}
