package com.milalia.eptt.android.orientation

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.ext.showMessageCompose

internal class ShowMessageComposeAction(
    private val landscape: Landscape
) : () -> Unit? {
    /**
     * Null when landscape has no host; otherwise compose opens in the right pane.
     */
    override fun invoke(): Unit? = landscape.host?.showMessageCompose(R.id.rightFragmentContainer)
}
