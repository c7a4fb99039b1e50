/*
 * Returns the default creation extras of the owner resolved from the holder when it has a default
 * factory, otherwise CreationExtras.Empty.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.context.ViewModelDelegates

class ViewModelExtrasProducer(val holder: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
            (ViewModelDelegates.ownerOf(holder) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty

}
