/*
 * Forwards each message event from the message manager listener to processMessageEvent, and
 * suspends until that flow completes.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import kotlinx.coroutines.flow.FlowCollector

suspend fun InCallScreenViewModel.inCallScreenViewModelSetUpMessageListeners1() {
    // message listeners
    val flow = (messageManagerEventListener as MessageManagerEventListener).messageEvents
    
    flow.collect(FlowCollector { event ->
        processMessageEvent(event)
    })
}
