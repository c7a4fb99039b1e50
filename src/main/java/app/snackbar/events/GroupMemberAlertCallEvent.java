/*
 * Value object wrapping an emergency alert call for a group member, so it can be compared, hashed
 * and printed as a unit.
 */
package app.snackbar.events;

import com.milalia.eptt.android.service.EmergencyCall;

import java.util.Objects;

public final class GroupMemberAlertCallEvent {
    public final EmergencyCall alertCall;

    public GroupMemberAlertCallEvent(EmergencyCall alertCall) {
        this.alertCall = alertCall;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupMemberAlertCallEvent)) {
            return false;
        }
        GroupMemberAlertCallEvent other = (GroupMemberAlertCallEvent) o;
        // Equality is whatever EmergencyCall.equals defines; two events holding null calls are
        // equal.
        return Objects.equals(alertCall, other.alertCall);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the wrapped call.
        return alertCall.hashCode();
    }

    @Override
    public String toString() {
        return "GroupMemberAlertCallEvent(alertCall=" + alertCall + ")";
    }
}
