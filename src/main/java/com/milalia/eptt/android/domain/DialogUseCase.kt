/*
 * Shows the app's confirmation, alert and error dialogs through DialogFactory, each identified by
 * a string tag that other calls use to test for or dismiss it. processCallEnded takes a call-ended
 * event and, depending on call type, direction and reason code, dismisses the matching alert
 * dialog and opens one of the call-ended or error dialogs. Send-message and answer buttons call
 * three callbacks that setDialogOps stores and resetDialogOps sets back to no-ops; until
 * setDialogOps runs, those buttons do nothing. handleDialogEvents attaches the activity as dialog
 * host and then collects chat events into a ChatEventCollector, so it runs before event-driven
 * dialogs can appear. The lifecycle callbacks keep an isDestroyed flag that toasts check first.
 */
package com.milalia.eptt.android.domain

import android.content.Context
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.calls.util.CallUtilsKt.clearPending
import app.calls.util.CallUtilsKt.pendingCallback
import app.call.CallEndedEvent
import app.call.ChannelItem2
import app.injection.ChatServiceConnection
import app.injection.TimeoutAction
import activity.ActivityListener
import app.snackbar.Dispatcher
import app.state.CallManager
import app.state.ChatEventCollector
import app.state.CoreStateAccessor
import app.state.GroupActions
import app.ui.tunable.PlatformFlags
import com.bumptech.glide.e_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.dialog.showYesCancelDialog
import com.milalia.eptt.android.dialog.showYesDialog
import com.milalia.eptt.android.dialog.showYesNoDialog
import com.milalia.eptt.android.dialog.ModalStyle
import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.android.intents.IntentEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.service.EmergencyCall
import com.milalia.eptt.android.util.SnackBarUtil
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.viewmodel.RecentsListViewModel
import com.milalia.eptt.core.common.CallEndReason
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.Participant
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.launch
import java.util.Locale
import androidx.core.app.NotificationManagerCompat

class DialogUseCase(
    val context: Context,
    val dialogFactory: DialogFactory,
    private val commonUseCase: CoreStateAccessor,
    val groupListUseCase: GroupActions,
    private val channelListUseCase: ChannelListUseCase,
    val contactListUseCase: ContactListUseCase,
    private val callManagerUseCase: CallManager,
    private val eschatEventListener: ESChatEventListener,
    intentEventListener: IntentEventListener,
    val snackBarUtil: SnackBarUtil,
    private val uiTunables: PlatformFlags,
) : DefaultLifecycleObserver {

    /**
     * Called by the send-message button of alert-call dialogs (callType 1); defaults to a no-op
     * until setDialogOps replaces it.
     */
    private var sendMessageAlertOp: () -> Unit = {}
    /**
     * Called with the ended call's event by the send-message button of showCallEndedDialogDpad for
     * every call type other than 1.
     */
    private var sendMessageOp: (call: CallEndedEvent) -> Unit = {}
    /**
     * Called by the Answer button of showTerminatingAlertDialog with the alerting call.
     */
    private var acceptCallOp: (call: EmergencyCall) -> Unit = {}

    /**
     * Loads a string resource and upper-cases it in the default locale unless the layout is
     * compact; for example "Answer" becomes "ANSWER" on a non-compact layout and stays "Answer" on
     * a compact one.
     */
    fun getDisplayString(resId: Int): String {
        var dispStr = context.getString(resId)

        if (!uiTunables.hasCompactLayout) {
            dispStr = dispStr.uppercase(Locale.getDefault())
        }

        return dispStr
    }

    /**
     * Puts all three callbacks back to no-ops, so dialog buttons pressed afterwards no longer
     * reach a screen that set earlier ones.
     */
    fun resetDialogOps() {
        setDialogOps({}, {}, {})
    }

    fun setDialogOps(
        sendMessageAlertOp: () -> Unit,
        sendMessageOp: (call: CallEndedEvent) -> Unit,
        acceptCallOp: (call: EmergencyCall) -> Unit,
    ) {
        this.sendMessageAlertOp = sendMessageAlertOp
        this.sendMessageOp = sendMessageOp
        this.acceptCallOp = acceptCallOp
    }

    /**
     * Dialogs that the fragment manager restored with a recreated activity come back without their
     * actions (BaseDialog's no-argument constructor). A sign-out or quit dialog still showing is
     * shown again with the new activity's action; a restored signing-in progress is closed through
     * its action, and the activation flow shows it again while signing in goes on.
     */
    fun triggerPendingDialogs(signOut: () -> Unit, quit: () -> Unit, signingInDone: () -> Unit) {
        if (dialogFactory.isDialogShowing("SIGN_OUT")) {
            dialogFactory.showSignOutDialog({ signOut() }, commonUseCase.signOutMessage())
        }
        if (dialogFactory.isDialogShowing("QUIT")) {
            dialogFactory.showQuitDialog { quit() }
        }
        if (dialogFactory.isDialogShowing("SIGNING_IN")) {
            signingInDone()
        }
    }

    /**
     * Asks for confirmation before changing the contact's blocked state; only the OK button
     * applies it.
     */
    fun showBlockContactDialog(entry: ContactList.Entry, block: Boolean) {
        val message =
            context.getString(R.string.confirm_block_calls_from, ParticipantNames.contactDisplayName(entry, false))
        // The trailing Unit gives the lambda the () -> Unit type that
        // showBlockContactOrGroupDialog expects, whatever setDnd returns.
        val op = { CoreStateAccessor.setDnd(entry, block); Unit }

        // block true picks the block-calls title, false the unblock-calls title.
        val title = if (block) {
            context.getString(R.string.block_calls)
        } else {
            // in other cases we are unblocking
            context.getString(R.string.unblock_calls)
        }

        showBlockContactOrGroupDialog(message, title, op)
    }

    /**
     * Shared confirm dialog for contacts and groups: OK runs op, Cancel does nothing, and both
     * kinds use the same tag.
     */
    private fun showBlockContactOrGroupDialog(
        message: String,
        title: String,
        op: () -> Unit
    ) {
        val okString = context.getString(R.string.ok)
        val cancelString = context.getString(R.string.cancel)

        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = {
                op()
            },
            negativeLabel = cancelString,
            negativeAction = {
            },
            tag = "TAG_BLOCK_CONTACT_OR_GROUP",
        )
    }

    /**
     * Blocking a group asks first; unblocking applies at once without a dialog.
     */
    fun showBlockGroupDialog(entry: GroupList.Entry, block: Boolean) {
        val op = {
            CoreStateAccessor.setDnd(entry, block)

            if (block) {
                // Only the first call is checked; it gets level 10 only while it is still pending
                // and its callIndex equals the blocked group's id.
                val call = CallManager.getFirstCall()
                if (call != null && call.isPending && call.callIndex == entry.id) {
                    call.setLevel(10)
                }
            }
        }

        if (block) {
            // we are blocking the group
            val title = context.getString(R.string.block_calls)
            val message =
                context.getString(
                    R.string.confirm_block_calls_from,
                    ParticipantNames.groupDisplayName(entry)
                )

            showBlockContactOrGroupDialog(message, title, op)
        }
        else {
            // we are unblocking the group -- no question
            op()
        }
    }

    /**
     * Sends an ended call down one of two paths by callType, and within each path by reason code,
     * to dismiss the dialog that belonged to the call and maybe show a follow-up dialog.
     * keepEndCallDialog only matters when callType is not 1.
     */
    fun processCallEnded(callData: CallEndedEvent, keepEndCallDialog: Boolean) {
        val reason = callData.reason
        val isGroupCall = callData.isGroupCall
        Debugger.w(
            LOG_TAG,
            "processCallEnded reason=${CallEndReason.getName(reason)},isGroup=$isGroupCall,callType=${callData.callType}"
        )
        // callType 1 path: showTerminatingAlertDialog stored a TimeoutAction in pendingCallback
        // for this kind of call, and clearPending runs here as soon as the call ends.
        if (callData.callType == 1) {
            clearPending()

            val isMobileOriginated = callData.isMobileOriginated
            Debugger.i(
                LOG_TAG,
                "handleAlertCallEndEvent reason=${CallEndReason.getName(reason)} " +
                        "isMobileOriginated=$isMobileOriginated"
            )

            // On the receiving side the incoming-alert dialog is only dismissed and nothing else
            // is shown; only the originator gets a reason dialog.
            if (!isMobileOriginated) {
                Debugger.i(LOG_TAG, "self is not originator")
                dialogFactory.dismissDialog("TAG_ALERT_CALL_BEING_ALERTED")
            } else {
                Debugger.i(LOG_TAG, "self is originator")
                dialogFactory.dismissDialog("TAG_ALERT_CALL_ALERTING")

                // Reason 3, 4 or 10 gives the dialog with a send-message button, 5 or 12 a plain
                // error, 15 the rejected dialog and 16 the did-not-answer dialog; any other reason
                // shows nothing after the alerting dialog is dismissed.
                when (reason) {
                    3, 4, 10 -> showCallEndedDialogDpad(callData)
                    5, 12 -> showCancelledCallError(reason, isGroupCall)
                    15 -> showContactRejectedCallDialog()
                    16 -> showContactDidNotAnswerDialog()
                    else -> {}
                }
            }
        } else {
            Debugger.w(LOG_TAG, "handleBargeCall isGroup=$isGroupCall")

            val byMe = callData.byMe
            // This block only logs, and only when the event carries a call.
            callData.call?.let {
                Debugger.w(
                    LOG_TAG,
                    "handleBargeCall reasonStr=${
                        e_2.callEndedText(
                            context,
                            it.isHeld,
                            it.isPending,
                            reason,
                            callData.dropReason
                        )
                    }, reason=$reason byMe=$byMe isGroup=$isGroupCall"
                )
            }

            // The end-call dialog is kept open only when the caller asks for it.
            if (!keepEndCallDialog) {
                dialogFactory.dismissDialog("TAG_END_CALL_DIALOG")
            }

            // No dialog when the call was ended by this user or the reason is 2, 17, 25 or 28. For
            // example, reason 12 with byMe false passes and falls to showCancelledCallError;
            // reason 3 passes and goes to showCallEndedDialogDpad.
            if (reason != 2 && reason != 25 && reason != 28 && !byMe && reason != 17) {
                Debugger.w(LOG_TAG, "showCallEndSnackBar reason=$reason")
                when (reason) {
                    3, 4, 10 -> showCallEndedDialogDpad(callData)
                    else -> showCancelledCallError(reason, isGroupCall)
                }
            }
        }
    }

    /**
     * OK only closes the dialog. The second button is a send-message action whose target depends
     * on the event: callType 1 calls sendMessageAlertOp, any other type calls sendMessageOp with
     * the event. Its label is shorter on compact layouts.
     */
    fun showCallEndedDialogDpad(callData: CallEndedEvent) {
        val title = context.getString(R.string.error)
        // A null from e_2.callEndedText falls back to the "unknown" string, so the dialog always has a
        // message.
        val text = e_2.callEndedText(
            context,
            callData.isMobileOriginated,
            callData.isGroupCall,
            callData.reason,
            callData.dropReason
        ) ?: context.getString(R.string.unknown)
        val okStr = context.getString(R.string.ok)
        val sendStr = context.getString(
            if (!uiTunables.hasCompactLayout) {
                R.string.send_message
            } else {
                R.string.message_soft_key
            }
        )

        dialogFactory.showYesNoDialog(
            title = title,
            message = text,
            positiveLabel = okStr,
            positiveAction = {},
            negativeLabel = sendStr,
            negativeAction = {
                // send message
                if (callData.callType == 1) {
                    sendMessageAlertOp()
                } else {
                    sendMessageOp(callData)
                }
            },
            tag = "CONTACT_UNAVAILABLE",
        )
    }

    /**
     * Same message lookup as showCallEndedDialogDpad, but titled Alert, with the full send-message
     * label on every layout and a send button that always calls sendMessageAlertOp. Both dialogs
     * use the CONTACT_UNAVAILABLE tag.
     */
    fun showCallEndedDialog(callData: CallEndedEvent) {
        val title = context.getString(R.string.alert)
        val text = e_2.callEndedText(
            context,
            callData.isMobileOriginated,
            callData.isGroupCall,
            callData.reason,
            callData.dropReason
        ) ?: context.getString(R.string.unknown)
        val okStr = context.getString(R.string.ok)
        val sendStr = context.getString(R.string.send_message)

        dialogFactory.showYesNoDialog(
            title = title,
            message = text,
            positiveLabel = okStr,
            positiveAction = {},
            negativeLabel = sendStr,
            negativeAction = { sendMessageAlertOp() },
            tag = "CONTACT_UNAVAILABLE",
        )
    }

    /**
     * Builds the message from the reason and group flag alone, passing false and 0 for the other
     * two arguments; a single OK button closes it.
     */
    fun showCancelledCallError(reason: Int, isGroupCall: Boolean) {
        val title = context.getString(R.string.error)
        val text = e_2.callEndedText(
            context,
            false,
            isGroupCall,
            reason,
            0
        ) ?: context.getString(R.string.unknown)
        dialogFactory.showYesDialog(
            title = title,
            message = text,
            buttonLabel = context.getString(R.string.ok),
            action = {},
            tag = "ERROR",
        )
    }

    /**
     * On OK a toast is shown (skipped after onDestroy), a group event is sent for the channel's
     * entry and, with feature 23 enabled, the transmit channel is released if it is the deleted
     * one.
     */
    fun showConfirmChannelDeleteDialog(entry: ChannelItem2) {
        val title = context.getString(R.string.delete_channel)
        val message = context.getString(R.string.confirm_delete_channel)
        val okString = context.getString(R.string.ok)
        val onOk = {
            showToastWithCheck(context, context.getString(R.string.deleting_channel))
            GroupActions.dispatchGroupEvent(entry.entry)

            if (commonUseCase.isFeature23Enabled) {
                channelListUseCase.txChannel?.let {
                    // The same channel is detected by entry id, so a different ChannelItem2 object
                    // for the same entry still matches.
                    if (it.entry.id == entry.entry.id) { // Same channel
                        channelListUseCase.releaseTx(TxSelectionType.USER, "deleting selected channel")
                    }
                }
            }
        }
        val noString = context.getString(R.string.cancel)
        val onNo = {}

        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = onOk,
            negativeLabel = noString,
            negativeAction = onNo,
            tag = "TAG_DELETE_CHANNEL",
        )
    }

    /**
     * Like channel deletion, but OK sends a group update instead of a group event and never
     * touches the transmit channel.
     */
    fun showConfirmChannelRemovalDialog(entry: ChannelItem2) {
        val title = context.getString(R.string.remove_channel)
        val message = context.getString(R.string.confirm_remove_channel)
        val okString = context.getString(R.string.ok)
        val onOk = {
            showToastWithCheck(context, context.getString(R.string.removing_channel))
            GroupActions.dispatchGroupUpdate(entry.entry)
        }
        val noString = context.getString(R.string.cancel)
        val onNo = {}

        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = onOk,
            negativeLabel = noString,
            negativeAction = onNo,
            tag = "TAG_REMOVE_CHANNEL",
        )
    }

    /**
     * Deletes a group after confirmation; OK shows a toast and sends a group event for the entry.
     */
    fun showConfirmGroupDeleteDialog(entry: GroupList.Entry) {
        val title = context.getString(R.string.delete_group)
        val message = context.getString(R.string.confirm_delete_group)
        val okString = context.getString(R.string.ok)
        val onOk = {
            showToastWithCheck(context, context.getString(R.string.deleting_group))
            GroupActions.dispatchGroupEvent(entry)
        }
        val noString = context.getString(R.string.cancel)
        val onNo = {}

        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = onOk,
            negativeLabel = noString,
            negativeAction = onNo,
            tag = "TAG_DELETE_GROUP",
        )
    }

    /**
     * Removes a group after confirmation; OK shows a toast and sends a group update for the entry.
     */
    fun showConfirmGroupRemovalDialog(entry: GroupList.Entry) {
        val title = context.getString(R.string.remove_group)
        val message = context.getString(R.string.confirm_remove_group)
        val okString = context.getString(R.string.ok)
        val onOk = {
            showToastWithCheck(context, context.getString(R.string.removing_group))
            GroupActions.dispatchGroupUpdate(entry)
        }
        val noString = context.getString(R.string.cancel)
        val onNo = {}

        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = onOk,
            negativeLabel = noString,
            negativeAction = onNo,
            tag = "TAG_REMOVE_GROUP",
        )
    }

    /**
     * Shown to the originator for reason 16 by processCallEnded; the send button calls
     * sendMessageAlertOp and its label is shorter on compact layouts.
     */
    fun showContactDidNotAnswerDialog() {
        val title = context.getString(R.string.alert)
        val text = context.getString(R.string.contact_did_not_answer)
        val okStr = context.getString(R.string.ok)
        val sendStr = context.getString(
            if (!uiTunables.hasCompactLayout) {
                R.string.send_message
            } else {
                R.string.message_soft_key
            }
        )
        dialogFactory.showYesNoDialog(
            title = title,
            message = text,
            positiveLabel = okStr,
            positiveAction = {},
            negativeLabel = sendStr,
            negativeAction = { sendMessageAlertOp() },
            tag = "TAG_ALERT_CALL_TERMINATOR_DID_NOT_ANSWER_CALL",
        )
    }

    /**
     * Shown to the originator for reason 15 by processCallEnded; otherwise built like
     * showContactDidNotAnswerDialog.
     */
    fun showContactRejectedCallDialog() {
        val title = context.getString(R.string.alert)
        val text = context.getString(R.string.user_reject)
        val okStr = context.getString(R.string.ok)
        val sendStr = context.getString(
            if (!uiTunables.hasCompactLayout) {
                R.string.send_message
            } else {
                R.string.message_soft_key
            }
        )
        dialogFactory.showYesNoDialog(
            title = title,
            message = text,
            positiveLabel = okStr,
            positiveAction = {},
            negativeLabel = sendStr,
            negativeAction = { sendMessageAlertOp() },
            tag = "TAG_ALERT_CALL_TERMINATOR_REJECTED_CALL",
        )
    }

    /** The alert the user sent was deleted before it was answered (call end reason 15). */
    fun showAlertDeletedDialog() {
        dialogFactory.showYesDialog(
            context.getString(R.string.alert),
            context.getString(R.string.alert_deleted),
            context.getString(R.string.ok),
            action = {},
            tag = "TAG_ALERT_CALL_DELETED"
        )
    }

    /**
     * Single OK button that only closes the dialog.
     */
    fun showMaxContactsDialog() {
        val title = context.getString(R.string.alert)
        val text = context.getString(R.string.max_contact_selection_exceeded)
        val okLabel = context.getString(R.string.ok)

        dialogFactory.showYesDialog(
            title,
            text,
            okLabel,
            action = {},
            tag = "TAG_MAX_CONTACTS_SELECTED"
        )
    }

    /**
     * Both buttons run the same code, so however the dialog is answered, notification 5 is
     * cancelled and the view model's state is reset. The title is empty.
     */
    fun showMissedCallDialog(recentsListViewModel: RecentsListViewModel) {
        val title = ""
        val text = context.getString(R.string.missed_call)
        val okStr = context.getString(R.string.ok)

        dialogFactory.showYesCancelDialog(
            title = title,
            message = text,
            positiveLabel = okStr,
            tag = "TAG_MISSED_CALL_ENDLESS_ALERT",
            positiveAction = {
                NotificationManagerCompat.from(context).cancel(5)
                recentsListViewModel.resetState()
            },
            negativeAction = {
                NotificationManagerCompat.from(context).cancel(5)
                recentsListViewModel.resetState()
            },
        )
    }

    fun showOriginatingAlertDialog(call: EmergencyCall) {
        Debugger.i(LOG_TAG, "showOriginatingAlertDialog")
        var title = ""

        // Picks the first participant whose userId differs from the speaker's; if participants is
        // null or none differ, participant is null.
        val participant = call.participants?.firstOrNull {
            it.userId != call.findSpeaker()?.userId
        }

        // An empty name is replaced by the unknown string, so the message always names someone,
        // e.g. "Alerting" + " " + "unknown".
        title += ParticipantNames.participantName(participant).ifEmpty { context.getString(R.string.unknown) }

        val message = context.getString(R.string.alerting) + " " + title
        // On non-compact layouts the label reads as a cancel-alert action and is upper-cased by
        // getDisplayString.
        val cancelStr = getDisplayString(
            if (!uiTunables.hasCompactLayout) {
                R.string.cancel_alert_user
            } else {
                R.string.cancel
            }
        )

        // Both buttons do the same thing, setting the call to level 2. processCallEnded dismisses
        // this dialog by its tag when the originator's alert call ends.
        dialogFactory.showYesCancelDialog(
            title = "",
            message = message,
            positiveLabel = cancelStr,
            tag = "TAG_ALERT_CALL_ALERTING",
            positiveAction = { call.setLevel(2) },
            negativeAction = { call.setLevel(2) },
        )
    }

    /**
     * From here until the next onResume, showToastWithCheck logs instead of showing toasts. The
     * flag changes only if this object is registered as a lifecycle observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        isDestroyed = true
    }

    /**
     * Clears the flag so toasts are shown again once an owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isDestroyed = false
    }

    /**
     * Shows the incoming-alert dialog. When timeout is positive it also schedules a TimeoutAction
     * for the call after timeout seconds. Answer passes the call to acceptCallOp; Ignore clears
     * the pending callback and sets the call to level 15.
     */
    fun showTerminatingAlertDialog(timeout: Int, call: EmergencyCall) {
        Debugger.i(LOG_TAG, "showTerminatingAlertDialog call.originator=" + call.findSpeaker())
        // Without a bound service connection there is no forwarder, and the timeout is not
        // scheduled.
        val forwarder: Dispatcher? =
            if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.sessionCollection
            else null

        // pendingCallback is set even when forwarder is null, so clearPending still has something
        // to clear when the call ends.
        if (timeout > 0) {
            val timeoutAction = TimeoutAction(call)
            pendingCallback = timeoutAction
            // Converting to Long before multiplying keeps a large timeout from overflowing Int;
            // for example 30 becomes 30000 ms.
            forwarder?.scheduleMessage(timeoutAction, timeout.toLong() * 1000)
        }
        val title = ""
        val configuration: Configuration? = commonUseCase.configuration
        // prefer a party other than ourselves as the caller to show
        val participant: Participant? =
            if (call.findSpeaker() != null && call.findSpeaker()?.userId != configuration?.userId) {
                call.findSpeaker()
            } else if (call.participants?.isNotEmpty() == true &&
                call.participants?.get(0)?.userId != configuration?.userId
            ) {
                call.participants?.get(0)
            } else if ((call.participants?.size ?: 0) > 1) {
                call.participants?.get(1)
            } else {
                call.findSpeaker()
            }
        // The " from " text is literal English joined to the localized string.
        val message =
            context.getString(R.string.incoming_call) + " from " + ParticipantNames.participantName(participant)
        val okString = getDisplayString(R.string.answer)
        val onOk = {
            acceptCallOp(call)
        }
        val noString = getDisplayString(R.string.ignore)
        // Runs in this order: the timeout scheduled above is cleared first, so it does not also
        // act on the call after it is ignored.
        val onNo = {
            clearPending()
            e_2.P()
            call.setLevel(15)
        }

        // This dialog uses ModalStyle.GLOBAL, unlike every other dialog here; processCallEnded
        // dismisses it by its tag on the receiving side.
        dialogFactory.showYesNoDialog(
            title = title,
            message = message,
            positiveLabel = okString,
            positiveAction = onOk,
            negativeLabel = noString,
            negativeAction = onNo,
            tag = "TAG_ALERT_CALL_BEING_ALERTED",
            modal = ModalStyle.GLOBAL,
        )
    }

    /**
     * The host is attached before collection starts, so dialogs opened by collected events have an
     * activity to show in. Collection runs in the activity's lifecycleScope and stops when that
     * scope is cancelled; each call launches another collector.
     */
    fun handleDialogEvents(
        activity: BaseActivity,
        activityListener: ActivityListener,
        coordinatorLayout: CoordinatorLayout,
    ) {
        dialogFactory.attachHost(activity)
        activity.lifecycleScope.launch {
            eschatEventListener.eventFlow.collect(
                ChatEventCollector(
                    this@DialogUseCase,
                    activity,
                    activityListener,
                    coordinatorLayout
                )
            )
        }
    }

    /**
     * Starts false, so toasts are shown until onDestroy is reported.
     */
    private var isDestroyed = false
    /**
     * Shows a short toast unless the owner was destroyed and has not resumed since; in that case
     * it only logs.
     */
    private fun showToastWithCheck(context: Context, message: String) {
        if (!isDestroyed) {
            FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, context, message)
        } else {
            Debugger.w(LOG_TAG, "showToastWithCheck activity is finishing. Don't show toast")
        }
    }

    companion object {
        private const val LOG_TAG = "DUC"
    }
}
