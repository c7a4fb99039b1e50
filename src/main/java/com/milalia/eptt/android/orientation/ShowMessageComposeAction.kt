/*
 * Shows the message compose screen in the right container of the landscape's host, and returns
 * null when there is no host.
 */
package com.milalia.eptt.android.orientation

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.renvetro.eptt.android.R

internal class ShowMessageComposeAction(
    private val landscape: Landscape
) : () -> Unit? {
    override fun invoke(): Unit? = landscape.host?.let { FragmentActivityExtKt.showMessageCompose(it, R.id.rightFragmentContainer) }
}
