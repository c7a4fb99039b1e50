/*
 * Returns the view-model store of the owner that ViewModelDelegates.ownerOf gets from the lazy
 * holder, and does so only when invoked.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.context.ViewModelDelegates

class MessageComposeFragmentSpecialViewModels3(private val holder: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ViewModelDelegates.ownerOf(holder).viewModelStore
}
