/*
 * Supplies the host activity's default creation extras for view-model factories; requireActivity
 * throws when the fragment is detached.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MessageComposeFragmentSpecialActivityViewModels2(private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
