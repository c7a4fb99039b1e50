/*
 * Shows the image viewer in the right container of the landscape's host, and returns null when
 * there is no host.
 */
package com.milalia.eptt.android.orientation

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.renvetro.eptt.android.R

internal class ShowViewImageAction(
    private val landscape: Landscape
) : () -> Unit? {
    override fun invoke(): Unit? = landscape.host?.let { FragmentActivityExtKt.showViewImage(it, R.id.rightFragmentContainer) }
}
