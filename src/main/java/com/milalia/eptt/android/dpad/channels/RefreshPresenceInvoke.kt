/*
 * Returns the result of the common use case's presence refresh.
 */
package com.milalia.eptt.android.dpad.channels

class RefreshPresenceInvoke(
    private val screen: ChannelScreenActions
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return screen.commonUseCase.refreshPresence()
    }
}
