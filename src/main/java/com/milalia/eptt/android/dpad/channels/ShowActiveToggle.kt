package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.ChannelSoftKeyState

class ShowActiveToggle(
    private val screen: ChannelScreenActions
) : Function0<Boolean> {

    /**
     * Only showActiveChannels changes: it is the inverse of the use case's showActiveList, and
     * the return value matches it.
     */
    override fun invoke(): Boolean {
        val selectorState = screen.selectorState
        val channelListUseCase = screen.channelListUseCase
        screen.selectorState = ChannelSoftKeyState(
            showAllChannels = selectorState.showAllChannels,
            showActiveChannels = !channelListUseCase.showActiveList
        )
        screen.listState.notify(ShowActiveNotify(screen))
        return !channelListUseCase.showActiveList
    }
}
