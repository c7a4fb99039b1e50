/*
 * Suspends while the view model's playBack pauses playback; nothing is returned.
 */
package com.milalia.eptt.android.viewmodel

internal suspend fun pausePlayback(viewModel: CallPlaybackViewModel){
    viewModel.playBack.pausePlayBack()
}
