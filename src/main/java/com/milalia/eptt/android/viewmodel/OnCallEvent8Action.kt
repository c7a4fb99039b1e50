/*
 * Turns a floor-taken event into a FloorTaken record of the talker and emits an in-call state with
 * the floor marked TAKEN on the view model's call flow.
 */
package com.milalia.eptt.android.viewmodel

import app.events2.FloorTakenEvent
import app.call.FloorTaken
import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallFloorStates
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.android.service.EmergencyCall

// Emits the in-call state with the floor taken by the event's talker
class OnCallEvent8Action(
    private val viewModel: CallDetailViewModel,
    private val call: EmergencyCall,
    private val event: CallEvent,
) {
    suspend operator fun invoke() {
        // This cast has no check, so any other CallEvent type throws ClassCastException here. The
        // action must only be built for floor-taken events.
        val floorTakenEvent = event as FloorTakenEvent
        // The talker name shown comes from the event's own participant and talkerName, and
        // overridePossible becomes floorOverride.
        val floorTakenEntity = FloorTaken(
            talker = floorTakenEvent.getCurrentTalkerDisplayName(floorTakenEvent.participant, floorTakenEvent.talkerName),
            talkerUserId = floorTakenEvent.participant.userId,
            taken = true,
            floorOverride = floorTakenEvent.overridePossible
        )
        // enabledPttButtons is not passed, so it keeps InCallScreenState's default.
        viewModel.callFlow.emit(
            InCallScreenState(
                call,
                callParticipant = call.participants?.toList(),
                callState = UiCallState.InCall,
                floorStates = UiCallFloorStates.TAKEN,
                floorTaken = floorTakenEntity,
            )
        )
    }
}
