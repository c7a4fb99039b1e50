package com.milalia.eptt.android.orientation

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.ext.showViewImage

internal class ShowViewImageAction(
    private val landscape: Landscape
) : () -> Unit? {
    /**
     * Null when landscape has no host; otherwise the image view opens in the right pane.
     */
    override fun invoke(): Unit? = landscape.host?.showViewImage(R.id.rightFragmentContainer)
}
