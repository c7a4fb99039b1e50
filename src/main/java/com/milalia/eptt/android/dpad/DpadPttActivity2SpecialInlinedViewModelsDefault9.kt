/*
 * Returns the activity's defaultViewModelCreationExtras on each invoke, and nothing is stored
 * between calls.
 */
package com.milalia.eptt.android.dpad

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DpadPttActivity2SpecialInlinedViewModelsDefault9(private val a: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return a.defaultViewModelCreationExtras
    }
}
