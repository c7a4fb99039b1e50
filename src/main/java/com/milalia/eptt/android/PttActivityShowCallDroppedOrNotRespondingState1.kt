/*
 * Builds a call-ended snackbar event and hands it to the snackbar util. The event's text comes
 * from the call's direction, group flag, reason and drop reason, and the event also carries the
 * call title, the sendMessage value and the ended call itself.
 */
package com.milalia.eptt.android

import app.call.CallEndedEvent
import app.calls.util.CallUtilsKt
import app.snackbar.events.ShowCallEndSnackBar
import com.bumptech.glide.e_2

internal suspend fun PttActivity2.showCallDroppedOrNotRespondingState(
    callStatus: CallEndedEvent
) {
    val showSnackBar = ShowCallEndSnackBar(
        snackbarAnchor,
        e_2.callEndedText(
            this,
            callStatus.isMobileOriginated,
            callStatus.isGroupCall,
            callStatus.reason,
            callStatus.dropReason
        ),
        CallUtilsKt.getCallTitle(callStatus, this),
        callStatus.sendMessage,
        callStatus
    )
    snackbarUtil.processSnackBarEvent(showSnackBar)
}
