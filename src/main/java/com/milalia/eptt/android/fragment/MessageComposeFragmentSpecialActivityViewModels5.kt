package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.d_2

class MessageComposeFragmentSpecialActivityViewModels5(private val fragment: Fragment) :
    () -> CreationExtras {
    /**
     * Same body as ActivityViewModels2; each call delegates again, with nothing cached.
     */
    override fun invoke(): CreationExtras = d_2.c(fragment, "requireActivity().defaultViewModelCreationExtras")
}
