package com.milalia.eptt.android

/**
 * Reads activity.eschatFactory on every call, so the current factory is returned rather than a
 * snapshot.
 */
class CallDetailViewModelInit(val activity: PttActivity2) : () -> ICallFactory {
    override fun invoke() = activity.eschatFactory
}
