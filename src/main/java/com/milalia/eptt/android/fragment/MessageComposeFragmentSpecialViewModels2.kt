/*
 * Calls the fragment producer and returns its Fragment as a ViewModelStoreOwner, which Fragment
 * implements.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MessageComposeFragmentSpecialViewModels2(private val ownerProducer: MessageComposeFragmentSpecialViewModels1) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
