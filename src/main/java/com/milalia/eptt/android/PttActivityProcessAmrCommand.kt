/*
 * Maps emergency recording and burst delivery events onto the activity's snackbar. Each of the
 * record-started, record-complete and transmitting events shows an AMR snackbar at snackbarAnchor
 * with its own string. Burst-cancel and delivery-complete events dismiss it, but only when the
 * current snackbar type is NoneSnackBarType.
 */
package com.milalia.eptt.android

import app.service.events.CallRequest
import app.service.events.ErrorInfo
import app.service.events.IdleEvent
import callstate.CallRecordStarted
import app.service.events.ServiceRequest
import app.service.events.ServiceStatus
import app.snackbar.events.HideSnackBar
import app.snackbar.events.NoneSnackBarType
import app.snackbar.events.ShowAmrSnackBar
import app.snackbar.events.UnknownSnackBarEvent
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger

internal suspend fun PttActivity2.processAmrCommand(entry: ErrorInfo) {
    // Any other ErrorInfo subtype falls to the empty else branch and leaves the snackbar
    // unchanged.
    when (entry) {
        is CallRecordStarted -> {
            Debugger.i("PTT", "AmrEmergencyRecordStarted")
            snackbarUtil.processSnackBarEvent(ShowAmrSnackBar(snackbarAnchor, getString(R.string.emergency_call_progress)))
        }
        is ServiceStatus -> {
            Debugger.i("PTT", "AmrEmergencyRecordComplete call=" + entry.service)
            snackbarUtil.processSnackBarEvent(ShowAmrSnackBar(snackbarAnchor, getString(R.string.emergency_record_complete)))
        }
        is CallRequest -> {
            Debugger.i("PTT", "AmrEmergencyBurstDeliveryStarted call=" + entry.call)
            snackbarUtil.processSnackBarEvent(ShowAmrSnackBar(snackbarAnchor, getString(R.string.emergency_transmitting)))
        }
        is IdleEvent -> {
            Debugger.i("PTT", "AmrEmergencyBurstCanceled")
            // The type is read before any event is sent, so a snackbar of any other type stays on
            // screen.
            if (snackbarUtil.state.snackBarType is NoneSnackBarType) {
                snackbarUtil.processSnackBarEvent(HideSnackBar.instance)
                // Sent after HideSnackBar, so both events reach processSnackBarEvent in this
                // order.
                snackbarUtil.processSnackBarEvent(UnknownSnackBarEvent.instance)
            }
        }
        is ServiceRequest -> {
            Debugger.i("PTT", "AmrEmergencyBurstDeliveryComplete call=" + entry.service)
            // Same guard and hide-then-unknown sequence as the cancel case above.
            if (snackbarUtil.state.snackBarType is NoneSnackBarType) {
                snackbarUtil.processSnackBarEvent(HideSnackBar.instance)
                snackbarUtil.processSnackBarEvent(UnknownSnackBarEvent.instance)
            }
        }
        else -> {
        }
    }
}
