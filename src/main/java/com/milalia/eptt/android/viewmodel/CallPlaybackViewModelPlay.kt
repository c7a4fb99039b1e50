/*
 * Starts playing a recorded talk burst through the view model's playBack, then logs whether it
 * started.
 */
package com.milalia.eptt.android.viewmodel

import com.milalia.eptt.jcommon.recording.RecordedTalkBurst
import logging.logWithFlag

internal suspend fun playPlayback(viewModel: CallPlaybackViewModel, burst: RecordedTalkBurst) {
    // The start result only goes to the log; callers get nothing back.
    val playBackStarted = viewModel.playBack.startPlayBack(burst)
    "play trigger in PlayBackVm playBackStarted=".logWithFlag(playBackStarted, "CPBVM")
}
