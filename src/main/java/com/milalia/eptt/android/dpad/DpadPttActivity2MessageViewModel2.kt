package com.milalia.eptt.android.dpad

import androidx.lifecycle.ViewModelProvider

/**
 * Gives the same factory as DpadPttActivity2CallDetailViewModel2 and reads viewModelFactory
 * on each call.
 */
internal class DpadPttActivity2MessageViewModel2(private val a: DpadPttActivity2) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return a.viewModelFactory
    }
}
