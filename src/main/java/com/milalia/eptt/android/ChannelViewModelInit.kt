package com.milalia.eptt.android

/** Adapter impl to link PttActivity implementation with ViewModel. */
class ChannelViewModelInit(val activity: PttActivity2) : () -> ICallFactory {
    /**
     * Evaluated on each invocation; nothing is cached between calls.
     */
    override fun invoke() = activity.eschatFactory
}
