/*
 * kind 0 expects a SwitchPreference backed by a BooleanParameter. Any other kind expects an
 * IntParameter fed by either a SeekBarPreference or a ListPreference.
 */
package app.settings

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.milalia.eptt.core.common.Configuration
import preferencechange.PreferenceChangeListener
import preferences.Setting
import java.io.Serializable

/**
 * Writes a changed preference value into the setting's configuration parameter
 * and updates the preference widget.
 */
class SettingsChangeListener(
	val holder: Setting,
	val kind: Int,
) : PreferenceChangeListener {

	override fun onPreferenceChange(preference: Preference, newValue: Serializable) {
		when (kind) {
			0 -> {
				val param = holder.param as Configuration.BooleanParameter
				param.use = newValue as Boolean
				(preference as SwitchPreference).isChecked = param.use
			}

			else -> {
				val mSetting = holder
				val value: Int

				// Other preference types leave both the widget and the parameter unchanged.
				if (preference is SeekBarPreference) {
					value = newValue as Int
					preference.value = value
					(mSetting.param as Configuration.IntParameter).use = value
				} else if (preference is ListPreference) {
					val selectedValue = newValue as String
					val index = preference.findIndexOfValue(selectedValue)
					preference.setValueIndex(index)
					// The selected value must parse as a decimal Int, so "3" stores 3; the found
					// index only repositions the list widget.
					value = Integer.parseInt(selectedValue)
					(mSetting.param as Configuration.IntParameter).use = value
				}
			}
		}
	}
}
