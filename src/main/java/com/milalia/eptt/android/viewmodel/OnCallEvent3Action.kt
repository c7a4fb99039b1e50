/*
 * Builds exactly the same state as OnCallEvent2Action: floor state from toFloorState, talker from
 * buildCallerInfo, and participants and PTT enablement from the call. It then emits that state on
 * the view model's call flow.
 */
package com.milalia.eptt.android.viewmodel

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.viewmodel.CallDetailViewModel.Companion.toFloorState

// Emits the in-call state with the call's current floor state and talker
class OnCallEvent3Action(
    private val viewModel: CallDetailViewModel,
    private val call: EmergencyCall,
) {
    suspend operator fun invoke() {
        viewModel.callFlow.emit(
            InCallScreenState(
                call,
                callParticipant = call.participants?.toList(),
                callState = UiCallState.InCall,
                enabledPttButtons = call.isActive,
                floorStates = call.toFloorState(),
                floorTaken = CallDetailViewModel.buildCallerInfo(call),
            )
        )
    }
}
