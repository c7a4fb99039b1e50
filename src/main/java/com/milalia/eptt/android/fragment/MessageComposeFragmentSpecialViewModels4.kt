/*
 * Returns the default creation extras of the owner that ViewModelDelegates.ownerOf gets from the
 * lazy holder when it implements HasDefaultViewModelProviderFactory; any other owner yields
 * CreationExtras.Empty.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.context.ViewModelDelegates

class MessageComposeFragmentSpecialViewModels4(private val holder: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (ViewModelDelegates.ownerOf(holder) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
