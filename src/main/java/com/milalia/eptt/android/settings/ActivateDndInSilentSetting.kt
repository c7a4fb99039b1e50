/*
 * Builds the switch for configuration.activateDndInSilentMode. Invoking it on a SettingBuilder
 * fills in the param, the show flag and a SwitchPreference whose starting checked state comes from
 * the parameter's use flag.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class ActivateDndInSilentSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.activateDndInSilentMode
        // The switch shows only when the parameter's own show flag and featureKeys entry 18 are
        // both true, so either one being false hides it.
        show = configuration.activateDndInSilentMode.show && configuration.featureKeys[18]
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "activateDndInSilent", this, R.string.activateDndOnSilentModeTitle,
                this, R.string.activateDndOnSilentModeSummaryChecked, this, R.string.activateDndOnSilentModeSummaryNotChecked
            )
            // isChecked is read once, when the builder runs, so it shows the configuration as it
            // was at that moment.
            isChecked = configuration.activateDndInSilentMode.use
        }
    }
}
