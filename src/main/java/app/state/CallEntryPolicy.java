/*
 * Answers per-entry questions about a call history entry (whether it is recordable, can receive
 * messages, can show location or is blocked) and a few lookups by id. Each entry check first
 * splits on CallHistoryUtilsKt.isPrivateCall. Private calls are judged from the entry's
 * participants and their contact records via contactList. Other calls are judged from the group
 * found by rc.groupId via groupList, and an unknown group yields false. The four collaborators are
 * set once in the constructor and only read afterwards, so no state is kept between calls.
 */
package app.state;

import androidx.annotation.NonNull;

import app.calls.util.CallHistoryUtilsKt;
import app.calls.util.ContactEntryUtilsKt;
import app.messaging3.UiMessageReceiver;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.MessageReceiver;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallEntryPolicy {

    /**
     * Supplies the user's Configuration for the own-user check in canRxMessages and the feature
     * flag behind isNotRegistered.
     */
    public final CoreStateAccessor core;
    public final ContactListUseCase contactList;
    public final GroupActions groupList;
    public final DefaultCalleeUseCase activeCall;
    
    public CallEntryPolicy(@NonNull CoreStateAccessor cuc, @NonNull ContactListUseCase cluc,
                           @NonNull GroupActions gluc, @NonNull DefaultCalleeUseCase dcu) {
        this.core = cuc;
        this.contactList = cluc;
        this.groupList = gluc;
        this.activeCall = dcu;
    }

    /**
     * Static, so it needs none of the collaborators. A private call qualifies when it has two
     * participants, or when it has more than two and was not mobile originated. For example, a
     * private call with participantCount 3 and mobileOriginated false is recordable, while the
     * same call with mobileOriginated true is not. Non-private calls are never recordable.
     */
    public static boolean isRecordable(@NonNull AbstractCallHistEntry rc) {
        return CallHistoryUtilsKt.isPrivateCall(rc)
                && (CallHistoryUtilsKt.hasTwoParticipants(rc)
                || (rc.participantCount > 2 && !rc.mobileOriginated));
    }

    /**
     * For private calls, builds one receiver per participant other than the own user, flagged
     * isRemote when contactList has no entry for that user id. The result is true only when that
     * list is non-empty and all its receivers carry the same flag; two contacts plus one unknown
     * user gives false. An empty list, from null participants or only the own user, gives false.
     * For group calls, the group's rxMessages decides.
     */
    public boolean canRxMessages(@NonNull AbstractCallHistEntry rc) {
        boolean canRx = false;
        if (CallHistoryUtilsKt.isPrivateCall(rc)) {
            List<UiMessageReceiver> receivers = new ArrayList<>();
            try {
                List<CallHistEntry.Participant> participants = rc.participants;
                if (participants != null) {
                    Iterator<CallHistEntry.Participant> iterator = participants.iterator();
                    while (iterator.hasNext()) {
                        // The own id and name are read from a fresh getConfiguration call on every
                        // pass. With no configuration they fall back to -1 and null and are passed
                        // as such to ListHelper.isSameUser.
                        Configuration userConfiguration = core.getConfiguration();
                        int ownUserId = userConfiguration != null ? userConfiguration.userId : -1;
                        Configuration nameConfiguration = core.getConfiguration();
                        String ownUsername = nameConfiguration != null ? nameConfiguration.username : null;
                        CallHistEntry.Participant participant = iterator.next();
                        if (!ListHelper.isSameUser(participant, ownUserId, ownUsername)) {
                            receivers.add(new UiMessageReceiver(contactList.getContactEntry(participant.userId) == null,
                                    new MessageReceiver(participant.userId, participant.username)));
                        }
                    }
                } else {
                    Debugger.w("RCEXT", "canRxAdhocMessages null participants");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Debugger.e("RCEXT", "Unable to iterate participants list", e);
            }
            if (!receivers.isEmpty()) {
                // Messages are only possible when the receivers are all contacts or all non-contacts
                boolean allNotInContacts = true;
                for (UiMessageReceiver receiver : receivers) {
                    if (!receiver.isRemote) {
                        allNotInContacts = false;
                        break;
                    }
                }
                // Reached when at least one receiver is a contact; the second scan then returns
                // false if any receiver is not one.
                if (!allNotInContacts) {
                    boolean allInContacts = true;
                    for (UiMessageReceiver receiver : receivers) {
                        if (receiver.isRemote) {
                            allInContacts = false;
                            break;
                        }
                    }
                    if (!allInContacts) {
                        return canRx;
                    }
                }
                canRx = true;
            }
        } else {
            GroupList.Entry group = groupList.getGroupByGid(rc.groupId);
            if (group != null) {
                canRx = group.rxMessages;
            }
        }
        return canRx;
    }

    /**
     * True as soon as any participant of a private call has a contact entry for which
     * ContactEntryUtilsKt.hasIdleLocation holds. Participants without a contact entry are skipped,
     * and null participants give false.
     */
    public boolean canShowLocation(@NonNull AbstractCallHistEntry rc) {
        if (CallHistoryUtilsKt.isPrivateCall(rc)) {
            List<CallHistEntry.Participant> participants = rc.participants;
            if (participants != null) {
                for (CallHistEntry.Participant p : participants) {
                    ContactList.Entry ce = contactList.getContactEntry(p.userId);
                    if (ce != null && ContactEntryUtilsKt.hasIdleLocation(ce)) {
                        return true;
                    }
                }
            }
            return false;
        }
        GroupList.Entry group = groupList.getGroupByGid(rc.groupId);
        if (group != null) {
            return group.hasLocation;
        }
        return false;
    }

    /**
     * For private calls only the participant returned by CallHistoryUtilsKt.findLastParticipant is
     * checked. When there is none, the lookup is made with user id -1, and a missing contact
     * counts as not blocked.
     */
    public boolean isBlocked(@NonNull AbstractCallHistEntry recentCall) {
        if (CallHistoryUtilsKt.isPrivateCall(recentCall)) {
            int userId = -1;
            CallHistEntry.Participant p = CallHistoryUtilsKt.findLastParticipant(recentCall);
            if (p != null) {
                userId = p.userId;
            }
            ContactList.Entry contact = contactList.getContactEntry(userId);
            if (contact != null) {
                return contact.blocked;
            }
            return false;
        }
        GroupList.Entry group = groupList.getGroupByGid(recentCall.groupId);
        if (group != null) {
            return group.blocked;
        }
        return false;
    }

    /**
     * Simply the negation of core.isFeature23Enabled().
     */
    public boolean isNotRegistered() {
        return !core.isFeature23Enabled();
    }

    /**
     * Compares against the id of the default callee from activeCall, not against the own
     * configuration; with no default callee the answer is false.
     */
    public boolean isCurrentUser(int userId) {
        com.milalia.eptt.core.common.List.Entry activeEntry = activeCall.getDefaultCallee();
        return activeEntry != null && activeEntry.id == userId;
    }

    public boolean hasContact(int userId) {
        return contactList.getContactEntry(userId) != null;
    }

    public boolean hasGroup(int gid) {
        return groupList.getGroupByGid(gid) != null;
    }
}
