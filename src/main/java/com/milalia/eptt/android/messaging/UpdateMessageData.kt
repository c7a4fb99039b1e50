/*
 * Replaces the cached entry that has the same mid with the incoming metadata, but only when that
 * entry exists and the update carries text or xml.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.jcommon.Debugger

internal fun MessageRepo.updateMessageData(message: ExtendedMessageMetaData) {
    val list = messages
    val avaiMessage =
        list.firstOrNull { it.mid == message.mid }

    // Unknown mids are logged and ignored, never added.
    if (avaiMessage == null) {
        Debugger.w(
            "MESSREPO",
            "updateMessageData skip mid=" + message.mid
        )
        return
    }
    // indexOf returns the first equal element's position, and the index check below rejects -1.
    val messageIndex = list.indexOf(avaiMessage)
    // An update with neither text nor xml (image) content never replaces the stored entry.
    if ((message.text != null || message.xml != null) && messageIndex > -1) {
        Debugger.i(
            "MESSREPO",
            "upDateMessageData : updating message metadata mid = " + message.mid
        )
        list[messageIndex] = message
    }
}
