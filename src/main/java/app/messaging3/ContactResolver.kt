/*
 * Turns message receivers into Participants that carry only a user id and a name, and turns
 * Participants into contact list entries by looking up each user id in the contact list. The array
 * form simply goes through the list form.
 */
package app.messaging3

import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.Participant

/** Looks the people of a conversation up in the contact list, by user id. */
class ContactResolver(private val contactList: ContactListUseCase) : MessageContactUseCase {

    override fun receiversToParticipants(receivers: Array<UiMessageReceiver>): List<Participant> =
        receivers.map { receiver ->
            Participant().apply {
                userId = receiver.messageReceiver.uid
                name = receiver.messageReceiver.name
            }
        }

    override fun toContactEntries(participants: List<Participant>): ArrayList<ContactList.Entry> {
        val entries = ArrayList<ContactList.Entry>()
        for (participant in participants) {
            // A user id with no contact entry is skipped. The result can therefore be shorter than
            // participants, and it is empty when none match.
            contactList.getContactEntry(participant.userId)?.let { entries.add(it) }
        }
        return entries
    }

    override fun participantsToContacts(participants: Array<Participant>): ArrayList<ContactList.Entry> =
        toContactEntries(participants.asList())
}
