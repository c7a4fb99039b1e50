package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.d_2

class MessageComposeFragmentSpecialActivityViewModels2(private val fragment: Fragment) :
    () -> CreationExtras {
    /**
     * Creation extras producer; each call delegates again, with no cached result.
     */
    override fun invoke(): CreationExtras = d_2.c(fragment, "requireActivity().defaultViewModelCreationExtras")
}
