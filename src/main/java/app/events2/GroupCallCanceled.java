package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import helpers.Outlined;

/**
 * Announces a cancelled group call as a call-manager event named "GroupCallCanceled", carrying the
 * group id, a reason code and an emergency auto-retry flag. Equality and hashing use all three
 * fields.
 */
public final class GroupCallCanceled extends CallManagerEvent {
    public final boolean emergencyAutoRetry;
    public final int groupId;
    public final int reason;

    /**
     * The arguments come in the order groupId, reason, emergencyAutoRetry, which differs from the
     * order the fields are declared in.
     */
    public GroupCallCanceled(int groupId, int reason, boolean emergencyAutoRetry) {
        super("GroupCallCanceled", null);
        this.groupId = groupId;
        this.reason = reason;
        this.emergencyAutoRetry = emergencyAutoRetry;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupCallCanceled)) return false;
        GroupCallCanceled other = (GroupCallCanceled) o;
        return this.groupId == other.groupId && this.reason == other.reason && this.emergencyAutoRetry == other.emergencyAutoRetry;
    }

    @Override
    public final int hashCode() {
        // The hash starts from groupId times 31 and folds reason in with Outlined.mixHash. The
        // flag is added last.
        int hash = Integer.hashCode(this.groupId) * 31;
        int hash2 = Outlined.mixHash(this.reason, hash, 31);
        int temp = this.emergencyAutoRetry ? 1 : 0;
        // The flag adds exactly 1 when true and 0 when false, so two events that differ only in
        // the flag have hashes one apart.
        return hash2 + (temp != 0 ? 1 : temp);
    }

    @Override
    public final String toString() {
        // The string names the group id "gid", not groupId.
        return Outlined.appendAndClose(new StringBuilder("GroupCallCanceled(gid=").append(this.groupId).append(", reason=").append(this.reason).append(", emergencyAutoRetry="), this.emergencyAutoRetry, ')');
    }
}
