/*
 * Returns the wrapped fragment unchanged, acting as an owner producer for view models.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment

class MessageComposeFragmentSpecialViewModels6(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
