/*
 * Marks one conversation as read. Each message id gets a status task with code 1 queued and its
 * cached copy set to status 1. Then the context's metadata rows are updated to status 1. A missing
 * service message manager is reported as error 49.
 */
package com.milalia.eptt.android.domain

import android.content.ContentValues
import app.injection.ChatServiceConnection
import app.messaging2.StatusMessageTask
import com.milalia.eptt.jcommon.Debugger

suspend fun markAllAsRead(contextId: Long) {
    if (!ChatServiceConnection.bound) {
        return
    }
    val mm = ChatServiceConnection.serviceCore?.service?.coreManager ?: return
    val controller = mm.messageManager ?: return

    val sm = controller.service.coreClient.messageManager
    if (sm != null) {
        val mids = controller.database.getMidsForContext(contextId)
        // only queue status updates for mids in the positive int range
        for (mid in mids) {
            // Ids that are zero, negative or above Int.MAX_VALUE, such as 2147483648, get no task
            // but still have their cached status updated.
            if (mid > 0
                && mid <= Int.MAX_VALUE
            ) {
                sm.taskQueue.enqueue(StatusMessageTask(sm, mid, 1))
            }
            // The image cache is checked only when the mid is absent from the message cache.
            controller.messageCache[mid]?.let { it.status = 1 }
                ?: controller.imageMessageCache[mid]?.let { it.status = 1 }
        }

        // Mark the whole context as read in the database
        val db = controller.database
        val values = ContentValues()
        values.put("status", 1)
        synchronized(db) {
            db.helper.updateRows("metadata", values, "cid=?", arrayOf(contextId.toString()))
        }
    } else {
        Debugger.e("ESCMM", "mm null")
        controller.dispatcher.onError(49, null)
    }
}
