package app.messaging3

import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.Participant

/**
 * Resolves the people of a conversation (message receivers, call participants) to the contact list
 * entries the compose screen titles and opens threads with. ContactResolver is the implementation.
 */
interface MessageContactUseCase {
    fun receiversToParticipants(receivers: Array<UiMessageReceiver>): List<Participant>

    /** The contact list entries of the participants; those not in the contact list are left out. */
    fun toContactEntries(participants: List<Participant>): ArrayList<ContactList.Entry>

    fun participantsToContacts(participants: Array<Participant>): ArrayList<ContactList.Entry>
}
