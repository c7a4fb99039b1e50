/*
 * Deletes one conversation by its context id. Each message id in it is dropped from both message
 * caches and gets a status task with code 2 queued for the service. Then the context's rows are
 * removed from the context, metadata, messages and receiver tables. A missing service message
 * manager is reported as error 49.
 */
package com.milalia.eptt.android.domain

import app.injection.ChatServiceConnection
import app.messaging2.StatusMessageTask
import com.milalia.eptt.jcommon.Debugger

suspend fun deleteMessageThread(contextId: Long) {

    Debugger.i("MESSUSECASE", "deleteMessage : deleting  message ")
    if (!ChatServiceConnection.bound) {
        return
    }
    val mm = ChatServiceConnection.serviceCore?.service?.coreManager ?: return

    val controller = mm.messageManager ?: return
    val sm = controller.service.coreClient.messageManager
    if (sm != null) {
        val db = controller.database
        val midlist = db.getMidsForContext(contextId)

        for (mid in midlist) {
            controller.messageCache.remove(mid)
            controller.imageMessageCache.remove(mid)
            sm.taskQueue.enqueue(StatusMessageTask(sm, mid, 2))
        }

        // Delete local data immediately
        val mids = db.getMidsForContext(contextId)
        // An empty id list skips only the message delete; the context, metadata and receiver rows
        // are still deleted.
        val midIds = mids.joinToString(",")
        // markTxSuccessful is only reached if every delete returns, and endTx runs in finally even
        // when one throws.
        db.helper.beginTx()
        try {
            db.helper.deleteRows("context", "_id=?", arrayOf(contextId.toString()))
            db.helper.deleteRows("metadata", "cid=?", arrayOf(contextId.toString()))
            Debugger.i("MDB", "Delete messages for cid=$contextId, midlist=$midIds")
            if (mids.size > 0) {
                db.helper.deleteRows("messages", "_id IN ($midIds)", null)
            }
            db.helper.deleteRows("mesgrxers", "cid=?", arrayOf(contextId.toString()))
            db.helper.markTxSuccessful()
        } finally {
            db.helper.endTx()
        }
        // Vacuum is skipped while an import thread is set, and otherwise runs holding the
        // database's lock.
        if (db.importThread == null) {
            synchronized(db) {
                db.helper.vacuum()
            }
        }

        // Evicts every cached context, not just the deleted one.
        controller.contextCache.evictAll()
    } else {
        Debugger.e("ESCMM", "mm null")
        controller.dispatcher.onError(49, null)
    }
}
