/*
 * Records one built setting in final fields: its preference, an optional configuration parameter,
 * its final visibility and a dependency key. CategoryBuilder.addSetting produces it from a
 * SettingBuilder. Equality compares all four fields, and the hash folds them in the same order.
 */
package preferences;

import androidx.preference.Preference;

import com.milalia.eptt.core.common.Configuration;

public final class Setting {
    /**
     * Starts as an empty string from SettingBuilder unless the caller's block sets another key.
     * hashCode calls dependency.hashCode() with no null check, so it must be non-null.
     */
    public final String dependency;
    /**
     * Null when the setting is not tied to a configuration parameter; in that case CategoryBuilder
     * leaves the preference persistent.
     */
    public final Configuration.Parameter param;
    public final Preference preference;
    /**
     * Already combined with param.show by CategoryBuilder, so this is the visibility to apply.
     */
    public final boolean show;

    public Setting(Preference preference, Configuration.Parameter parameter, boolean show, String dependency) {
        com.google.gson.internal.bind.a_2.k("dependency", dependency);
        this.preference = preference;
        this.param = parameter;
        this.show = show;
        this.dependency = dependency;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Setting)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.preference, ((Setting) o).preference)) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.param, ((Setting) o).param)) {
            return false;
        }
        if (this.show != ((Setting) o).show) {
            return false;
        }
        if (!com.google.gson.internal.bind.a_2.d(this.dependency, ((Setting) o).dependency)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Preference preference = this.preference;
        int i = 0;
        int hashCode = (preference == null ? 0 : preference.hashCode()) * 31;
        Configuration.Parameter parameter = this.param;
        if (parameter != null) {
            i = parameter.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        int showHash = this.show ? 1 : 0;
        // Fold order is preference, param, show, dependency, with a null preference or param
        // counting as 0. For example, both null, show true and a dependency hashing to 4 give
        // ((0+0)*31 + 1)*31 + 4 = 35.
        return this.dependency.hashCode() + ((i2 + showHash) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Setting(preference=");
        stringBuilder.append(this.preference);
        stringBuilder.append(", param=");
        stringBuilder.append(this.param);
        stringBuilder.append(", show=");
        stringBuilder.append(this.show);
        stringBuilder.append(", dependency=");
        stringBuilder.append(this.dependency);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
