package com.milalia.eptt.android

/**
 * Returns eschatFactory on each call; nothing is cached here.
 */
private class MessageViewModelProvider(private val activity: PttActivity2) : () -> MessageViewModel {
    override fun invoke(): MessageViewModel = activity.eschatFactory
}
