package com.milalia.eptt.android.dpad

import app.call.CallEndedEvent

/**
 * Forwards the ended-call event to onSendMessage.
 */
internal class DpadPttActivity2SetDialogOperations2(private val b: DpadPttActivity2) : (CallEndedEvent) -> Unit {
    override fun invoke(event: CallEndedEvent) {
        b.onSendMessage(event)
    }
}
