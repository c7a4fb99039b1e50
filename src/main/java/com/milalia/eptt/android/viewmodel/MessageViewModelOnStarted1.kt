/*
 * Passes closeActors from the events that collectFirst takes off the feature manager's flow to
 * closeMessageActors.
 */
package com.milalia.eptt.android.viewmodel

import app.fragment.listeners.collectFirst

suspend fun SharedMessagingViewModel.messageViewModelOnStarted1() {
    val flow = featureManager.closeActorsFlow
    
    collectFirst(flow) { event ->
        closeMessageActors(event.closeActors)
    }
}
