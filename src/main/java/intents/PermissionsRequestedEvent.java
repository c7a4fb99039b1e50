/*
 * Carries an intent's request for runtime permissions as a value: the permission names and the
 * request code, compared, hashed and printed by the array's contents rather than its identity.
 */
package intents;

import com.milalia.eptt.android.intents.IntentEvent;

import java.util.Arrays;

/**
 * An intent asked for runtime permissions: the permissions and the request code the result comes
 * back under.
 */
public final class PermissionsRequestedEvent extends IntentEvent {

    /**
     * The array is kept as passed, not copied, so later changes to it show in equals and hashCode.
     */
    public final String[] permissions;
    public final int requestCode;

    public PermissionsRequestedEvent(String[] permissions, int requestCode) {
        super(null);
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionsRequestedEvent)) return false;
        PermissionsRequestedEvent that = (PermissionsRequestedEvent) other;
        // Arrays.equals matches element by element in order, and two null arrays count as equal.
        return requestCode == that.requestCode && Arrays.equals(permissions, that.permissions);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of null is 0, so a null array hashes to just requestCode.
        return Arrays.hashCode(permissions) * 31 + requestCode;
    }

    @Override
    public String toString() {
        return "PermissionsRequestedEvent(permissions=" + Arrays.toString(permissions) + ", requestCode=" + requestCode + ')';
    }
}
