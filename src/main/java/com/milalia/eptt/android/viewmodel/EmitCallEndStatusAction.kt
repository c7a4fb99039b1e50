package com.milalia.eptt.android.viewmodel

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.service.EmergencyCall

// Emits the "call ended" state to the call flow
class EmitCallEndStatusAction(
    private val viewModel: CallDetailViewModel,
    private val call: EmergencyCall,
    private val enabled: Boolean,
    private val cause: Int,
    private val code: Int,
) {
    /**
     * Only the end cause, end code and the enabled flag are set here; every other screen field
     * keeps the constructor's default.
     */
    suspend operator fun invoke() {
        viewModel.callFlow.emit(
            // enabled, cause and code are the state's byMe, reason and dropReason; mask 976 gives
            // parts, canRxMess, emgActive, callFloorStates and floorTaken their defaults.
            InCallScreenState(call, enabled, cause, code, null, UiCallState.CallEnded, false, false, null, null, 976)
        )
    }
}
