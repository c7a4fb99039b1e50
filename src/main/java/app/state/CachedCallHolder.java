/*
 * Builds a fresh callState from a call-ended event and refreshes the two caches kept beside it,
 * cachedCallId and cachedParticipants. With a call object in the event, the call's group entry and
 * participant array feed the caches. Without one, the event's contact list or participant list is
 * used instead. The drop reason and canceled flag come from the previous callState, not from the
 * event, so the order of successive initCachedCall calls matters.
 */
package app.state;

import app.calls.util.ContactEntryUtilsKt;

import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Caches call information taken from a {@link app.call.CallEndedEvent}.
 */
public final class CachedCallHolder {

    /**
     * Participants whose userId equals this value are dropped when the cache is rebuilt from the
     * event's participant list; the call-object path passes it to its filtering check as well.
     */
    public static Integer EMPTY_ID = 0;
    public final ContactListUseCase contactListUseCase;

    /**
     * Starting state used before any event arrives; the first initCachedCall copies its dropReason
     * and canceled into the new state.
     */
    public app.call.CallEndedEvent callState = new app.call.CallEndedEvent(false, 0, 0, false, false,
            false, null, null, null, false, null, false, -1, 2048);

    /**
     * Holds -1 until a pending call supplies a group entry id, and is not reset when a later event
     * brings no pending call.
     */
    public int cachedCallId;

    /**
     * Kept across events: replaced only when an event yields a new participant list, otherwise the
     * previous list stays.
     */
    public ArrayList<Participant> cachedParticipants;

    public CachedCallHolder(ContactListUseCase contactListUseCase) {
        super();
        this.contactListUseCase = contactListUseCase;
        this.cachedCallId = -1;
        this.cachedParticipants = new ArrayList();
    }

    /**
     * Caches call information from the given event.
     */
    public final void initCachedCall(app.call.CallEndedEvent callEvent) {
        // Replaces callState with a state built from the event. cachedParticipants is replaced
        // only when the call reports participants. In the no-call path it is rebuilt from the
        // event's contacts or participants.
        app.call.CallEndedEvent previousState = this.callState;
        boolean isMobileOriginated = callEvent.isMobileOriginated;
        boolean byMe = callEvent.byMe;
        int reason = callEvent.reason;
        EmergencyCall call = callEvent.call;
        boolean isTerminal = util.GoogleMapUtils.isStateTerminal(reason, call);
        boolean isMe;
        if (call != null) {
            isMe = call.isPending();
        } else {
            isMe = false;
        }
        ArrayList contacts = callEvent.contacts;
        GroupList.Entry group = callEvent.group;
        List participantsArray = callEvent.participantsArray;
        int cType = callEvent.callType;
        int dropReason = previousState.dropReason;
        boolean isCanceled = previousState.canceled;
        app.call.CallEndedEvent newState = new app.call.CallEndedEvent(byMe, reason, dropReason, isTerminal, false,
                isMe, contacts, group, participantsArray, isMobileOriginated, call, isCanceled, cType);
        // callState is replaced before any cache work, so the early return further down still
        // leaves the new state in place.
        this.callState = newState;
        if (call != null) {
            int stateCallType = newState.callType;
            // Call types 0 and 1 are kept as given; any other value is replaced by the call's
            // level, so an event with callType 4 ends with call.getLevel().
            if (stateCallType != 0 && stateCallType != 1) {
                newState.callType = call.getLevel();
            }

            call.getStatus();
            call.hasFloor();
            new Participant(call.findSpeaker());

            // cachedCallId changes only for a pending call, and a pending call without a group
            // entry stores -1.
            if (isMe) {
                com.milalia.eptt.core.common.List.Entry groupEntry = call.getGroupEntry();
                cachedCallId = groupEntry != null ? groupEntry.id : -1;
            }

            Participant[] participants = call.getParticipants();
            // A null or empty participant array leaves the previous cachedParticipants untouched.
            if (participants != null && participants.length != 0) {
                Participant[] callParticipants = call.getParticipants();
                ArrayList list;
                if (callParticipants != null) {
                    Participant[] copy = Arrays.copyOf(callParticipants, callParticipants.length);
                    ArrayList others = new ArrayList();
                    for (Participant participant : copy) {
                        // A participant is kept only when this check on its userId (null for a
                        // null array slot) and EMPTY_ID returns false.
                        if (!com.google.gson.internal.bind.a_2.d(participant != null
                                ? Integer.valueOf(participant.userId) : null, EMPTY_ID)) {
                            others.add(participant);
                        }
                    }
                    list = new ArrayList(others);
                } else {
                    list = new ArrayList();
                }

                cachedParticipants = list;
            }
        } else {
            Debugger.w("CEUSC", "initCallCachedCall null call object");
        }

        if (newState.call == null) {
            Number myId = EMPTY_ID;
            if (myId != null) {
                ContactList.Entry contact = contactListUseCase.getContactEntry(myId.intValue());
                if (contact != null) {
                    ContactEntryUtilsKt.toParticipant(contact);
                }
            }

            int stateCallType = newState.callType;
            // Without a call object there is no level to fall back on, so any type other than 0 or
            // 1 becomes 0; 3, for example, becomes 0.
            if (stateCallType != 0 && stateCallType != 1) {
                newState.callType = 0;
            }

            Collection stateContacts = newState.contacts;
            if (isMe) {
                GroupList.Entry stateGroup = newState.group;
                if (stateGroup != null) {
                    cachedCallId = stateGroup.id;
                    return;
                }
            }

            List stateParticipants = newState.participantsArray;
            // With no event participants the cache is rebuilt from the event's contacts; if the
            // contacts are null as well, the old list stays.
            if (!isMe && (stateParticipants == null || stateParticipants.isEmpty())) {
                Iterable contactEntries = newState.contacts;
                if (contactEntries != null) {
                    cachedParticipants = new ArrayList();
                    for (ContactList.Entry entry : (Iterable<ContactList.Entry>) contactEntries) {
                        cachedParticipants.add(ContactEntryUtilsKt.toParticipant(entry));
                    }
                }
            } else if (!isMe && (stateContacts == null || stateContacts.isEmpty()) && stateParticipants != null) {
                cachedParticipants = new ArrayList();
                for (Participant participant : (List<Participant>) stateParticipants) {
                    int userId = participant.userId;
                    Integer ownId = EMPTY_ID;
                    if (ownId == null || userId != ownId.intValue()) {
                        // Each cached entry is a new Participant carrying only the userId; event
                        // participants with ids 0, 12 and 34 yield two entries, 12 and 34, while
                        // EMPTY_ID is 0.
                        Participant part = new Participant();
                        part.userId = participant.userId;
                        cachedParticipants.add(part);
                        contactListUseCase.getContactEntry(participant.userId);
                    }
                }
            }
        }
    }
}
