/*
 * Returns the ViewModelStore of the owner that ViewModelDelegates.ownerOf resolves from the lazy
 * holder, on each call.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.context.ViewModelDelegates

class ViewModelStoreProducer(val holder: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ViewModelDelegates.ownerOf(holder).viewModelStore
}
