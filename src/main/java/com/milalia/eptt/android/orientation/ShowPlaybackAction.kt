package com.milalia.eptt.android.orientation

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.ext.showPlayback

internal class ShowPlaybackAction(
    private val landscape: Landscape
) : () -> Unit? {
    /**
     * Null when landscape has no host; otherwise playback opens in the right pane.
     */
    override fun invoke(): Unit? = landscape.host?.showPlayback(R.id.rightFragmentContainer)
}
