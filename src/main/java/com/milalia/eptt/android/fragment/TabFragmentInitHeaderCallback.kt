/*
 * Refreshes the header's audio path icon on every audio paths emission, null included. The emitted
 * value is not read. The drawable comes from the fragment's view model, and the constructor's view
 * model appears only in the log line.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger
import app.groupchat.AudioPathViewModel
import app.groupchat.AudioPaths

internal class TabFragmentInitHeaderCallback(
    private val audioPathsViewModel: AudioPathViewModel,
    private val fragment: TabFragment
) : (AudioPaths?) -> Unit {
    override fun invoke(audioPaths: AudioPaths?) {
        Debugger.v(
            "TABFRG",
            "initHeader audioPaths setAudioPathIconResId this=$audioPathsViewModel"
        )
        fragment.updateAudioPathIcon(fragment.audioPathViewModel.currentAudioPathDrawable())
    }
}
