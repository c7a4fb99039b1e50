/*
 * Top-level value for a settings screen: a list of groups, with equality, hash and string form
 * taken from that list alone.
 */
package preferences;

import java.util.ArrayList;
import java.util.List;

public final class Screen {
    public final List groups;

    /**
     * The list is kept by reference, so changes the caller makes to it afterwards are visible here
     * and alter the hash.
     */
    public Screen(ArrayList groups) {
        com.google.gson.internal.bind.a_2.k("groups", groups);
        this.groups = groups;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Screen)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.groups, ((Screen) o).groups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.groups.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Screen(groups=");
        return stringBuilder.append(this.groups).append(")").toString();
    }
}
