/*
 * Turns a call-ended event into UI reactions in the activity: which dialogs to close and which
 * dialog or snackbar to show. Emergency auto-retry events are handled first and return early.
 * Other events split on callType into an alert branch, which shows result dialogs only on the
 * originator side, and a barge branch, which ends the barge call and may show an end-of-call
 * snackbar. Snackbar work is launched on the main dispatcher through the activity. The handler
 * ends by re-sending service status when the view model's call state is a CallRequest.
 */
package com.milalia.eptt.android

import app.call.CallEndedEvent
import com.bumptech.glide.e_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.CallEndReason
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.snackbar.events.ShowCallEndSnackBar
import app.service.events.CallRequest
import app.service.events.ServiceStatus
import app.state.CallManager
import app.calls.util.CallUtilsKt

internal class CallEndedHandler(private val activity: PttActivity2) : (CallEndedEvent) -> Unit {
    override fun invoke(event: CallEndedEvent) {
        val reason: Int = event.reason
        val isGroup: Boolean = event.isGroupCall
        // Auto-retry marks the emergency as active and shows one snackbar. The return skips every
        // later step, including the CallRequest check at the end.
        if (event.emergencyAutoRetry) {
            Debugger.w("PTT", "callEnded: emergencyAutoRetry")
            val emergencyUseCase = activity.emergencyUseCase
            emergencyUseCase.emgActive.value = true
            val commonUseCase = activity.commonUseCase
            // The offline snackbar needs all three conditions: reason 0, a group call and no
            // network. For example, reason 0 on a private call still gets the retry snackbar.
            if (reason == 0 && isGroup && !commonUseCase.networkUseCase.isConnected) {
                activity.showNetworkOfflineEmergencySnackBar()
            } else {
                activity.launch(Dispatchers.Main) { activity.showEmgRetrySnackBar(false) }
            }
            return
        }
        Debugger.w("PTT", "processCallEnded reason=" + CallEndReason.getName(reason) + ",isGroup=" + isGroup)
        val call = event.call
        // callType 1 takes the alert-call branch and clears pending state first; every other value
        // goes to the barge-call branch.
        if (event.callType == 1) {
            CallUtilsKt.clearPending()
            Debugger.i(
                "PTT", "handleAlertCallEndEvent reason=" + CallEndReason.getName(reason)
                        + " isMobileOriginated=" + event.isMobileOriginated
            )
            if (event.isMobileOriginated) {
                Debugger.i("PTT", "self is originator")
                // On the originator side, the alerting dialog is closed before any result dialog
                // for the reason is shown.
                activity.dialogFactory.dismissDialog("TAG_ALERT_CALL_ALERTING")
                when (reason) {
                    3, 4, 10 -> activity.dialogUseCase.showContactDidNotAnswerDialog()
                    5, 12 -> activity.showCallDroppedOrNotRespondingState(event)
                    15 -> activity.dialogUseCase.showAlertDeletedDialog()
                    16 -> activity.dialogUseCase.showContactRejectedCallDialog()
                    17 -> activity.commonUseCase.isFeature23Enabled
                    else -> {}
                }
            } else {
                Debugger.i("PTT", "self is not originator")
                // The receiving side only closes its being-alerted dialog; no result dialog is
                // shown for any reason.
                activity.dialogFactory.dismissDialog("TAG_ALERT_CALL_BEING_ALERTED")
            }
        } else {
            Debugger.w(
                "PTT", "handleBargeCall isGroup=" + isGroup
                        + " canceled=" + event.canceled
            )
            val byMe: Boolean = event.byMe
            if (call != null) {
                val reasonStr = e_2.callEndedText(
                    activity,
                    call.isMobileOriginated,
                    call.isPending,
                    reason,
                    event.dropReason
                )
                Debugger.w(
                    "PTT", "handleBargeCall reasonStr=" + reasonStr
                            + ", reason=" + reason + " byMe=" + byMe + " isGroup=" + isGroup
                )
            }
            // Barge teardown runs before any reason-specific UI, whatever the reason.
            activity.onBargeCallEnded()
            // The end-call dialog stays open while the mic is muted.
            if (!CallManager.isMicMuted()) {
                activity.dialogFactory.dismissDialog("TAG_END_CALL_DIALOG")
            }
            // Reason 2 shows nothing. Reasons 5 and 12 share the dropped-or-not-responding state
            // with the alert branch.
            when (reason) {
                2 -> {}
                5, 12 -> activity.showCallDroppedOrNotRespondingState(event)
                // Reason 23 shows the listen-only message with the reason code.
                23 -> activity.launch(Dispatchers.Main) {
                    // The text comes from cer_ui_msg, filled with either no_active_call_channel
                    // (when isFeature23Enabled) or cerListenOnly, plus the numeric reason. byMe is
                    // not checked on this path.
                    activity.snackbarUtil.processSnackBarEvent(
                        ShowCallEndSnackBar(
                            activity.snackbarAnchor,
                            activity.getString(
                                R.string.cer_ui_msg,
                                activity.getString(
                                    if (activity.commonUseCase.isFeature23Enabled) R.string.no_active_call_channel
                                    else R.string.cerListenOnly
                                ),
                                reason
                            ),
                            CallUtilsKt.getCallTitle(event, activity),
                            event.sendMessage,
                            event
                        )
                    )
                }
                else -> {
                    // The snackbar is skipped for reasons 25 and 28, for calls ended by this user,
                    // and for reason 17 when isFeature23Enabled. For example, reason 17 with the
                    // feature off and byMe false still shows it.
                    if (reason != 25 && reason != 28 && !byMe &&
                        (reason != 17 || !activity.commonUseCase.isFeature23Enabled)
                    ) {
                        Debugger.w("PTT", "showCallEndSnackBar reason=$reason")
                        activity.launch(Dispatchers.Main) {
                            activity.snackbarUtil.processSnackBarEvent(
                                ShowCallEndSnackBar(
                                    activity.snackbarAnchor,
                                    e_2.callEndedText(
                                        activity,
                                        event.isMobileOriginated,
                                        event.isGroupCall,
                                        reason,
                                        event.dropReason
                                    ),
                                    CallUtilsKt.getCallTitle(event, activity),
                                    event.sendMessage,
                                    event
                                )
                            )
                        }
                    }
                }
            }
        }
        // This check runs after both branches. call may be null here and is passed to
        // ServiceStatus as it is.
        if (activity.viewModel.callStateEvent.value is CallRequest) {
            activity.processAmrCommand(ServiceStatus(call))
        }
    }
}
