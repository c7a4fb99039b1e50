/*
 * Deletes all message threads both locally and on the service. The caches are emptied and the
 * database reset before a delete-all task is queued. A missing service message manager is reported
 * as error 49 instead.
 */
package com.milalia.eptt.android.domain

import app.injection.ChatServiceConnection
import app.messaging2.DeleteAllMessagesTask
import com.milalia.eptt.jcommon.Debugger

suspend fun deleteAllMessageThreads() {
    // Returns silently when unbound, with no error reported.
    if (!ChatServiceConnection.bound) {
        return
    }
    val mm = ChatServiceConnection.serviceCore?.service?.coreManager ?: return

    Debugger.i("MESSUSECASE", "deleteAllMessageThreads : nuking  all messages ")

    val controller = mm.messageManager ?: return
    val sm = controller.service.coreClient.messageManager
    if (sm != null) {
        controller.messageCache.evictAll()
        controller.imageMessageCache.evictAll()
        controller.contextCache.evictAll()
        controller.database.reset(true)
        sm.taskQueue.enqueue(DeleteAllMessagesTask(sm))
    } else {
        Debugger.e("ESCMM", "mm null")
        controller.dispatcher.onError(49, null)
    }
}
