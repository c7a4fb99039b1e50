/*
 * Records how a call ended: who ended it, the reason and drop codes, whether a message is sent or
 * an emergency retry follows, the group, contacts and participants involved, and the EmergencyCall
 * if there is one. The first constructor stores all thirteen values exactly as given. The second
 * works out defaults for the last five values from a bitmask and then delegates to the first.
 * equals, hashCode and toString all cover the same thirteen fields in declaration order, so two
 * events compare equal only when every field matches.
 */
package app.call;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.android.service.EmergencyCall;
import com.google.gson.internal.bind.a_2;
import com.bumptech.glide.d_2;
import app.util.HashCodes;

import java.util.ArrayList;
import java.util.List;

public final class CallEndedEvent {
    public final boolean byMe;
    public final int reason;
    public final int dropReason;
    public final boolean sendMessage;
    public final boolean emergencyAutoRetry;
    public final boolean isGroupCall;
    /**
     * Not final, and neither is callType. Reassigning either one after the event is placed in a
     * hash-based collection changes its hashCode and equals results.
     */
    public ArrayList contacts;
    public final GroupList.Entry group;
    public final List participantsArray;
    public final EmergencyCall call;
    public int callType;
    public final boolean canceled;
    public final boolean isMobileOriginated;

    /**
     * Stores every argument as is, with no null checks, so contacts, group, participantsArray and
     * call may be null. hashCode maps a null reference to 0.
     */
    public CallEndedEvent(boolean byMe, int reason, int dropReason, boolean sendMessage, boolean emergencyAutoRetry, boolean isGroupCall, ArrayList contacts, GroupList.Entry group, List participantsArray, boolean isMobileOriginated, EmergencyCall call, boolean canceled, int callType) {
        this.byMe = byMe;
        this.reason = reason;
        this.dropReason = dropReason;
        this.sendMessage = sendMessage;
        this.emergencyAutoRetry = emergencyAutoRetry;
        this.isGroupCall = isGroupCall;
        this.contacts = contacts;
        this.group = group;
        this.participantsArray = participantsArray;
        this.isMobileOriginated = isMobileOriginated;
        this.call = call;
        this.canceled = canceled;
        this.callType = callType;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public CallEndedEvent(boolean byMe, int reason, int dropReason, boolean sendMessage, boolean emergencyAutoRetry, boolean isGroupCall, ArrayList contacts, GroupList.Entry group, ArrayList participantsArray, boolean isMobileOriginated, EmergencyCall call, boolean canceled, int callType, int defaultsMask) {
        // Only bits 0x100 to 0x1000 are read, one bit for each trailing parameter from
        // participantsArray to callType, and the first eight arguments are always passed through.
        // Example: defaultsMask 0x1100 gives a new empty ArrayList for participantsArray and -1
        // for callType, while isMobileOriginated, call and canceled keep the values passed in.
        this(byMe, reason, dropReason, sendMessage, emergencyAutoRetry, isGroupCall, contacts, group,
                (defaultsMask & 0x100) != 0 ? new ArrayList() : participantsArray,
                (defaultsMask & 0x200) != 0 ? false : isMobileOriginated,
                (defaultsMask & 0x400) != 0 ? null : call,
                (defaultsMask & 0x800) != 0 ? false : canceled,
                (defaultsMask & 0x1000) != 0 ? -1 : callType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallEndedEvent)) {
            return false;
        } else {
            // Every mismatch ends at the return false after the block. A differing byMe breaks out
            // of the labelled block, and the other fields fall out of the nested ifs.
            label128: {
                if (this.byMe != ((CallEndedEvent) other).byMe) {
                    break label128;
                }

                // Primitive fields are compared with == and reference fields with a_2.d, in the
                // same order as the constructor parameters.
                if (this.reason == ((CallEndedEvent) other).reason) {
                    if (this.dropReason == ((CallEndedEvent) other).dropReason) {
                        if (this.sendMessage == ((CallEndedEvent) other).sendMessage) {
                            if (this.emergencyAutoRetry == ((CallEndedEvent) other).emergencyAutoRetry) {
                                if (this.isGroupCall == ((CallEndedEvent) other).isGroupCall) {
                                    if (a_2.d(this.contacts, ((CallEndedEvent) other).contacts)) {
                                        if (a_2.d(this.group, ((CallEndedEvent) other).group)) {
                                            if (a_2.d(this.participantsArray, ((CallEndedEvent) other).participantsArray)) {
                                                if (this.isMobileOriginated == ((CallEndedEvent) other).isMobileOriginated) {
                                                    if (a_2.d(this.call, ((CallEndedEvent) other).call)) {
                                                        if (this.canceled == ((CallEndedEvent) other).canceled) {
                                                            if (this.callType == ((CallEndedEvent) other).callType) {
                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is added to the running result, which is then multiplied by 31, so field
        // order changes the hash. A boolean adds 1 or 0.
        int result = (this.byMe ? 1 : 0) * 31;
        // reason and dropReason are folded in through HashCodes.combine, using the same 31
        // multiplier as the other steps.
        result = HashCodes.combine(this.reason, result, 31);
        result = HashCodes.combine(this.dropReason, result, 31);
        result = (result + (this.sendMessage ? 1 : 0)) * 31;
        result = (result + (this.emergencyAutoRetry ? 1 : 0)) * 31;
        result = (result + (this.isGroupCall ? 1 : 0)) * 31;
        ArrayList contacts = this.contacts;
        result = (result + (contacts == null ? 0 : contacts.hashCode())) * 31;
        GroupList.Entry group = this.group;
        result = (result + (group == null ? 0 : group.hashCode())) * 31;
        List participantsArray = this.participantsArray;
        result = (result + (participantsArray == null ? 0 : participantsArray.hashCode())) * 31;
        result = (result + (this.isMobileOriginated ? 1 : 0)) * 31;
        EmergencyCall call = this.call;
        result = (result + (call != null ? call.hashCode() : 0)) * 31;
        result = (result + (this.canceled ? 1 : 0)) * 31;
        // callType is added last with no further multiplication, which closes the chain.
        return Integer.hashCode(this.callType) + result;
    }

    @Override
    public final String toString() {
        // The builder is filled up to ", callType=", and d_2.j receives callType and the closing
        // parenthesis as separate arguments.
        return d_2.j(new StringBuilder("CallEndedEvent(byMe=").append(this.byMe).append(", reason=")
                .append(this.reason).append(", dropReason=").append(this.dropReason).append(", sendMessage=").append(this.sendMessage)
                .append(", emergencyAutoRetry=").append(this.emergencyAutoRetry).append(", isGroupCall=").append(this.isGroupCall).append(", contacts=")
                .append(this.contacts).append(", group=").append(this.group).append(", participantsArray=").append(this.participantsArray)
                .append(", isMobileOriginated=").append(this.isMobileOriginated).append(", call=").append(this.call).append(", canceled=").append(this.canceled)
                .append(", callType="), this.callType, ')');
    }

}
