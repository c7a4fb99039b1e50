package com.milalia.eptt.android.viewmodel

import android.net.Uri
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpannable
import app.messaging3.ESChatOutGoingMessage
import com.milalia.eptt.android.common.DeviceRecord
import com.milalia.eptt.android.messaging.MessageConfig
import com.milalia.eptt.jcommon.Debugger
import java.util.ArrayList

internal suspend fun MessageComposeViewModel.processMessageEvent(text: String?, imageUris: ArrayList<Uri>?) {

    val deviceRecord = DeviceRecord()

    deviceRecord.id = conversationId
    // Empty text counts as absent; non-empty text is stored in the record label as HTML, one
    // paragraph per line.
    val messText = if (text != null && text.isNotEmpty()) {

        text.let { messText ->

            deviceRecord.label = HtmlCompat.toHtml(messText.toSpannable(), HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            messageConfig = MessageConfig.NORMAL
            messText
        }
    } else null

    if (messText == null) {
        Debugger.w("MCVM","processMessageEvent textMess in null")
    }

    // The processed paths of the images after the first, sent one message each (MULTI).
    var imagePaths: ArrayList<String>? = null

    // An empty list is treated the same as null.
    val imageUris: ArrayList<Uri>? = if (imageUris != null && imageUris.isNotEmpty()) imageUris else null


    if (imageUris == null) {
        Debugger.w("MCVM","processMessageEvent image uris are empty")
    } else {
        // One image sends as NORMAL; several switch to MULTI, with the first image path in the
        // record address and the others sent by processRemainingImages (the helper skips the first).
        if (imageUris.size == 1) { // only one image to send

            messageConfig = MessageConfig.NORMAL
            val imagePath = sendImageHelperImpl.processImage(imageUris.first())
            imagePath?.let {
                deviceRecord.address = it
            }
        } else {
            messageConfig = MessageConfig.MULTI
            val imagePath = sendImageHelperImpl.processImage(imageUris.first())
            imagePath?.let {
                deviceRecord.address = it
            }
            imagePaths = processRemainingImages(imageUris)
        }
    }

    // error checking
    if (deviceRecord.address.isNullOrEmpty() && (deviceRecord.label.isNullOrEmpty())) {
        // Nothing is sent when neither a text label nor an image path ended up in the record.
        Debugger.w("MCVM", "invalid send message params")
        return
    }

    // message config indicates the type of message required

    val outGoingMessage = ESChatOutGoingMessage(deviceRecord, conversationId, messageConfig, imagePaths)

    messRepo.sendOutGoingMess(outGoingMessage)
}
