/*
 * Copies the total, received and opened counts from a delivery report onto the cached message with
 * the same mid, changing it in place; unknown mids are only logged.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.jcommon.Debugger
import app.messaging3.MessageDelivery

internal fun MessageRepo.updateMessageDeliveryStatus(delivery: MessageDelivery) {
    val list = messages

    val message = messages.firstOrNull {
        it.mid == delivery.mid
    }

    if (message == null) {
        Debugger.i("MESSREPO", "updateMessageDeliveryStatus : message is null")
        return
    }
    val messIndex = list.indexOf(message)
    // The counts change on the stored object itself, so the write-back below only reassigns the
    // same reference.
    message.total = delivery.total
    message.received = delivery.received
    message.opened = delivery.opened
    if (messIndex > -1 && messIndex < messages.size) {
        list[messIndex] = message
        Debugger.i(
            "MESSREPO",
            "updateMessageDeliveryStatus : " +
                    "messIndex=" + messIndex +
                    " upDatedMessTotal=" + message.total +
                    " upDatedMessReceived=" + message.received +
                    " upDateMessOpened=" + message.opened
        )
    }
}
