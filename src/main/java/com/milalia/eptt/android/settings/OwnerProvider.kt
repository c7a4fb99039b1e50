/*
 * Each call asks the FragmentProvider for its fragment and returns it typed as a
 * ViewModelStoreOwner.
 */
package com.milalia.eptt.android.settings

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val owner: FragmentProvider) : () -> ViewModelStoreOwner {
    /** Lambda Operator Invocation */
	override fun invoke(): ViewModelStoreOwner = owner() as ViewModelStoreOwner
}
