/*
 * Filters permission strings: kinds 0 and 1 reject the two Bluetooth permissions, and any other
 * kind rejects only null.
 */
package app.filters;

import java.util.Objects;
import java.util.function.Predicate;

public final class PermissionPredicate implements Predicate {
    public final int kind;

    public PermissionPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 0:
            case 1: {
                // A null input passes here, since equals on a string constant returns false for
                // null.
                return !"android.permission.BLUETOOTH_CONNECT".equals(object)
                        && !"android.permission.BLUETOOTH_SCAN".equals(object);
            }
            default: {
                return Objects.nonNull(object);
            }
        }
    }
}
