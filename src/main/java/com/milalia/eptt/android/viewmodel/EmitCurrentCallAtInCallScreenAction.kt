/*
 * Converts the call with the view model's toInCallUiState companion extension and emits the
 * resulting screen state on the view model's call flow.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.viewmodel.CallDetailViewModel.Companion.toInCallUiState

// Emits the current call to the call flow
class EmitCurrentCallAtInCallScreenAction(
    private val viewModel: CallDetailViewModel,
    private val call: EmergencyCall,
) {
    suspend operator fun invoke() {
        viewModel.callFlow.emit(call.toInCallUiState())
    }
}
