/*
 * Each call resolves the owner from the lazy holder via ViewModelDelegates.ownerOf and returns
 * that owner's ViewModelStore.
 */
package com.milalia.eptt.android.settings

import androidx.lifecycle.ViewModelStore
import app.context.ViewModelDelegates
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val holder: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /** Lambda Operator Invocation */
	override fun invoke(): ViewModelStore = ViewModelDelegates.ownerOf(holder).viewModelStore
}
