/*
 * Starts playing a recorded talk burst through the use case's service and returns whether playback
 * began.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst

internal fun PlaybackUseCase.startPlayBack(burst: RecordedTalkBurst): Boolean {
    // Stays false when getService returns null, so a missing service reads as a failed start.
    var playBackStarted = false
    val playBackMng = getService()
    if (playBackMng != null) {
        playBackStarted = playBackMng.play(burst)
    }
    Debugger.i("CPBUC", "startPlayBack playBackStarted =$playBackStarted burstError =${burst.error}")
    return playBackStarted
}
