/*
 * Asks the audio path widget's use case to make the captured path the targeted one. The argument
 * must be an AudioPathWidgetFragment.
 */
package com.milalia.eptt.android.adapter

import com.milalia.eptt.android.domain.audiopath.AudioPath
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment

class SelectAudioPathAction(private val path: AudioPath) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val frag = p1 as AudioPathWidgetFragment
        val model = frag.audioPathViewModel

        model.audioPathUseCase.selectTargetedPath(path)
    }
}
