/*
 * Passes each list event from the list manager listener to processListUrlResolved, and suspends
 * until the flow completes.
 */
package com.milalia.eptt.android.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun ListManagerViewModel.listManagerViewModelRegisterListeners1() {
    // lists
    val flow = listManagerEventListener.listEvents
    
    flow.collect(FlowCollector { event ->
        processListUrlResolved(event)
    })
}
