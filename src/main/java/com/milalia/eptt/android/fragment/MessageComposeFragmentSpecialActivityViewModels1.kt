/*
 * Supplies the host activity's view-model store, sharing view models at activity scope;
 * requireActivity throws when the fragment is detached.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MessageComposeFragmentSpecialActivityViewModels1(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
