package com.milalia.eptt.android.domain

import com.milalia.eptt.android.orientation.OrientationManager.Companion.WakeLockEnum

fun WakeLockUseCase.wakeDeviceDisplay() {
    // Always wakes with the CALL kind and the flag set to true.
    orientationManager.wakeDisplay(true, WakeLockEnum.CALL)
}
