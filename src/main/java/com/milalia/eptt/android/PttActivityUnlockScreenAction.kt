/*
 * Handles an in-call screen state: when the call has ended it runs the activity's end-of-call
 * handling, then picks a wake-lock reason and calls setScreenUnlock with unlock false.
 */
package com.milalia.eptt.android

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import ui.tab.OrientationManager
import com.milalia.eptt.jcommon.Debugger
import app.state.CallManager

internal class PttActivityUnlockScreenAction(
    private val activity: PttActivity2,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any argument that is not an InCallScreenState throws ClassCastException here.
        val isSuccess = (it as InCallScreenState).uiCallState == UiCallState.CallEnded
        if (isSuccess) {
            activity.handleCallEnded()
        }
        // CALL only for an ended call with the microphone unmuted; every other case gives
        // CANCELED.
        val reason = (
            if (isSuccess && !CallManager.isMicMuted())
                OrientationManager.Companion.WakeLockEnum.CALL
            else
                OrientationManager.Companion.WakeLockEnum.CANCELED
            )
        Debugger.i("PTT", "unlockScreenAfterCallEndOrTimeout reason=$reason")
        activity.orientationManager.setScreenUnlock(
            unlock = false,
            reason = reason
        )
    }

}
