/*
 * Holds one top-level preference group: its header preference, its list of categories, whether it
 * is shown, and a mutable open flag that starts false. Equality and hashing include open, so
 * toggling it changes both results.
 */
package preferences;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;

public final class Group2 {
    public final List categories;
    /**
     * The only non-final field; the constructor sets it to false and nothing in this class changes
     * it afterwards.
     */
    public boolean open;
    public final Preference preference;
    public final boolean show;

    public Group2(Preference preference, ArrayList categories, boolean show) {
        com.google.gson.internal.bind.a_2.k("categories", categories);
        this.preference = preference;
        this.open = false;
        this.categories = categories;
        this.show = show;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Group2)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.preference, ((Group2) o).preference)) {
            return false;
        }
        if (this.open != ((Group2) o).open) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.categories, ((Group2) o).categories)) {
            return false;
        }
        return this.show == ((Group2) o).show;
    }

    @Override
    public final int hashCode() {
        Preference preference = this.preference;
        int hashCode = (preference == null ? 0 : preference.hashCode()) * 31;
        int openHash = this.open ? 1 : 0;
        // Folds in preference (0 when null), open, categories and show in that order, multiplying
        // by 31 between steps. For example, a null preference, closed, with categories hash 5 and
        // shown gives (5 + 0*31)*31 + 1 = 156.
        int hashCode2 = (this.categories.hashCode() + ((hashCode + openHash) * 31)) * 31;
        int showHash = this.show ? 1 : 0;
        return hashCode2 + showHash;
    }

    @Override
    public final String toString() {
        // The string form is labelled Group, not Group2.
        StringBuilder stringBuilder = new StringBuilder("Group(preference=");
        stringBuilder.append(this.preference);
        stringBuilder.append(", open=");
        stringBuilder.append(this.open);
        stringBuilder.append(", categories=");
        stringBuilder.append(this.categories);
        stringBuilder.append(", show=");
        stringBuilder.append(this.show);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
