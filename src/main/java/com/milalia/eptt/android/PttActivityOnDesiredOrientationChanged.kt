/*
 * Defers applying the requested orientation until the lifecycle is at least RESUMED, suspending
 * the caller until then.
 */
package com.milalia.eptt.android

import androidx.lifecycle.withResumed
import com.milalia.eptt.jcommon.Debugger

internal suspend fun PttActivity2.onDesiredOrientationChanged(value: Int) {
    lifecycle.withResumed {
        Debugger.i("PTT", "resumed")
        setOrientation(value)
    }
}
