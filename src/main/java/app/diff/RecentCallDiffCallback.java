/*
 * Compares call-history rows of an old and a new list by position. g treats two rows as the same
 * item when their entries share an id. f treats them as showing the same content only when the
 * row's selection state, the entry's call fields, its originator, its participants, its group and
 * its voice recorder data all agree. A and B give the list sizes. f checks in stages, and once a
 * stage differs, none of the later stages are read.
 */
package app.diff;

import app.call.RecentCallEntry;

import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.core.common.CallHistEntry;
import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class RecentCallDiffCallback extends com.bumptech.glide.e_2 {
    public final List oldList;
    public final List newList;

    /**
     * The old list must be an ArrayList while the new one may be any List. Both are stored by
     * reference.
     */
    public RecentCallDiffCallback(ArrayList oldRecentList, List newRecentList) {
        a_2.k("oldRecentList", oldRecentList);
        a_2.k("newRecentList", newRecentList);
        this.oldList = oldRecentList;
        this.newList = newRecentList;
    }

    // Size of the new list.
    @Override
    public final int A() {
        return this.newList.size();
    }

    // Size of the old list.
    @Override
    public final int B() {
        return this.oldList.size();
    }

    // Whether the two entries show the same content.
    @Override
    public final boolean f(int oldItemPosition, int newItemPosition) {
        RecentCallEntry oldItem = (RecentCallEntry) this.oldList.get(oldItemPosition);
        RecentCallEntry newItem = (RecentCallEntry) this.newList.get(newItemPosition);
        boolean result = false;
        // Selection is checked first, so toggling a row's selection or changing its selectedIndex
        // makes the content differ even when the entry itself is unchanged.
        if (oldItem.selected == newItem.selected && oldItem.selectedIndex == newItem.selectedIndex) {
            AbstractCallHistEntry oldEntry = oldItem.entry;
            AbstractCallHistEntry newEntry = newItem.entry;
            boolean entrySame = false;
            // Every scalar call field must match exactly. A single differing field, such as a
            // duration of 30 versus 31, leaves entrySame false, and the method returns false.
            if (oldEntry.id == newEntry.id && oldEntry.callid == newEntry.callid && oldEntry.callType == newEntry.callType
                    && oldEntry.callAnswerType == newEntry.callAnswerType && oldEntry.mobileOriginated == newEntry.mobileOriginated
                    && oldEntry.missed == newEntry.missed && oldEntry.endReason == newEntry.endReason
                    && oldEntry.duration == newEntry.duration && oldEntry.timestamp == newEntry.timestamp) {
                CallHistEntry.Participant oldOriginator = oldEntry.originator;
                CallHistEntry.Participant newOriginator = newEntry.originator;
                // The originator's fields are read only when it is present, so a missing
                // originator gives null on that side of every a_2.d check.
                if (a_2.d(oldOriginator != null ? Integer.valueOf(oldOriginator.userId) : null, newOriginator != null ? Integer.valueOf(newOriginator.userId) : null)
                        && a_2.d(oldOriginator != null ? oldOriginator.username : null, newOriginator != null ? newOriginator.username : null)
                        && a_2.d(oldOriginator != null ? oldOriginator.firstName : null, newOriginator != null ? newOriginator.firstName : null)
                        && a_2.d(oldOriginator != null ? oldOriginator.lastName : null, newOriginator != null ? newOriginator.lastName : null)) {
                    Collection oldParticipants = oldEntry.participants;
                    Collection newParticipants = newEntry.participants;
                    // A null participants collection and an empty one count as the same: old null
                    // with new empty gives true. Empty on one side and non-empty on the other
                    // stays false, because the block below needs both to be non-empty.
                    entrySame = (oldParticipants == null || oldParticipants.isEmpty()) && (newParticipants == null || newParticipants.isEmpty());
                    if (oldParticipants != null && !oldParticipants.isEmpty() && newParticipants != null && !newParticipants.isEmpty()) {
                        // Both entries have participants, so compare them in order.
                        entrySame = Arrays.equals(oldParticipants.toArray(new CallHistEntry.Participant[0]),
                                newParticipants.toArray(new CallHistEntry.Participant[0]));
                    }
                }
            }
            // Group and voice-recorder fields are compared only once entrySame holds. Key and
            // nonce arrays are compared element by element, so distinct arrays with equal contents
            // still match.
            if (entrySame && oldEntry.groupId == newEntry.groupId && a_2.d(oldEntry.groupName, newEntry.groupName)
                    && a_2.d(oldEntry.voiceRecorderUuid, newEntry.voiceRecorderUuid)
                    && Arrays.equals(oldEntry.voiceRecorderKey, newEntry.voiceRecorderKey)
                    && Arrays.equals(oldEntry.voiceRecorderNonce, newEntry.voiceRecorderNonce)) {
                result = true;
            }
        }
        return result;
    }

    // Whether the two positions hold the same call history entry.
    @Override
    public final boolean g(int oldItemPosition, int newItemPosition) {
        // Identity uses only the entry id, so changes to selection or call fields keep the row
        // matched and are left for f to report.
        return ((RecentCallEntry)this.oldList.get(oldItemPosition)).entry.id == ((RecentCallEntry)this.newList.get(newItemPosition)).entry.id;
    }
}
