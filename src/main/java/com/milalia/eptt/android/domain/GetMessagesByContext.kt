/*
 * Reads one page of messages for a conversation by passing the context id, start position, count
 * and image flag to the message manager.
 */
package com.milalia.eptt.android.domain

import app.injection.ChatServiceConnection
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger

suspend fun getMessagesByContext(
    contextId: Long,
    startPos: Int,
    count: Int,
    isImage: Boolean
): Array<ExtendedMessageMetaData> {
    if (!ChatServiceConnection.bound) {
        return emptyArray()
    }
    val serviceCore = ChatServiceConnection.serviceCore ?: return emptyArray()
    val serviceBinder = serviceCore.service
    val pttService = serviceBinder.coreManager ?: return emptyArray()
    val messageManager = pttService.messageManager

    Debugger.i(
        "MESSUSECASE",
        "getMessagesByContext : " + "values for querying db : contextId = " + contextId + "  startPos = " + startPos + " count = " + count
    )

    // An unbound service, or any null link from service core to message manager, yields an empty
    // array rather than null.
    return messageManager?.getMessagesByContext(contextId, startPos, count, isImage)
        ?: emptyArray()
}
