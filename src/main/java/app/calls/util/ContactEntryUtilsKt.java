/*
 * Small predicates and a conversion over contact list entries.
 */
package app.calls.util;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.Participant;

public abstract class ContactEntryUtilsKt {

    public static final boolean hasIdleLocation(ContactList.Entry entry) {
        a_2.k("<this>", entry);
        // Only hasLocationIdle decides the result; a call location alone yields false.
        if (entry.hasLocationIdle) {
            return true;
        }
        boolean hasLocationCall = entry.hasLocationCall;
        return false;
    }

    public static final boolean hasNetwork(ContactList.Entry entry) {
        a_2.k("<this>", entry);
        // Network type 0 counts as no network.
        return entry.networkType != 0;
    }

    /**
     * Convert ContactList.Entry into a Participant object.
     */
    public static final Participant toParticipant(ContactList.Entry entry) {
        a_2.k("<this>", entry);
        // Only id, username, first and last name are copied; other Participant fields keep their
        // defaults.
        Participant participant = new Participant();
        participant.userId = entry.id;
        participant.name = entry.username;
        participant.firstName = entry.firstName;
        participant.lastName = entry.lastName;
        return participant;
    }
}
