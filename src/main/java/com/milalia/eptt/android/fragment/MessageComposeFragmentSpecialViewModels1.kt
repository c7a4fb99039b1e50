/*
 * Returns the wrapped fragment itself, acting as the owner producer for fragment-scoped view
 * models.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment

class MessageComposeFragmentSpecialViewModels1(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
