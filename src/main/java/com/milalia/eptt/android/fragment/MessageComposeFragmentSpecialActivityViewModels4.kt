package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.d_2

class MessageComposeFragmentSpecialActivityViewModels4(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Same body as ActivityViewModels1, kept as a separate producer instance.
     */
    override fun invoke(): ViewModelStore = d_2.b(fragment, "requireActivity().viewModelStore")
}
