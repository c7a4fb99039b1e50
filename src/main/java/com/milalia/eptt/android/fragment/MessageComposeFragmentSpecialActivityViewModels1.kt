package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.d_2

class MessageComposeFragmentSpecialActivityViewModels1(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Store producer; nothing is cached, and each call delegates again.
     */
    override fun invoke(): ViewModelStore = d_2.b(fragment, "requireActivity().viewModelStore")
}
