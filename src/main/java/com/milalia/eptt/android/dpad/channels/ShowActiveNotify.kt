/*
 * Applies the screen's selectorState to the host's soft keys. The host must be a
 * DpadChannelsFragment, or the cast throws.
 */
package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.DpadChannelsFragmentHost

class ShowActiveNotify(
    private val screen: ChannelScreenActions
) : Function1<DpadChannelsFragmentHost, Unit> {
    override fun invoke(host: DpadChannelsFragmentHost) {
        host as DpadChannelsFragment
        host.applySoftKeyState(screen.selectorState)
    }
}
