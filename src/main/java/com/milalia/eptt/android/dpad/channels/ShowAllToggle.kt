package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.ChannelSoftKeyState

class ShowAllToggle(
    private val screen: ChannelScreenActions
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val channelListUseCase = screen.channelListUseCase
        // Copies showAllChannels from the use case and keeps showActiveChannels; returns that same
        // showAllChannels value.
        screen.selectorState = ChannelSoftKeyState(
            showAllChannels = channelListUseCase.showAllChannels,
            showActiveChannels = screen.selectorState.showActiveChannels
        )
        screen.listState.notify(ShowAllNotify(screen))
        return channelListUseCase.showAllChannels
    }
}
