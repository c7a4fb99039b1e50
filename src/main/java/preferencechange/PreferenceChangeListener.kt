package preferencechange

import androidx.preference.Preference
import java.io.Serializable

/**
 * Told the new value a settings preference was changed to, so it can be written into the
 * configuration parameter the preference edits.
 */
fun interface PreferenceChangeListener {
    fun onPreferenceChange(preference: Preference, newValue: Serializable)
}
