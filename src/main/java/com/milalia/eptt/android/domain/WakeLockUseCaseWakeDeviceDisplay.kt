/*
 * Asks the orientation manager to unlock the screen, using the CALL wake-lock kind.
 */
package com.milalia.eptt.android.domain

import ui.tab.OrientationManager.Companion.WakeLockEnum

fun WakeLockUseCase.wakeDeviceDisplay() {
    orientationManager.setScreenUnlock(true, WakeLockEnum.CALL)
}
