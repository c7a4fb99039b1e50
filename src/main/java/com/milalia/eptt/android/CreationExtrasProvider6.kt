/*
 * Supplies ViewModel creation extras on demand, reading the activity's
 * defaultViewModelCreationExtras on every invoke rather than at construction.
 */
package com.milalia.eptt.android

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider6(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
