/*
 * Pauses playback through the use case's service if there is one; otherwise it only logs a
 * warning.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger

internal fun PlaybackUseCase.pausePlayBack() {
    val playBackMng = getService()
    if (playBackMng != null) {
        playBackMng.pause()
    } else {
        Debugger.w("CPBUC", "pausePlayBack playBackMng null")
    }
}
