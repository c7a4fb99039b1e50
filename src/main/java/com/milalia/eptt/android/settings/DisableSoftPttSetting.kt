/*
 * Builds the switch bound to configuration.disableSoftPtt. It decides visibility from the
 * fragment's UI tunables rather than from the parameter's own show flag.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class DisableSoftPttSetting(
        private val context: Context,
        private val fragment: SettingsFragment,
        private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.disableSoftPtt
        // This is the inverse of the tunable. When uiTunables.softPttDisabled is true the switch
        // is hidden, and configuration.disableSoftPtt.show plays no part.
        show = !fragment.uiTunables.softPttDisabled
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                    this, "disableSoftPtt", this, R.string.disableSoftPttTitle,
                    this, R.string.disableSoftPttSummaryChecked, this, R.string.disableSoftPttSummaryNotChecked
            )
            // The starting checked state mirrors configuration.disableSoftPtt.use.
            isChecked = configuration.disableSoftPtt.use
        }
    }
}
