package com.milalia.eptt.android.dpad

import androidx.lifecycle.ViewModelProvider

/**
 * Uses eschatFactory, not the viewModelFactory used by the other factory providers.
 */
internal class DpadPttActivity2ViewModel2(private val a: DpadPttActivity2) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return a.eschatFactory
    }
}
