/*
 * Emits an in-call screen state whose floor state comes from the caller instead of being read from
 * the call, on the view model's call flow.
 */
package com.milalia.eptt.android.viewmodel

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallFloorStates
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.service.EmergencyCall

// Emits the in-call state with the given floor state
class EmitFloorStateAction(
    private val viewModel: CallDetailViewModel,
    private val call: EmergencyCall,
    private val states: UiCallFloorStates,
) {
    suspend operator fun invoke() {
        // Participants are copied to a new list, or stay null if the call has none; PTT buttons
        // are enabled only while the call is active.
        viewModel.callFlow.emit(
            InCallScreenState(
                call,
                callParticipant = call.participants?.toList(),
                callState = UiCallState.InCall,
                floorStates = states,
                enabledPttButtons = call.isActive
            )
        )
    }
}
