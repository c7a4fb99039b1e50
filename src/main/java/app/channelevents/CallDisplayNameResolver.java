/*
 * Picks the text shown for an emergency call. A pending call shows its group's name. Otherwise the
 * resolver reaches the PTT service through the static ChatServiceConnection and picks a speaker
 * from the call's participants. It then tries three name sources in turn: the service's contact
 * list, the use case's filtered contact items, and finally the participant's own name. The
 * non-pending path ends with an empty string rather than null when it finds no name.
 */
package app.channelevents;

import app.call.ContactItem;
import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.Participant;

import java.util.Iterator;

/**
 * Resolves the display name shown for a call
 */
public final class CallDisplayNameResolver {

    /**
     * Supplies filteredEntries, the second place a speaker's name is looked up when the service
     * contact list has no entry.
     */
    public final ContactListUseCase contactListUseCase;

    public CallDisplayNameResolver(ContactListUseCase contactListUseCase) {
        this.contactListUseCase = contactListUseCase;
    }

    /**
     * Returns the display name to show for the call: the group name for pending calls,
     * otherwise the name of the speaker or talker
     */
    public String getCallDisplayName(EmergencyCall call) {
        String name;
        // Pending calls take the group name and skip the service lookup entirely.
        if (call.isPending()) {
            name = ParticipantNames.groupDisplayName(call.getGroupEntry());
        } else {
            name = null;
            PttService pttService = null;
            // When the service is unbound or has no core manager, name stays null here and becomes
            // "" at the end.
            if (ChatServiceConnection.bound) {
                LocalBinder coreBinder = ChatServiceConnection.serviceCore;
                if (coreBinder != null) {
                    pttService = coreBinder.service.coreManager;
                }
                if (pttService != null) {
                    Participant speaker = null;
                    Participant[] participants = call.getParticipants();
                    if (participants != null) {
                        // In a two-party call the speaker is the first participant whose userId
                        // differs from the configured local user; with no configuration the
                        // comparison is against -1. Example: userIds 7 (local) and 12 give speaker
                        // 12.
                        if (participants.length == 2) {
                            // two-party call: use the participant that is not the local user
                            for (Participant p : participants) {
                                Configuration configuration = pttService.getConfiguration();
                                if (p.userId != (configuration != null ? configuration.userId : -1)) {
                                    speaker = p;
                                    break;
                                }
                            }
                        } else {
                            speaker = call.findSpeaker();
                        }
                        // Covers a two-party call where neither participant differs from the local
                        // id, so the loop set nothing.
                        if (speaker == null) {
                            speaker = call.findSpeaker();
                        }
                    } else {
                        // A call with no participants array relies on findSpeaker alone.
                        speaker = call.findSpeaker();
                    }
                    if (speaker != null) {
                        int userId = speaker.userId;
                        ContactList contactList = pttService.contactList;
                        // First source: the service's own contact list, looked up by the speaker's
                        // uid.
                        if (contactList != null) {
                            ContactList.Entry entry = contactList.getEntryByUid(userId);
                            if (entry != null) {
                                name = ParticipantNames.contactDisplayName(entry, false);
                            }
                        }
                        if (name == null) {
                            // fallback: search filtered contact list by user ID
                            Iterator<ContactItem> it = contactListUseCase.filteredEntries.iterator();
                            ContactItem contactItem = null;
                            while (true) {
                                if (!it.hasNext()) break;
                                ContactItem next = it.next();
                                if (speaker.userId == next.entry.id) {
                                    contactItem = next;
                                    break;
                                }
                            }
                            if (contactItem != null) {
                                name = ParticipantNames.contactDisplayName(contactItem.entry, false);
                            }
                        }
                        if (name == null) {
                            // Last resort, so a found speaker normally gets some name even when no
                            // contact entry matches.
                            name = ParticipantNames.participantName(speaker);
                        }
                    } else {
                        // No speaker could be found, so nothing is shown.
                        name = "";
                    }
                }
            }
            // Catches the unbound, no-service and no-name paths so this branch returns "" instead
            // of null.
            if (name == null) {
                name = "";
            }
        }
        return name;
    }
}
