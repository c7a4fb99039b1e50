/*
 * Opens the contact-list messaging screen addressed to the single participant cached for the ended
 * call, or shows an invalid-recipient toast when no contact resolves. The participant's userId is
 * looked up through contactListUseCase before messageViewModel receives a one-contact
 * MessagingEvent that orientationManager places as the right fragment.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.widget.Toast
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.messaging.MessagingDestination
import app.messaging.MessagingEvent
import app.viewstate.ComposeViewState

internal class PttActivityAlertCalleeRef(
    private val activity: PttActivity2,
) : Function0<Unit> {
    public override operator fun invoke() {
        val callType =
            activity.callEndedUseCase.callState.callType
        val participant =
            if (callType == 1 && activity.callEndedUseCase.cachedParticipants.isNotEmpty()) {
                activity.callEndedUseCase.cachedParticipants.first()
            } else null
        val contact = if (participant != null) {
            activity.contactListUseCase.getContactEntry(participant.userId)
        } else null
        if (contact != null) {
            activity.orientationManager.applyRightFragment(ComposeViewState, true, activity.messageViewModel.setMessagingContacts(MessagingEvent(MessagingDestination.CONTACT_LIST, arrayListOf(contact))))
        } else {
            FragmentActivityExtKt.showToastWhenStarted(activity, activity.getString(R.string.invalid_recipient), Toast.LENGTH_SHORT)
        }
    }
}
