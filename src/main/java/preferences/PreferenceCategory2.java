/*
 * Holds a category's preference group and its settings list, as built by GroupBuilder.addCategory,
 * with equality and hashing over both fields.
 */
package preferences;

import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

public final class PreferenceCategory2 {
    public final PreferenceGroup preference;
    public final List settings;

    /**
     * The settings list is kept by reference; it is the same ArrayList the CategoryBuilder filled.
     */
    public PreferenceCategory2(PreferenceGroup preferenceGroup, ArrayList settings) {
        com.google.gson.internal.bind.a_2.k("settings", settings);
        this.preference = preferenceGroup;
        this.settings = settings;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreferenceCategory2)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.preference, ((PreferenceCategory2) o).preference)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.settings, ((PreferenceCategory2) o).settings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PreferenceGroup preference = this.preference;
        // The hash is the group hash (0 when null) times 31 plus the settings hash; for example, a
        // null group with settings hash 7 gives 0*31 + 7 = 7.
        return this.settings.hashCode() + ((preference == null ? 0 : preference.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The string form is labelled Category, not PreferenceCategory2.
        StringBuilder stringBuilder = new StringBuilder("Category(preference=");
        stringBuilder.append(this.preference);
        stringBuilder.append(", settings=");
        return stringBuilder.append(this.settings).append(")").toString();
    }
}
