package app.touch

import app.injection.ChatServiceConnection
import com.milalia.eptt.android.common.DeferredActionTask
import com.milalia.eptt.android.pttbutton.PttButtonUseCase

/**
 * Tap-to-talk for a PTT view (PttButtonTouchListener kind 0): the listener sets latched when a
 * tap follows the previous one within 300 ms. Such a double tap presses PTT and keeps it pressed;
 * the next tap releases it.
 */
class PttHoldController(private val useCase: PttButtonUseCase) {
    var lastTapTime = 0L
    var latched = false
    var holding = false

    fun onTap() {
        if (holding) {
            holding = false
            // The release goes to the bound service's PTT handler, as a released button does.
            ChatServiceConnection.serviceCore?.service?.coreManager?.pttState?.let { state ->
                state.handler.post(DeferredActionTask(4, state, true))
            }
            useCase.emitCurrentState(useCase.activeCall)
        } else if (latched) {
            holding = true
            useCase.press()
        }
    }
}
