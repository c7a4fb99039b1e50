package x1;

import androidx.preference.Preference;

/**
 * The preference library's click listener under its renamed name: d is onPreferenceClick.
 */
public interface h_2 extends Preference.OnPreferenceClickListener {
    boolean d(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return d(preference);
    }
}
