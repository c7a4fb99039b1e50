/*
 * Pulls metadata for each new message id from the bound chat service, keeps those with status 0
 * that belong to the current conversation, and caches them for the UI. It then resets the
 * conversation's new-message count and emits one NewMessageEvent.
 */
package com.milalia.eptt.android.messaging

import app.injection.ChatServiceConnection
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import app.messaging3.NewMessageEvent

internal suspend fun MessageRepo.pullNewMessages(newMids: List<Long>) {
    Debugger.i("MESSREPO", "pullNewMessages : size of newMids being pulled=" + newMids.size)
    val list = ArrayList<ExtendedMessageMetaData>()
    for (longValue in newMids) {
        // Looked up from the running service; null while it is not available
        val metadata: ExtendedMessageMetaData? =
            if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager?.getMessageByMid(longValue, false)
            } else {
                null
            }
        if (metadata != null && metadata.status == 0 && metadata.channelInfo.timestamp == conversationId) {
            // Entries already collected are skipped, so repeated ids are cached and emitted once.
            if (!list.contains(metadata)) {
                list.add(metadata)
                cacheUiMessage(listOf(metadata.mid))
            }
        }
    }
    // A conversationId of -1 skips the count reset.
    if (conversationId != -1L) {
        convThreadUsc.resetNewMessageCount(conversationId)
    }
    // Emitted even when nothing matched, carrying an empty list.
    sendEvent(NewMessageEvent(list))
}
