/*
 * Immutable UI error naming a string resource and a group display name. It is compared by value,
 * so two failures with the same resource and group are equal.
 */
package dpad.events;

import errors.UiError;

public final class GroupPresenceError extends UiError {
    public final String groupDisplayName;
    public final int stringResId;

    public GroupPresenceError(int stringResId, String groupDisplayName) {
        super();
        com.google.gson.internal.bind.a_2.k("groupDisplayName", groupDisplayName);
        this.stringResId = stringResId;
        this.groupDisplayName = groupDisplayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupPresenceError)) {
            return false;
        }
        GroupPresenceError groupPresenceError = (GroupPresenceError) obj;
        return this.stringResId == groupPresenceError.stringResId && com.google.gson.internal.bind.a_2.d(this.groupDisplayName, groupPresenceError.groupDisplayName);
    }

    @Override
    public final int hashCode() {
        // Example: with stringResId 2, the hash is the name's hash plus 62. Equal errors always
        // hash alike, because both parts use the fields compared in equals.
        return this.groupDisplayName.hashCode() + (Integer.hashCode(this.stringResId) * 31);
    }

    @Override
    public final String toString() {
        return "GroupPresenceError(stringResId=" + this.stringResId + ", groupDisplayName=" + this.groupDisplayName + ")";
    }
}
