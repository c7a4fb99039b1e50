package com.milalia.eptt.android.dpad.channels

import app.dpad.channels.ChannelSoftKeyState

class ShowAllToggle(
    private val screen: ChannelScreenActions
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        val channelListUseCase = screen.channelListUseCase
        // Copies the use case's showActiveList (a filtered list offers "show all") and keeps
        // showActiveChannels; returns that same value.
        screen.selectorState = ChannelSoftKeyState(
            showAllChannels = channelListUseCase.showActiveList,
            showActiveChannels = screen.selectorState.showActiveChannels
        )
        screen.listState.notify(ShowAllNotify(screen))
        return channelListUseCase.showActiveList
    }
}
