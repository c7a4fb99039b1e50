package com.milalia.eptt.android.dpad

import androidx.lifecycle.ViewModelProvider

/**
 * Reads viewModelFactory from the activity each time it is invoked, not when this object is
 * built.
 */
internal class DpadPttActivity2CallDetailViewModel2(private val a: DpadPttActivity2) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return a.viewModelFactory
    }
}
