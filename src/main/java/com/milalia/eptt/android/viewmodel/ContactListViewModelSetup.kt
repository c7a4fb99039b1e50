/*
 * Collects the event flow and calls loadContactList() on each OnSetupDone, ignoring other events,
 * for as long as the flow runs.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.Debugger

suspend fun ContactListViewModel.collectSetup() {
    Debugger.i("EVL", "collect COLVM setup")
    eschatEventListener.eventFlow.collect { event: EschatEvent ->
        when(event) {
            is EschatEvent.OnSetupDone -> {
                loadContactList()
            }
            else -> {}
        }
    }
}
