package com.milalia.eptt.android.pttbutton

/**
 * Ends the release mode that a press during FloorTaken set: once the user lets go, the button
 * shows the floor taken by the other talker again (pressable as given). The reason is only logged.
 */
fun PttButtonUseCase.releaseFloor(pressable: Boolean, reason: String) {
    PttButtonUseCase.emitTaken(this, false, pressable, reason, 0)
}
