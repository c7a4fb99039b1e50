/*
 * Supplies view-model creation extras by resolving the owner from the lazy holder with
 * ViewModelDelegates.ownerOf, returning its default creation extras, or CreationExtras.Empty when
 * the owner lacks a default factory.
 */
package com.milalia.eptt.android.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.context.ViewModelDelegates
import androidx.lifecycle.ViewModelStoreOwner

class ExtrasProvider(private val holder: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /** Lambda Operator Invocation */
	override fun invoke(): CreationExtras {
        val owner = ViewModelDelegates.ownerOf(holder)
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
