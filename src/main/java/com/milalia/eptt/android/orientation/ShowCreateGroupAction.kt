/*
 * Shows the create-group screen in the right container of the landscape's host, and returns null
 * when there is no host.
 */
package com.milalia.eptt.android.orientation

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.renvetro.eptt.android.R

internal class ShowCreateGroupAction(
    private val landscape: Landscape
) : () -> Unit? {
    override fun invoke(): Unit? = landscape.host?.let { FragmentActivityExtKt.showCreateGroup(it, R.id.rightFragmentContainer) }
}
