/*
 * Value object pairing a message resource id with a group's display text, compared and hashed
 * field by field.
 */
package presence;

import com.bumptech.glide.d_2;
import com.google.gson.internal.bind.a_2;

/**
 * Failure to load the presence of a group's members: the message resource
 * and the display text of the group.
 */
public final class PresenceFailure {
    public final int resId;

    public final String groupDisplay;

    public PresenceFailure(int resId, String groupDisplay) {
        this.resId = resId;
        this.groupDisplay = groupDisplay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PresenceFailure)) {
            return false;
        }

        PresenceFailure other = (PresenceFailure) o;

        // resId is compared first, so objects with different resources are unequal without the
        // text being checked.
        if (resId != other.resId) {
            return false;
        }

        if (!a_2.d(groupDisplay, other.groupDisplay)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the resId hash plus the text hash: resId 2 with text "A"
        // gives 31*2+65 = 127. A null groupDisplay throws NullPointerException.
        int result = Integer.hashCode(resId);
        result = 31 * result + groupDisplay.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return d_2.l(new StringBuilder("PresenceFailure(resId=").append(resId).append(", groupDisplay="), groupDisplay, ')');
    }
}
