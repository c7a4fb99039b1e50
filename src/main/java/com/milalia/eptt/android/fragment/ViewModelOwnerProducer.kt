/*
 * Resolves a ViewModelStoreOwner by casting whatever the producer returns; other results throw.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        val invoke = producer()
        return invoke as ViewModelStoreOwner
    }
}
