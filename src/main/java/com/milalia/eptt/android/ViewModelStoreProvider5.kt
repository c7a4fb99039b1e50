/*
 * Supplies the activity's ViewModelStore lazily, reading the activity property on each invoke
 * rather than at construction.
 */
package com.milalia.eptt.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
