package com.milalia.eptt.android

import androidx.lifecycle.ViewModelProvider

/** Adapter impl to link PttActivity implementation with ViewModel. */
class ChannelViewModelInit(val activity: PttActivity2) : () -> ViewModelProvider.Factory {
    /**
     * Evaluated on each invocation; nothing is cached between calls.
     */
    override fun invoke() = activity.eschatFactory
}
