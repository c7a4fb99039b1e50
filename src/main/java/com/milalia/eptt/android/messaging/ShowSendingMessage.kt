package com.milalia.eptt.android.messaging

import app.messaging3.SendMessageEvent
import app.messaging3.SendingMessage
import usecase.getMessageByMid

internal suspend fun MessageRepo.showSendingMessage(mid: Long) {
    val metadata =
        messUsc.getMessageByMid(mid)
    // No event when the mid is unknown; the second argument is always 0.
    if (metadata != null) sendEvent(
        SendMessageEvent(
            SendingMessage(
                mid,
                0,
                metadata
            )
        )
    )
}
