/*
 * Registers the channel list's keypad actions under the ChannelList screen id: show active, show
 * all and refresh presence, all sharing one screen.
 */
package com.milalia.eptt.android.dpad.channels

import com.milalia.eptt.android.navigation.ESChatScreen
import dpad.actions.ActionGroupBuilder

class ChannelActionGroup(
    private val screen: ChannelScreenActions
) : Function1<ActionGroupBuilder, Unit> {
    override fun invoke(proxy: ActionGroupBuilder) {
        proxy.currentScreenId = ESChatScreen.ChannelList.id
        proxy.action(ShowActiveAction(screen))
        proxy.action(ShowAllAction(screen))
        proxy.action(RefreshPresenceAction(screen))
    }
}
