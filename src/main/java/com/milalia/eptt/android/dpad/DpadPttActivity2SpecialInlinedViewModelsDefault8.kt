/*
 * Supplies the activity's viewModelStore, fetched again on every invoke instead of cached here.
 */
package com.milalia.eptt.android.dpad

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DpadPttActivity2SpecialInlinedViewModelsDefault8(private val a: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return a.viewModelStore
    }
}
