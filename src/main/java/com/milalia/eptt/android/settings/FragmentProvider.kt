/*
 * Wraps one fixed Fragment as a function that returns it on every call.
 */
package com.milalia.eptt.android.settings

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /** Lambda Operator Invocation */
	override fun invoke(): Fragment = fragment
}
