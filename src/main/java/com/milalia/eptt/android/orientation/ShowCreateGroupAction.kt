package com.milalia.eptt.android.orientation

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.ext.showCreateGroup

internal class ShowCreateGroupAction(
    private val landscape: Landscape
) : () -> Unit? {
    /**
     * Null when landscape has no host; otherwise create-group opens in the right pane.
     */
    override fun invoke(): Unit? = landscape.host?.showCreateGroup(R.id.rightFragmentContainer)
}
