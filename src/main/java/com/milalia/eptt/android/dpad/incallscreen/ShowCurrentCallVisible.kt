package com.milalia.eptt.android.dpad.incallscreen

import app.state.CallManager
import com.milalia.eptt.android.navigation.ESChatScreen
import kotlin.jvm.internal.Lambda

// Visible while the condition holds and neither the channel list nor the call detail screen is shown.
internal class ShowCurrentCallVisible(private val actions: InCallScreenActions) : Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean = with(actions) {
        // A null current screen matches neither id, so the action still shows while the mic is
        // muted.
        CallManager.isMicMuted() && !(
                (navigation.currentScreen?.id == ESChatScreen.ChannelList.id) ||
                        (navigation.currentScreen?.id == ESChatScreen.CallDetail.id))
    }
}
