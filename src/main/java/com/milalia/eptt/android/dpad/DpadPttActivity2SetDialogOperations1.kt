/*
 * Opens the message compose screen for the first cached participant of the ended call: it looks up
 * that participant's contact entry, sets it as the messaging contacts and then navigates to
 * Compose.
 */
package com.milalia.eptt.android.dpad

import app.messaging.MessagingEvent
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.core.common.Participant

internal class DpadPttActivity2SetDialogOperations1(private val b: DpadPttActivity2) : () -> Unit {
    override fun invoke() {
        val callEnded = b.callEndedUseCase
        val participant: Participant? =
            if (callEnded.callState.callType == 1 && callEnded.cachedParticipants.isNotEmpty()) {
                callEnded.cachedParticipants.first() as Participant?
            }
            else {
                null
            }

        if (participant != null) {
            val contactEntry = b.contactListUseCase.getContactEntry(participant.userId)

            contactEntry?.let {
                // get the messaging view model and update the compose screen
                b.messageViewModel.setMessagingContacts(MessagingEvent(MessagingDestination.CONTACT_LIST,
                        arrayListOf(contactEntry)
                ))
                // Runs after setMessagingContacts, so the contact is set before Compose opens.
                b.navigation.navigateTo(ESChatScreen.Compose)
            }
        }
    }
}
