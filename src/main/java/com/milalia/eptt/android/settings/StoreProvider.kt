package com.milalia.eptt.android.settings

import androidx.lifecycle.ViewModelStore
import app.context.ViewModelDelegates
import app.kotlin.LazyViewModelHolder

/**
 * The owner is resolved on every call, so the store is fetched only when needed.
 */
class StoreProvider(private val holder: LazyViewModelHolder) : () -> ViewModelStore {
    /** Lambda Operator Invocation */
	override fun invoke(): ViewModelStore = ViewModelDelegates.owner(holder).viewModelStore
}
