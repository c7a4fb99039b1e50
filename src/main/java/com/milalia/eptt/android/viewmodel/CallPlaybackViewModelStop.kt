/*
 * Suspends while the view model's playBack stops playback; nothing is returned.
 */
package com.milalia.eptt.android.viewmodel

internal suspend fun stopPlayback(viewModel: CallPlaybackViewModel){
    viewModel.playBack.stopPlayBack()
}
