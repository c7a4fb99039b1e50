/*
 * Asks the message manager to fetch a message's missing content by mid. This applies to a text
 * message with empty text or an image message with no image, unless a fetch is already flagged.
 * Other types are ignored.
 */
package com.milalia.eptt.android.domain

import app.injection.ChatServiceConnection
import app.messaging3.ESChatMessage

fun MessageUseCase.fetchMessageContent(message: ESChatMessage) {
    if (!ChatServiceConnection.bound) {
        return
    }
    val mm = ChatServiceConnection.serviceCore?.service?.coreManager ?: return

    // Type 1 is text, type 2 is image
    when (message.type) {
        1 -> {
            if (message.text.isEmpty() && !message.fetching) {
                mm.messageManager?.getMessageByMid(message.mid, true)
            }
        }

        2 -> {
            if (message.image == null && !message.fetching) {
                mm.messageManager?.getMessageByMid(message.mid, true)
            }
        }
    }
}
