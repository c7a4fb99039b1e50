/*
 * Opens the compose screen for a message's thread by first pointing the message view model at that
 * message, then navigating.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.messaging3.Message2
import app.ui.DpadMessageListListener
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.jcommon.Debugger

class MessageContextMenuHandlerCompose(
    private val message: Message2,
) : Function1<DpadMessageListListener, Unit> {
    override fun invoke(listener: DpadMessageListListener) {
        (listener as DpadMessageListFragment).apply {
            Debugger.i("DMF", "navToCompose : nav to compose screen")
            // Sets the thread from this message before navigation and keeps that order; the
            // listener must be a DpadMessageListFragment or the cast above throws.
            messageViewModel.setMessagingThreadId(MessagingDestination.MESSAGE_LIST, message)
            navigation.navigateTo(ESChatScreen.Compose)
        }
    }
}
