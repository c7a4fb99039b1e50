/*
 * Looks up call info for a sending message id and, when found, emits a SendMessageEvent wrapping
 * it with 0; otherwise it emits nothing.
 */
package com.milalia.eptt.android.messaging

import app.messaging3.SendMessageEvent
import app.messaging3.SendingMessage
import app.state.CallRepository

internal suspend fun MessageRepo.showSendingMessage(mid: Long) {
    val metadata =
        CallRepository.findCallInfo(messUsc, mid)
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
