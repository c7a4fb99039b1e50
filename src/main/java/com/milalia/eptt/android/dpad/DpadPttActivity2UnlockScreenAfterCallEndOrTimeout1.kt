/*
 * Calls setScreenUnlock(false, reason) on the orientation manager for each in-call screen state,
 * with the reason chosen from the call state.
 */
package com.milalia.eptt.android.dpad

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import ui.tab.OrientationManager.Companion.WakeLockEnum
import com.milalia.eptt.jcommon.Debugger
import app.state.CallManager

internal class DpadPttActivity2UnlockScreenAfterCallEndOrTimeout1(private val a: DpadPttActivity2) : (InCallScreenState) -> Unit {
    override fun invoke(m: InCallScreenState) {
        val event = m.uiCallState
        // CallEnded with areAllCallsIdle true gives CALL, while CallEnded with areAllCallsIdle
        // false, or any other state, gives CANCELED.
        val reason = if (event == UiCallState.CallEnded) {
            if (CallManager.areAllCallsIdle()) {
                WakeLockEnum.CALL
            } else {
                WakeLockEnum.CANCELED
            }
        } else {
            WakeLockEnum.CANCELED
        }
        Debugger.i("DPTT", "unlockScreenAfterCallEndOrTimeout reason=$reason")
        a.orientationManager.setScreenUnlock(false, reason)
    }
}
