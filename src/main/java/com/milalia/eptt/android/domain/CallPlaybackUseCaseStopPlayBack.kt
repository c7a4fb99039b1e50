/*
 * Stops playback through the service, or logs a warning if there is none, then calls cancelTimer
 * in both cases.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger

internal fun PlaybackUseCase.stopPlayBack() {
    val playBackMng = getService()
    if (playBackMng != null) {
        playBackMng.stop()
    } else {
        Debugger.w("CPBUC", "stopPlayBack playBackMng null")
    }
    cancelTimer()
}
