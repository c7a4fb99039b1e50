package com.milalia.eptt.android.settings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.context.ViewModelDelegates
import app.kotlin.LazyViewModelHolder

/**
 * Supplies the creation extras for the owner resolved from the holder.
 */
class ExtrasProvider(private val holder: LazyViewModelHolder) : () -> CreationExtras {
    /** Lambda Operator Invocation */
	override fun invoke(): CreationExtras {
        val owner = ViewModelDelegates.owner(holder)
        // Owners without a default factory yield CreationExtras.Empty, never null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
