package app.call

import com.milalia.eptt.android.model.UiCallFloorStates
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.service.EmergencyCall

/*
 * Kotlin builders of the Java value classes InCallScreenState and FloorTaken, under the names their
 * Kotlin callers give the fields. The fields stand in the same order and types as in the Java
 * class: endedCall/byMe, endingParticipants/reason, callState/dropReason, participants/parts,
 * hasFloor/canRxMess, hasMedia (enabledPttButtons)/emgActive, uiCallFloorStates/callFloorStates.
 */

fun InCallScreenState(
    call: EmergencyCall,
    participants: List<*>? = ArrayList<Any>(),
    uiCallState: UiCallState = UiCallState.Default,
    hasFloor: Boolean = false,
    hasMedia: Boolean = false,
    uiCallFloorStates: UiCallFloorStates = UiCallFloorStates.IDLE,
    floorTaken: FloorTaken = FloorTaken(),
): InCallScreenState = InCallScreenState(call, false, 0, 0, participants, uiCallState, hasFloor, hasMedia, uiCallFloorStates, floorTaken, 0)

fun InCallScreenState(
    call: EmergencyCall,
    callParticipant: List<*>? = ArrayList<Any>(),
    callState: UiCallState = UiCallState.Default,
    floorStates: UiCallFloorStates = UiCallFloorStates.IDLE,
    enabledPttButtons: Boolean = false,
    floorTaken: FloorTaken = FloorTaken(),
): InCallScreenState = InCallScreenState(call, false, 0, 0, callParticipant, callState, false, enabledPttButtons, floorStates, floorTaken, 0)

fun InCallScreenState.copy(
    endedCall: Boolean = byMe,
    endingParticipants: Int = reason,
    callState: Int = dropReason,
    uiCallFloorStates: UiCallFloorStates = callFloorStates,
): InCallScreenState = InCallScreenState(call, endedCall, endingParticipants, callState, parts, uiCallState, canRxMess, emgActive, uiCallFloorStates, floorTaken, 0)

fun FloorTaken(talker: String, talkerUserId: Int, taken: Boolean, floorOverride: Boolean): FloorTaken =
    FloorTaken(talkerUserId, talker, taken, floorOverride)
