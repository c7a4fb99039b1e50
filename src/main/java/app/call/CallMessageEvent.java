/*
 * Carries a participant array and an optional group id. equals compares the arrays element by
 * element with Arrays.equals rather than by reference, and hashCode uses only the participants.
 */
package app.call;

import com.milalia.eptt.core.common.Participant;
import com.google.gson.internal.bind.a_2;

import java.util.Arrays;

public final class CallMessageEvent {
    public final Participant[] participants;
    public final Integer groupId;

    public CallMessageEvent(Participant[] participants, Integer groupId) {
        this.participants = participants;
        this.groupId = groupId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!a_2.d(CallMessageEvent.class, other != null ? other.getClass() : null)) {
            return false;
        } else {
            if (other instanceof CallMessageEvent) {
                // Two null arrays count as equal, but one null array and one non-null array do
                // not.
                if (this.participants != null) {
                    if (((CallMessageEvent) other).participants == null) {
                        return false;
                    }

                    if (!Arrays.equals(this.participants, ((CallMessageEvent) other).participants)) {
                        return false;
                    }
                } else if (((CallMessageEvent) other).participants != null) {
                    return false;
                }

                if (!a_2.d(this.groupId, ((CallMessageEvent) other).groupId)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // groupId is left out of the hash. This still agrees with equals, because equal events
        // already share equal participants, but events that differ only in groupId get the same
        // hash. A null array hashes to 0.
        int hash;
        if (this.participants != null) {
            hash = Arrays.hashCode(this.participants);
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each element, whereas plain string concatenation would print the
        // array's identity.
        return "CallMessageEvent(" +
                "participants=" + Arrays.toString(this.participants) +
                ", groupId=" + this.groupId +
                ')';
    }
}
