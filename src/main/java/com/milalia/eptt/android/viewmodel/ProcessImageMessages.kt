package com.milalia.eptt.android.viewmodel

import app.injection.ChatServiceConnection
import app.messaging3.Message2
import com.milalia.eptt.android.images.SendImageHelper
import conversation.Msg2Cid

/**
 * Each image prepared for sending (processImage: resized, upright, Base64), as the pending
 * image-only message (type 2, no mid yet) that its conversation shows from the local user. An image that can't be processed, or a
 * conversation the bound service's store doesn't hold, gives no message.
 */
suspend fun SendImageHelper.processMultipleImages(images: ArrayList<Msg2Cid>): ArrayList<Message2> {
    val messages = ArrayList<Message2>()
    val database = (if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager else null)
        ?.database ?: return messages
    for (image in images) {
        val path = processImage(image.image) ?: continue
        val context = database.getContextInfo(image.cid) ?: continue
        messages.add(
            Message2(-1L, 0, 0, 0, System.currentTimeMillis(), 0, 2, path, "", database.localUid, context, database.getParticipants(image.cid))
        )
    }
    return messages
}
