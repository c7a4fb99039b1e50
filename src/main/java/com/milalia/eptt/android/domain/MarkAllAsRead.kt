/*
 * Marks every message as read. A mark-all-read task is queued for the service, then every metadata
 * row's status is set to 1 under the database lock and all three caches are emptied. A missing
 * service message manager is reported as error 49.
 */
package com.milalia.eptt.android.domain

import android.content.ContentValues
import app.injection.ChatServiceConnection
import app.messaging2.MarkAllReadTask
import com.milalia.eptt.jcommon.Debugger

suspend fun markAllAsRead() {
    if (!ChatServiceConnection.bound) {
        return
    }
    val mm = ChatServiceConnection.serviceCore?.service?.coreManager ?: return
    val controller = mm.messageManager ?: return
    val sm = controller.service.coreClient.messageManager
    if (sm != null) {
        // enqueue Mark All as read task
        sm.taskQueue.enqueue(MarkAllReadTask(sm))

        // Mark every metadata row as read
        val db = controller.database
        Debugger.i("MDB", "markAllAsRead")
        val values = ContentValues()
        values.put("status", 1)
        synchronized(db) {
            // A null selection and null arguments update every row of the table.
            db.helper.updateRows("metadata", values, null, null)
        }
        controller.messageCache.evictAll()
        controller.imageMessageCache.evictAll()
        controller.contextCache.evictAll()
    } else {
        Debugger.e("ESCMM", "mm null")
        controller.dispatcher.onError(49, null)
    }
}
