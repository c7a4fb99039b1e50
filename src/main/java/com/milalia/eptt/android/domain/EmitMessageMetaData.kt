/*
 * Loads the newest metadata row of each conversation from the local database, puts each result
 * into the message or image cache by mid, and returns them. Each early exit yields an empty array:
 * an unbound service, or a null service core, core manager or message manager. A missing service
 * message manager also gives an empty array and is reported as error 49.
 */
package com.milalia.eptt.android.domain

import android.database.Cursor
import app.injection.ChatServiceConnection
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger
import net.sqlcipher.database.SQLiteDatabase

suspend fun emitMessageMetaData(): Array<ExtendedMessageMetaData> {
    Debugger.i("MESSUSECASE", "emitMessageMetaData getMostRecentMessageMetaData")
    if (!ChatServiceConnection.bound) {
        return emptyArray()
    }
    val serviceCore = ChatServiceConnection.serviceCore ?: return emptyArray()
    val serviceBinder = serviceCore.service
    val mm = serviceBinder.coreManager ?: return emptyArray()
    val controller = mm.messageManager ?: return emptyArray()
    var messageMetaDataArray: Array<ExtendedMessageMetaData>? = null
    if (controller.service.coreClient.messageManager == null) {
        Debugger.e("ESCMM", "mm null")
        controller.dispatcher.onError(49, null)
    } else {
        controller.apply {
            val db = controller.database
            val startTime = System.currentTimeMillis()
            Debugger.i("MDB", "getMostRecentMessageMetaData")
            // Grouping by cid with MAX(timestamp) gives one row per conversation, taken from its
            // latest entry, and ORDER BY timestamp DESC puts the most recently active conversation
            // first.
            val query = "SELECT *,MAX(timestamp) AS foo FROM metadata GROUP BY cid ORDER by timestamp DESC"
            val dbWrapper = db.helper
            // kind 19 wraps a SQLCipher database, any other value a platform one
            val cursor: Cursor = when (dbWrapper.kind) {
                19 -> (dbWrapper.primary as SQLiteDatabase).rawQuery(query, null)
                else -> (dbWrapper.primary as android.database.sqlite.SQLiteDatabase).rawQuery(query, null)
            }
            messageMetaDataArray = db.readMessages(cursor)
            Debugger.w(
                "MDB",
                "getMostRecentMessageMetaData, count=" + (messageMetaDataArray?.size ?: 0) +
                    " took " + (System.currentTimeMillis() - startTime)
            )
            // The query above does not use the message cache,
            // so cache the results here.
            for (i in messageMetaDataArray.orEmpty()) {
                // Bit 2 of type marks an image: type 3 has it set and goes to the image cache,
                // while type 1 goes to the message cache.
                if (i.type and 2 == 2) {
                    imageMessageCache.put(i.mid, i)
                } else {
                    messageCache.put(i.mid, i)
                }
            }
        }
    }
    return messageMetaDataArray ?: emptyArray()
}
